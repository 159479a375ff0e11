package in.zennobex.android.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import in.zennobex.android.AppTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import standin.server.ShopServer;

/** Job 47 rule: when the order's confirmation cannot be loaded, the thank-you page still confirms the order by its number. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OrderConfirmationFallbackTest {

    private ShopServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void unloadableConfirmationFallsBackToTheOrderNumber() throws Exception {
        server = ShopServer.start(0);
        AppTestSupport.startApp();
        AppTestSupport.useServer(server);
        call("POST", "customer/login/v2", "{\"loginId\":\"asha.rao@mail.example\",\"password\":\"bloom-2025\"}");
        // An order id the server has no confirmation for (it answers 404).
        long orderId = 5000042L;

        // CodOrderCallback's hand-off: launchWithDefaults(activity, orderId, barcode, addressType, cardType, retries, false).
        Activity checkout = Robolectric.buildActivity(Activity.class).setup().get();
        OrderConfirmationActivityNew.launchWithDefaults(checkout, orderId, "HS" + orderId, "HOME", null, 0, false);
        Intent intent = shadowOf(checkout).getNextStartedActivity();
        Activity page = Robolectric.buildActivity(OrderConfirmationActivityNew.class, intent).setup().get();
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(50);
        }
        String shown = texts(page.getWindow().getDecorView());
        assertTrue(shown, shown.contains("All done"));
        assertTrue(shown, shown.contains(String.valueOf(orderId)));
        assertFalse(shown, shown.contains("Thank you!"));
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
