/*
 * Runs a signed-in shopper's Account tab under Robolectric: "Help" must open HSWebviewActivity
 * with a help-centre URL carrying a login ticket, titled Help, and load that URL. The test then
 * drives the page's WebViewClient with hand-made requests. A shop link must load in the same view,
 * and another site must go to an ACTION_VIEW intent.
 */
package in.zennobex.android.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.R;
import in.zennobex.android.activity.HSWebviewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import java.lang.reflect.Proxy;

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
        MiscScreens.signIn(server);
        Activity home = AppTestSupport.launch();
        AppTestSupport.tap(home, home.getString(R.string.account_tab));
        AppTestSupport.tap(home, home.getString(R.string.account_text_help));
        // Waits for the next started activity instead of reading it at once, since the screen
        // opens only after the ticket request returns.
        AppTestSupport.until(() -> shadowOf(home).peekNextStartedActivity() != null);

        HSWebviewActivity screen = AppTestSupport.next(home);
        String url = screen.getIntent().getStringExtra("WEB_URL");
        // The ticket must be one or more word characters between fixed parts, with dots and the
        // question mark escaped; for example "...#/?loginTicket=ab12&id=app&site=android" matches.
        assertTrue(url, url.matches("https://www\\.store\\.example/helpcenter/#/\\?loginTicket=\\w+&id=app&site=android"));
        WebView page = HSWebviewActivity.getBinding(screen).webView;
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        assertEquals(home.getString(R.string.help), String.valueOf(screen.getSupportActionBar().getTitle()));

        // A link the help centre's page follows: the shop's own pages stay in the web view, another site opens outside it.
        WebViewClient client = shadowOf(page).getWebViewClient();
        // true in both cases means the client takes the load over itself: the shop's own page
        // changes the last loaded URL, the foreign one leaves it as it was.
        assertTrue(client.shouldOverrideUrlLoading(page, link("https://www.store.example/helpcenter/#/orders")));
        assertEquals("https://www.store.example/helpcenter/#/orders", shadowOf(page).getLastLoadedUrl());
        assertTrue(client.shouldOverrideUrlLoading(page, link("https://forum.example.org/thread/12")));
        assertEquals("https://www.store.example/helpcenter/#/orders", shadowOf(page).getLastLoadedUrl());
        // getNextStartedActivity removes the intent it returns, so a later check would not see
        // this browser intent again.
        Intent browser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://forum.example.org/thread/12", browser.getDataString());
    }

    private static WebResourceRequest link(String url) {
        // The proxy answers only getUrl and returns null for every other method, so a client that
        // calls a method returning a primitive, such as isForMainFrame, would get a
        // NullPointerException.
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (proxy, method, args) -> "getUrl".equals(method.getName()) ? Uri.parse(url) : null);
    }
}
