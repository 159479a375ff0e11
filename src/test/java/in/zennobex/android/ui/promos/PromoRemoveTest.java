package in.zennobex.android.ui.promos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.api.model.ShoppingBagResponse;
import in.zennobex.android.common.util.GsonProvider;
import in.zennobex.android.databinding.ActivityPromosBinding;
import in.zennobex.android.ui.promos.ui.PromosActivity;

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

/** Job 15 rule: the offers page shows the bag's applied code with its saving, and its remove button takes it off the server's cart. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PromoRemoveTest {

    private ShopServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void appliedCodeIsShownAndRemoved() throws Exception {
        server = ShopServer.start(0);
        AppTestSupport.startApp();
        AppTestSupport.useServer(server);
        call("POST", "shopping-cart/add-product/v2", "{\"sku\":\"2001-3-4Y\",\"quantity\":2}");
        call("POST", "promotion/v2", "{\"promoCode\":\"FLAT150\"}");
        // The cart hands its bag to the offers page as CartEventHandler does (JSON through the app's Gson).
        ShoppingBagResponse bag = GsonProvider.getInstance().getGson().fromJson(call("GET", "shopping-cart/v5", null), ShoppingBagResponse.class);

        PromosActivity promos = Robolectric.buildActivity(PromosActivity.class,
                PromosActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), 1798, 0.0, 1798.0, bag, "Cart", null)).setup().get();
        ActivityPromosBinding b = DataBindingUtil.getBinding(((ViewGroup) promos.findViewById(android.R.id.content)).getChildAt(0));
        idle();
        assertEquals("FLAT150", b.offerCodeEditText.getText().toString());
        assertEquals("Promo Applied! You saved \u20b9150", b.appliedPromoLabel.getText().toString());

        b.removeOfferButton.performClick();
        idle();

        JsonObject cart = JsonParser.parseString(call("GET", "shopping-cart/v5", null)).getAsJsonObject();
        for (JsonElement e : cart.getAsJsonObject("promotionData").getAsJsonArray("orderPromocodes")) {
            assertFalse(e.toString(), e.getAsJsonObject().get("applied").getAsBoolean());
        }
        assertTrue(b.offerCodeEditText.isEnabled());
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
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(50);
        }
    }
}
