/*
 * Checks that, with no shopper signed in, account-bound actions lead to login screens while help
 * still opens. The single test first opens the favourite-brands link, then the help center, then a
 * like on a photo moment. It backs out of the brands login screen last, so that screen stays open
 * through the middle steps. The After hook stops the server the test started.
 */
package in.zennobex.android.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.activity.CustomerInfoActivity;
import in.zennobex.android.activity.HSWebviewActivity;
import in.zennobex.android.activity.customerinfo.LoginActivity;
import in.zennobex.android.util.HelpCenterUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/** Signed out, what needs an account asks to log in first. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SignedOutRulesTest {

    /**
     * Set by the test from MiscScreens.startApp, and stopped after each test by the After hook, so
     * no server outlives its test.
     */
    private ShopServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void whatNeedsAnAccountAsksToLogInFirst() throws Exception {
        server = MiscScreens.startApp();
        Application app = RuntimeEnvironment.getApplication();
        // The favourite brands link.
        Activity login = AppTestSupport.launch(Uri.parse("https://www.shop.example/my/brands"));
        // The link lands on CustomerInfoActivity rather than on a brands screen, and the
        // INTENT_FLAG_SIGN_ACTION extra tags which signed-out action asked for the login.
        assertEquals(CustomerInfoActivity.class, login.getClass());
        assertEquals("REDIRECT_FAV_BRANDS", login.getIntent().getStringExtra("INTENT_FLAG_SIGN_ACTION"));

        // Help opens without a login ticket (no account, so none is asked for).
        HelpCenterUtil.getInstance().openHelpCenterWithLogin(app);
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(HSWebviewActivity.class.getName(), web.getComponent().getClassName());
        // The URL is matched exactly, so any extra query parameter added for a signed-out shopper
        // fails this check.
        assertEquals("https://www.store.example/helpcenter/#/?id=app&site=android", web.getStringExtra("WEB_URL"));

        // Liking a moment; the server holds no like.
        Activity photo = AppTestSupport.until(AppTestSupport.launch(Uri.parse("shopapp://photo?id=302")), "Like it");
        AppTestSupport.tap(photo, "Like it");
        Intent asked = shadowOf(photo).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), asked.getComponent().getClassName());
        assertEquals("REDIRECT_MOMENT_LIKE", asked.getStringExtra("INTENT_FLAG_SIGN_ACTION"));
        // The server is read back over GET, and a body without "likes":1 means the tap sent no
        // like while signed out.
        assertFalse(MiscScreens.call(server, "GET", "moments/photo/302", null).contains("\"likes\":1"));

        // The favourite brands' login screen, when the shopper will not log in: back leaves it.
        login.onBackPressed();
        assertTrue(login.isFinishing());
    }
}
