package in.zennobex.android.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import in.zennobex.android.activity.CustomerInfoActivity;
import in.zennobex.android.activity.HSWebviewActivity;
import in.zennobex.android.activity.MomentDetailActivity;
import in.zennobex.android.util.DeepLinkHelper;
import in.zennobex.android.util.HelpCenterUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/** Rules for a signed-out shopper in jobs 34, 35 and 41: what needs an account asks for a login first. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SignedOutRulesTest {

    private ShopServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void whatNeedsAnAccountAsksToLogInFirst() throws Exception {
        server = MiscScreens.startApp();
        Application app = RuntimeEnvironment.getApplication();
        // Job 34: the favourite brands link.
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        DeepLinkHelper.startDeepLink(launcher, "https://www.shop.example/my/brands", "", null, "DeepLink", "", null, null, 0, 0, new Bundle());
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(CustomerInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("REDIRECT_FAV_BRANDS", next.getStringExtra("INTENT_FLAG_SIGN_ACTION"));

        // Job 41: help opens without a login ticket (no account, so none is asked for).
        HelpCenterUtil.getInstance().openHelpCenterWithLogin(app);
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(HSWebviewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.store.example/helpcenter/#/?id=app&site=android", web.getStringExtra("WEB_URL"));

        // Job 35: liking a moment; the server holds no like.
        Intent intent = DeepLinkHelper.getDeepLinkIntent(RuntimeEnvironment.getApplication(), "shopapp://photo?id=302", "", null, null, null, null, null);
        MomentDetailActivity screen = MiscScreens.settle(Robolectric.buildActivity(MomentDetailActivity.class, intent).setup().get());
        MiscScreens.find(screen.getWindow().getDecorView(), "Like it").performClick();
        MiscScreens.settle(screen);

        Intent login = shadowOf(screen).getNextStartedActivity();
        assertEquals(CustomerInfoActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("REDIRECT_MOMENT_LIKE", login.getStringExtra("INTENT_FLAG_SIGN_ACTION"));
        assertFalse(MiscScreens.call(server, "GET", "moments/photo/302", null).contains("\"likes\":1"));
    }
}
