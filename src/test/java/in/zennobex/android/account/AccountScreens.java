/*
 * Shared steps for the account tests beside AppTestSupport: launching to the Account tab, calling
 * ShopServer over HTTP as an outside client, storing a login in the app, and driving widgets that
 * AppTestSupport.tap does not handle. All members are static and the private constructor prevents
 * instances. signIn has to run after AppTestSupport.startApp and before accountTab, so the
 * launched home finds the stored login.
 */
package in.zennobex.android.account;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

import com.google.gson.Gson;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.R;
import in.zennobex.android.api.response.LoginResponse;
import in.zennobex.android.util.AppUtils;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import standin.server.ShopServer;

/** What the account tests need beside AppTestSupport: the server's own view, a kept login, a screen's result handed back. */
final class AccountScreens {

    private AccountScreens() {
    }

    /** Opens the app from the launcher and its Account tab; answers the home screen. */
    static Activity accountTab() throws Exception {
        // Each call launches a new home Activity, so callers get the Account tab freshly built.
        Activity home = AppTestSupport.launch();
        AppTestSupport.tap(home, home.getString(R.string.account_tab));
        return home;
    }

    /** The server's answer, or "" when the call fails (for conditions that poll it). */
    static String ask(ShopServer server, String method, String path, String json) {
        try {
            return call(server, method, path, json);
        } catch (Exception e) {
            return "";
        }
    }

    /** Asks the server as a client would (a shopper signing in elsewhere, or checking what it holds). */
    static String call(ShopServer server, String method, String path, String json) throws Exception {
        // baseUrl and path are joined with no separator added, so paths are passed without a
        // leading slash, as in customer/login/v2.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        if (json != null) {
            // setDoOutput must come before getOutputStream. A body is sent only when json is
            // non-null, which is why GET calls pass null.
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream os = c.getOutputStream()) {
                os.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        // HttpURLConnection.getInputStream throws for a 4xx or 5xx status, so callers get an
        // exception rather than the error body.
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Signs Asha in with her password, and the app keeps the reply as its login screens do. */
    static void signIn(ShopServer server) throws Exception {
        String reply = call(server, "POST", "customer/login/v2", "{\"loginId\":\"9876543210\",\"password\":\"bloom-2025\"}");
        // The JSON reply is parsed with Gson into LoginResponse and saved through the app's own
        // AppUtils. This skips the OTP sign-in screens entirely.
        AppUtils.saveLoginResponse(new Gson().fromJson(reply, LoginResponse.class));
    }

    /**
     * Taps a radio button a shopper can see: it checks itself (its group's listener reacts), so AppTestSupport.tap, which
     * wants a click listener, refuses it.
     */
    static void check(Activity activity, int id) throws Exception {
        CompoundButton button = activity.findViewById(id);
        // A hidden, disabled or not-yet-laid-out button fails here instead of being clicked where
        // a shopper could not reach it.
        assertTrue("not shown: " + button, button.isShown() && button.isEnabled() && button.getWidth() > 0);
        button.performClick();
        // Confirms the click toggled the button on. A button that was already checked would also
        // pass.
        assertTrue("not checked: " + button, button.isChecked());
        AppTestSupport.settle(activity);
    }

    /** A finger drawn up a list, from near its bottom over most of its height, as a shopper scrolls it. */
    static void dragUp(Activity activity, View list) throws Exception {
        // All events share one down time t. The 20 moves are 30 ms apart, and the up comes 40 ms
        // after the last move, at t + 640.
        long t = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        float y = list.getHeight() * 0.8f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            // Each step rises by 3% of the height. For a 1000-pixel list the finger starts at y
            // 800, is at 500 on step 10 and ends at 200.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 30, MotionEvent.ACTION_MOVE, x, y - list.getHeight() * 0.6f * i / 20, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 640, MotionEvent.ACTION_UP, x, y - list.getHeight() * 0.6f, 0));
        AppTestSupport.settle(activity);
    }

    /** Hands a finished screen's result back to the screen that started it for one, as the system does. */
    static void returnResult(Activity caller, Activity finished) {
        // The finished screen's own start Intent, result code and result Intent are delivered to
        // the caller's onActivityResult through its Robolectric shadow.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }
}
