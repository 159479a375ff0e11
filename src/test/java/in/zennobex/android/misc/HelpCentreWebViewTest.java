package in.zennobex.android.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.R;
import in.zennobex.android.activity.HSWebviewActivity;
import in.zennobex.android.util.HelpCenterUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/** Job 41: "Help" for a signed-in shopper asks the server for a login ticket and opens the help centre with it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HelpCentreWebViewTest {

    private ShopServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void helpOpensTheHelpCentreWithALoginTicket() throws Exception {
        server = MiscScreens.startApp();
        MiscScreens.signIn(server);
        Application app = RuntimeEnvironment.getApplication();

        HelpCenterUtil.getInstance().openHelpCenterWithLogin(app);
        Intent web = null;
        for (int i = 0; i < 40 && web == null; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(100);
            web = shadowOf(app).getNextStartedActivity();
        }
        assertTrue(String.valueOf(web), web != null && web.getComponent().getClassName().equals(HSWebviewActivity.class.getName()));
        String url = web.getStringExtra("WEB_URL");
        assertTrue(url, url.matches("https://www\\.store\\.example/helpcenter/#/\\?loginTicket=\\w+&id=app&site=android"));

        HSWebviewActivity screen = AppTestSupport.settle(Robolectric.buildActivity(HSWebviewActivity.class, web).setup().get());
        WebView page = HSWebviewActivity.getBinding(screen).webView;
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        assertEquals(app.getString(R.string.help), String.valueOf(screen.getSupportActionBar().getTitle()));
    }
}
