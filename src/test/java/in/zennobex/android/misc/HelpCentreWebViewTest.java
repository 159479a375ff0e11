/*
 * Signs in through the server, then opens Help from the Account tab. The app fetches a login
 * ticket before it starts HSWebviewActivity, so the test waits for that start. The URL in the
 * WEB_URL extra must carry a ticket of word characters with fixed id and site parameters. The
 * WebView must have loaded exactly that URL, and the action bar must show the help title.
 */
package in.zennobex.android.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.R;
import in.zennobex.android.activity.HSWebviewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/** "Help" on the Account tab of a signed-in shopper asks the server for a login ticket and opens the help centre with it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w900dp-h1600dp")
public class HelpCentreWebViewTest {

    private ShopServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void helpOpensTheHelpCentreWithALoginTicket() throws Exception {
        server = MiscScreens.startApp();
        // Signing in before launch means the home screen starts with a saved login, so Help takes
        // the signed-in path.
        MiscScreens.signIn(server);
        Activity home = AppTestSupport.launch();
        AppTestSupport.tap(home, home.getString(R.string.account_tab));
        AppTestSupport.tap(home, home.getString(R.string.account_text_help));
        // The ticket request is asynchronous, so the activity starts some time after the tap; peek
        // leaves the intent in place for next() to take.
        AppTestSupport.until(() -> shadowOf(home).peekNextStartedActivity() != null);

        HSWebviewActivity screen = AppTestSupport.next(home);
        String url = screen.getIntent().getStringExtra("WEB_URL");
        // \w+ accepts any ticket the server issues but rejects an empty one; the dots in the host
        // are escaped so they match only literal dots.
        assertTrue(url, url.matches("https://www\\.store\\.example/helpcenter/#/\\?loginTicket=\\w+&id=app&site=android"));
        WebView page = HSWebviewActivity.getBinding(screen).webView;
        // The WebView shadow records the last URL loaded, so equality shows the activity loaded
        // the extra unchanged.
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        assertEquals(home.getString(R.string.help), String.valueOf(screen.getSupportActionBar().getTitle()));
    }
}
