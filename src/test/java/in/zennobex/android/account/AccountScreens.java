package in.zennobex.android.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.api.response.LoginResponse;
import in.zennobex.android.util.AppUtils;

import org.robolectric.Robolectric;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import standin.server.ShopServer;

/** Runs account screens for the account tests: starts them, lets replies arrive, reads what they show. */
final class AccountScreens {

    private AccountScreens() {
    }

    static void startApp() throws Exception {
        AppTestSupport.startApp();
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) throws InterruptedException {
        if (!intent.getComponent().getClassName().equals(screen.getName())) {
            throw new AssertionError("the intent starts " + intent.getComponent().getClassName());
        }
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    /** Runs the main looper while the server's replies come in. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 24; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(40);
        }
    }

    /** Runs the main looper until done holds (a reply has been shown, say), for at most about a minute. */
    static void settleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(300);
        }
        settle();
    }

    /** The server's answer, or "" when the call fails (for conditions that poll it). */
    static String ask(ShopServer server, String method, String path, String json) {
        try {
            return call(server, method, path, json);
        } catch (Exception e) {
            return "";
        }
    }

    /** The texts of the visible views, one a line. */
    static String shown(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Clicks the nearest clickable view around the text shown. */
    static void click(Activity activity, String text) throws InterruptedException {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError(text + " not shown in:\n" + shown(activity));
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    static View find(View view, String text) {
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Asks the server as a client would (a shopper signing in elsewhere, or checking what it holds). */
    static String call(ShopServer server, String method, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream os = c.getOutputStream()) {
                os.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Signs Asha in with her password, and the app keeps the reply as its login screens do. */
    static void signIn(ShopServer server) throws Exception {
        String reply = call(server, "POST", "customer/login/v2", "{\"loginId\":\"9876543210\",\"password\":\"bloom-2025\"}");
        AppUtils.saveLoginResponse(new Gson().fromJson(reply, LoginResponse.class));
    }
}
