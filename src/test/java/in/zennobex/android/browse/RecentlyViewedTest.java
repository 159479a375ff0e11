package in.zennobex.android.browse;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.R;
import in.zennobex.android.activity.HomePageActivity;
import in.zennobex.android.application.IntentRouter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.InputStream;
import java.net.URL;

import standin.server.ShopServer;

/**
 * Recently viewed: home opened to its recently viewed overlay (as after a login that redirects
 * there) lists the boutique and, on its products tab, the product the shopper looked at.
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
        AppTestSupport.startApp();
        AppTestSupport.useServer(server);
        try (InputStream in = new URL(server.baseUrl() + "v2/product/2002").openStream()) {
            in.readAllBytes(); // the shopper looked at this product earlier
        }

        ActivityController<HomePageActivity> home = Robolectric.buildActivity(HomePageActivity.class,
                IntentRouter.homeIntent(RuntimeEnvironment.getApplication())).setup();
        Intent recent = IntentRouter.homeIntent(home.get());
        recent.putExtra("GO_TO_RECENTLY_VIEWED", true);
        home.newIntent(recent);
        View overlay = home.get().findViewById(R.id.recently_viewed_container);
        BrowseScreens.until(home.get(), overlay, "Summer Party Edit");
        assertTrue(BrowseScreens.texts(overlay), BrowseScreens.texts(overlay).contains("Summer Party Edit"));

        ViewGroup tabs = (ViewGroup) ((ViewGroup) overlay.findViewById(R.id.sliding_tabs)).getChildAt(0);
        tabs.getChildAt(1).performClick(); // the products tab
        BrowseScreens.until(home.get(), overlay, "Polka Dot Casual Dress");
        String shown = BrowseScreens.texts(overlay);
        assertTrue(shown, shown.contains("Polka Dot Casual Dress"));
        assertFalse(shown, shown.contains("Floral Tiered Party Dress"));
    }
}
