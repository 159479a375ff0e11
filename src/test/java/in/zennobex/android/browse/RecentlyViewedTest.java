/*
 * Records a product view on a local ShopServer by fetching the product directly. It then delivers
 * a new intent to the running home activity that asks for its recently viewed overlay. The
 * overlay's first tab is read for the boutique and its second tab for the viewed product. Each
 * read waits for the texts, since the overlay fills after the intent.
 */
package in.zennobex.android.browse;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.test.platform.app.InstrumentationRegistry;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.R;
import in.zennobex.android.application.IntentRouter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.InputStream;
import java.net.URL;

import standin.server.ShopServer;

/**
 * Recently viewed: home opened to its recently viewed overlay (as a login that redirects there opens it) lists the
 * boutique and, on its products tab, the product the shopper looked at.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RecentlyViewedTest {

    private ShopServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void recentlyViewedListsTheViewedProduct() throws Exception {
        server = ShopServer.start(0);
        AppTestSupport.startApp(server);
        Activity home = AppTestSupport.launch();
        // The product is fetched over HTTP before the overlay opens, so the server has the view on
        // record when the app asks for recently viewed items.
        try (InputStream in = new URL(server.baseUrl() + "v2/product/2002").openStream()) {
            // try-with-resources closes the stream even if reading fails.
            in.readAllBytes(); // the shopper looked at this product earlier
        }

        // The login screen's REDIRECT_RECENT hands home this intent.
        Intent recent = IntentRouter.homeIntent(home).putExtra("GO_TO_RECENTLY_VIEWED", true);
        // Runs home's onNewIntent with this intent on the activity already open, without starting
        // a new one.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(home, recent);
        View overlay = home.findViewById(R.id.recently_viewed_container);
        AppTestSupport.until(() -> AppTestSupport.texts(overlay).contains("Summer Party Edit"));
        assertTrue(AppTestSupport.texts(overlay), AppTestSupport.texts(overlay).contains("Summer Party Edit"));

        // The tab strip's first child holds the tab views, so child 1 is the second tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) overlay.findViewById(R.id.sliding_tabs)).getChildAt(0);
        AppTestSupport.tap(home, tabs.getChildAt(1)); // the products tab
        AppTestSupport.until(() -> AppTestSupport.texts(overlay).contains("Polka Dot Casual Dress"));
        String shown = AppTestSupport.texts(overlay);
        assertTrue(shown, shown.contains("Polka Dot Casual Dress"));
        // A dress that was never fetched must be absent.
        assertFalse(shown, shown.contains("Floral Tiered Party Dress"));
    }
}
