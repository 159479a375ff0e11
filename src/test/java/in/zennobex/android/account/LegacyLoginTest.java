/*
 * Drives the legacy React Native sign-in screen without its JavaScript, by calling the
 * CustomerInfoActivity event handlers directly with the maps that screen would send and reading
 * back the action each callback reports. The flow asks the server for an OTP, shows that a wrong
 * code is refused, and then verifies the right one. It then sends the completion event and checks
 * that both the app's UserStatus and the server's customer info report a signed-in customer. Each
 * test starts its own ShopServer on a free port, and the After method stops it.
 */
package in.zennobex.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReadableMap;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.R;
import in.zennobex.android.activity.CustomerInfoActivity;
import in.zennobex.android.model.UserStatus;

import net.mischneider.MSREventBridgeReceiverCallback;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/**
 * The legacy login screen (React Native "HSCustomer"), which the Account tab's Sign in opens with the app config's
 * login flag off. Its JS bundle is not here, so the test sends the events that screen sends over the event bridge and
 * reads the answers the activity gives it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h731dp")
public class LegacyLoginTest {

    /**
     * The OTP is sent to this number, and lastOtp on the server looks it up by the same key.
     */
    private static final String MOBILE = "9876543210";
    private ShopServer server;

    @After
    public void stopServer() {
        // The null check keeps teardown from throwing when the test failed before ShopServer.start
        // assigned the field.
        if (server != null) {
            server.stop();
        }
    }

    /** What the React side receives for one event. */
    static final class Answer implements MSREventBridgeReceiverCallback {
        /**
         * Success and failure both store here, so a non-null value only means an answer arrived;
         * action() tells which kind it was.
         */
        Object data;

        @Override
        public void onSuccess(Object data) {
            this.data = data;
        }

        @Override
        public void onFailure(Object error) {
            this.data = error;
        }

        /**
         * Yields null when no map came back, so an assertEquals against "success" or "failure"
         * fails with a message instead of throwing.
         */
        String action() {
            return data instanceof ReadableMap ? ((ReadableMap) data).getString("action") : null;
        }
    }

    /**
     * keysAndValues alternate key, value, key, value; the call blocks until the callback has
     * stored something, so the caller reads a finished answer.
     */
    private Answer send(CustomerInfoActivity screen, String event, Object... keysAndValues) throws Exception {
        Answer answer = new Answer();
        screen.onEventCallback(event, JavaOnlyMap.of(keysAndValues), answer);
        AppTestSupport.until(() -> answer.data != null);
        return answer;
    }

    @Test
    public void otpLoginOverTheEventBridge() throws Exception {
        server = ShopServer.start(0);
        // With the app config's login flag off, the Account tab's Sign in opens the legacy screen.
        server.setFeatureFlag("login", false);
        AppTestSupport.startApp(server);
        Activity home = AccountScreens.accountTab();
        AppTestSupport.tap(home, home.getString(R.string.sign_in));
        CustomerInfoActivity screen = AppTestSupport.next(home);

        assertEquals("success", send(screen, "sendOTP", "loginId", MOBILE, "otpReason", "SIGN_IN").action());
        String code = server.lastOtp(MOBILE);
        assertNotNull(code);
        // Changes only the first digit and keeps the length, so the code is always wrong but well
        // formed, e.g. "4821" becomes "0821" and "0731" becomes "1731".
        String wrong = code.startsWith("0") ? "1" + code.substring(1) : "0" + code.substring(1);
        assertEquals("failure", send(screen, "verifyOTP", "loginId", MOBILE, "otpNumber", wrong, "otpReason", "SIGN_IN").action());
        assertEquals("success", send(screen, "verifyOTP", "loginId", MOBILE, "otpNumber", code, "otpReason", "SIGN_IN").action());

        // onEvent takes no callback, so completion is observed by polling UserStatus instead of by
        // an answer.
        screen.onEvent("loggedInComplete", JavaOnlyMap.of("authenticationType", "Mobile"));
        AppTestSupport.until(() -> UserStatus.getInstance().getLoginStatus());
        assertTrue(UserStatus.getInstance().getLoginStatus());
        assertTrue(AccountScreens.call(server, "GET", "customer/v2/info", null).contains("\"isLoggedIn\":true"));
    }
}
