package in.zennobex.android.hscart;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.R;
import in.zennobex.android.activity.HomePageActivity;
import in.zennobex.android.common.util.AppPreferences;
import in.zennobex.android.hscart.ui.viewholder.CartItemViewHolder;
import in.zennobex.android.util.Util;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import standin.server.ShopServer;

/** Job 14 rule: a line removed in the cart tab leaves the server's bag, and the tab then shows the empty bag. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CartRemoveTest {

    private ShopServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void removedLineLeavesTheBag() throws Exception {
        server = ShopServer.start(0);
        AppTestSupport.startApp();
        AppTestSupport.useServer(server);
        // The app config turns these on at start (shop-data featureFlags); with both on, tab 4 is the native cart.
        AppPreferences.INSTANCE.setFeatureFlagCart(true);
        AppPreferences.INSTANCE.setFeatureFlagLogin(true);
        // Two of one size in the guest's bag, as the PDP's add-to-bag sends it.
        post("shopping-cart/add-product/v2", "{\"sku\":\"2001-3-4Y\",\"quantity\":2}");

        Activity home = Robolectric.buildActivity(HomePageActivity.class,
                Util.createCartHomeIntent(org.robolectric.RuntimeEnvironment.getApplication(), "PDP", "cart icon")).setup().get();
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(50);
        }
        RecyclerView lines = home.findViewById(R.id.productsRv);
        ((CartItemViewHolder) lines.findViewHolderForAdapterPosition(0)).getChangeQuantityContainer().removeButton.performClick();
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(50);
        }

        assertTrue(get("shopping-cart/v5").contains("\"isCartEmpty\":true"));
        String shown = texts(home.getWindow().getDecorView());
        // The cart details (lines and price rows) are hidden once the bag is empty.
        assertFalse(shown, shown.contains("Floral Tiered Party Dress"));
        assertFalse(shown, shown.contains("Bag total (MRP)"));
        assertTrue(shown, shown.contains("Order total 0"));
    }

    private String get(String path) throws Exception {
        try (java.io.InputStream in = new URL(server.baseUrl() + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private void post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertTrue(c.getResponseCode() == 200);
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                out.append("  ").append(((TextView) view).getText()).append('\n');
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    out.append(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return out.toString();
    }
}
