package in.zennobex.android.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.time.Duration;

import standin.server.ShopServer;

/** Browsing the home page: its feed's tiles open what they link to. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HomePageTest {

    private ShopServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void departmentTileOpensItsListing() throws Exception {
        server = ShopServer.start(0);
        AppTestSupport.startApp();
        AppTestSupport.useServer(server);
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        settle();
        // The first tile of the server's "Shop by department" collection links to the girls' listing.
        ViewGroup grid = home.findViewById(R.id.grid_wrapper);
        ((ViewGroup) grid.getChildAt(0)).getChildAt(0).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ProductListPageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", String.valueOf(next.getExtras().get("PRODUCTS_LINK_ID")));
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(50);
        }
    }
}
