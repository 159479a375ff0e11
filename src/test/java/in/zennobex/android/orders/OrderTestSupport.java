package in.zennobex.android.orders;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import in.zennobex.android.AppTestSupport;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import standin.server.ShopServer;

/** Shared steps of the order tests: an order placed through the server's API, and reading what a screen shows. */
public final class OrderTestSupport {

    private OrderTestSupport() {
    }

    /**
     * Starts the app against the server. Uncaught faults of SDK threads are printed instead of Crashlytics ending
     * the JVM (on an aarch64 host Robolectric has no native SQLite, and CleverTap's database thread fails).
     */
    public static void startApp(ShopServer server) throws Exception {
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> e.printStackTrace(System.out));
        AppTestSupport.startApp();
        AppTestSupport.useServer(server);
    }

    /** Signs the seeded shopper in with the OTP the server issued, bags one size and places a cash-on-delivery order. */
    public static void placeOrder(ShopServer server, String sku) throws Exception {
        call(server, "customer/validate-sendotp", "{\"loginId\":\"9876543210\",\"otpReason\":\"SIGN_IN\"}");
        call(server, "customer/verifyotp-delegate", "{\"loginId\":\"9876543210\",\"otp\":\"" + server.lastOtp("9876543210") + "\"}");
        call(server, "shopping-cart/add-product/v2", "{\"sku\":\"" + sku + "\",\"quantity\":1}");
        String placed = call(server, "checkout/v4/place-order", "{\"paymentCode\":\"COD\"}");
        assertTrue(placed, placed.contains("success"));
    }

    public static String get(ShopServer server, String path) throws Exception {
        try (InputStream in = new URL(server.baseUrl() + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    public static String call(ShopServer server, String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    public static Activity show(Activity activity) throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(50);
        }
        System.out.println("SCREEN " + activity.getClass().getSimpleName() + "\n" + texts(activity.getWindow().getDecorView()));
        return activity;
    }

    /** Taps the nearest clickable view around the text shown. */
    public static void click(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        assertTrue(text + " not shown", view != null);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
