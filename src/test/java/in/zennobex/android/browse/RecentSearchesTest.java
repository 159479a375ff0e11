/*
 * Searches one word twice, in different case, opening a fresh search screen from the same
 * department activity each time. It then opens search a third time to check the recent-searches
 * chips, and checks that tapping the chip opens its listing. Only the department activity is kept
 * between searches; the listings those searches start are not read.
 */
package in.zennobex.android.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/**
 * Recent searches on the search screen: a searched keyword is offered again next time, once whatever its case;
 * tapping it opens its listing.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RecentSearchesTest {

    private ShopServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void searchedKeywordIsOfferedAgainOnce() throws Exception {
        server = ShopServer.start(0);
        AppTestSupport.startApp(server);
        Activity department = ProductListingTest.department(AppTestSupport.launch());
        SearchRulesTest.search(ProductListingTest.openSearchFrom(department), "dress");
        SearchRulesTest.search(ProductListingTest.openSearchFrom(department), "Dress");

        Activity again = ProductListingTest.openSearchFrom(department);
        // The trending carousel's title is an image; it must be visible and hold a BitmapDrawable,
        // so an unloaded or other drawable fails.
        ImageView trendingHeading = again.findViewById(R.id.searchPageCarousel).findViewById(R.id.title);
        assertTrue("trending searches have no heading", trendingHeading.isShown() && trendingHeading.getDrawable() instanceof BitmapDrawable);
        ViewGroup recent = again.findViewById(R.id.recentSearchesFlowLayout);
        assertEquals(1, recent.getChildCount()); // "Dress" is the same search as "dress"
        // The single chip keeps the first search's lowercase spelling; trim ignores whitespace
        // around the collected text.
        assertEquals("dress", AppTestSupport.texts(recent).trim());

        // Tapping the chip starts a listing from the search screen that must match what the
        // keyword search gives.
        AppTestSupport.tap(again, "dress");
        Activity plp = AppTestSupport.until(AppTestSupport.next(again), "Floral Tiered Party Dress");
        String shown = AppTestSupport.texts(plp.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Polka Dot Casual Dress"));
        assertFalse(shown, shown.contains("Dino Graphic T-Shirt"));
    }
}
