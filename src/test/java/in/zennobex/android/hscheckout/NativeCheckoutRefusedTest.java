package in.zennobex.android.hscheckout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.R;
import in.zennobex.android.activity.HomePageActivity;
import in.zennobex.android.api.response.LoginResponse;
import in.zennobex.android.common.util.AppPreferences;
import in.zennobex.android.common.util.GsonProvider;
import in.zennobex.android.components.button.HSLoadingButton;
import in.zennobex.android.hscart.ui.fragment.CartFragment;
import in.zennobex.android.hscheckout.ui.CheckoutBottomSheet;
import in.zennobex.android.util.AppUtils;
import in.zennobex.android.util.Util;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import standin.server.ShopServer;

/** Job 17 rule: an order the server refuses is not placed; the checkout sheet shows the server's reason. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NativeCheckoutRefusedTest {

    private ShopServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void refusedOrderShowsTheServersReason() throws Exception {
        server = ShopServer.start(0);
        AppTestSupport.startApp();
        AppTestSupport.useServer(server);
        AppPreferences.INSTANCE.setFeatureFlagCart(true);
        AppPreferences.INSTANCE.setFeatureFlagLogin(true);
        // A signed-in shopper (the login reply stored as the login screens store it) with one line in the bag.
        LoginResponse login = GsonProvider.getInstance().getGson().fromJson(
                call("POST", "customer/login/v2", "{\"loginId\":\"asha.rao@mail.example\",\"password\":\"bloom-2025\"}"), LoginResponse.class);
        AppUtils.saveLoginResponse(login);
        call("POST", "shopping-cart/add-product/v2", "{\"sku\":\"2001-3-4Y\",\"quantity\":1}");

        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class,
                Util.createCartHomeIntent(RuntimeEnvironment.getApplication(), "PDP", "cart icon")).setup().get();
        idle();
        ((HSLoadingButton) home.findViewById(R.id.continueShopping)).getButton().performClick();
        idle();

        Fragment cart = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof CartFragment) {
                cart = f;
            }
        }
        CheckoutBottomSheet sheet = (CheckoutBottomSheet) cart.getChildFragmentManager().findFragmentByTag("checkout");
        assertNotNull("checkout sheet", sheet);
        View sheetView = sheet.requireView();
        sheetView.findViewById(R.id.cod_radio).performClick();
        idle();
        // Meanwhile the bag is emptied elsewhere (another device of the same shopper).
        call("DELETE", "shopping-cart/v2/2001-3-4Y", null);
        sheetView.findViewById(R.id.loading_button).performClick();
        idle();

        assertEquals(0, server.orderIds().size());
        String shown = texts(sheetView);
        assertTrue(shown, shown.contains("Your bag is empty"));
        assertNull(shadowOf(home).getNextStartedActivity());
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

    private String call(String method, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(50);
        }
    }
}
