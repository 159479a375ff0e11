/*
 * Browses the home feed served by ShopServer, follows its tiles and checks the texts of each
 * screen they open. The hero carousel may rest on either of two boutiques, so the test reads which
 * one the tapped tile opened from the BROWSE_TITLE extra. It then expects that boutique's products
 * and none of the other's. listed waits until a given text shows on a screen and returns all its
 * texts for further checks. The home activity stays open throughout, and each opened screen is
 * taken from it with next.
 */
package in.zennobex.android.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/** Browsing the home page: its hero, department, bestseller and "View all" tiles open what they link to. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h891dp") // a phone on which a listing shows three rows under its title bar
public class HomePageTest {

    private ShopServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void homeTilesOpenWhatTheyLinkTo() throws Exception {
        server = ShopServer.start(0);
        AppTestSupport.startApp(server);
        Activity home = AppTestSupport.launch();

        // The page's sort bar comes into view over the feed.
        assertTrue("sort bar hidden", home.findViewById(R.id.sortingGroupContainer).isShown());

        // The hero tile on screen links to its boutique: the listing shows that boutique's products only.
        ViewGroup hero = home.findViewById(R.id.heroCarouselList);
        View tile = null;
        for (int i = 0; i < hero.getChildCount(); i++) {
            // The child whose left edge equals the carousel's scroll offset is the one on screen,
            // and if several match, the last one wins.
            if (hero.getChildAt(i).getLeft() == hero.getScrollX()) {
                // The tappable view sits two levels inside the carousel child.
                tile = ((ViewGroup) ((ViewGroup) hero.getChildAt(i)).getChildAt(0)).getChildAt(0);
            }
        }
        AppTestSupport.tap(home, tile);
        // peek leaves the start queued so that next(home) can still take it, and the title tells
        // which boutique the tile links to.
        boolean party = "summer-party-edit".equals(shadowOf(home).peekNextStartedActivity().getStringExtra("BROWSE_TITLE"));
        // The awaited product is listed only in the chosen boutique, so waiting for it also waits
        // for that boutique's listing.
        String shown = listed(AppTestSupport.next(home), party ? "Glitter Strap Sandals" : "Slim Fit Denim Jeans");
        assertTrue(shown, shown.contains(party ? "Polka Dot Casual Dress" : "Dino Graphic T-Shirt")
                && shown.contains(party ? "Summer Party Edit" : "Back to School")); // its title bar
        assertFalse(shown, shown.contains(party ? "Dino Graphic T-Shirt" : "Polka Dot Casual Dress"));

        // The first "Shop by department" tile lists the girls' department.
        AppTestSupport.tap(home, ((ViewGroup) ((ViewGroup) home.findViewById(R.id.grid_wrapper)).getChildAt(0)).getChildAt(0));
        shown = listed(AppTestSupport.next(home), "Rainbow Graphic T-Shirt");
        assertFalse(shown, shown.contains("Dino Graphic T-Shirt"));

        // A bestseller opens its product page; "View all" lists the bestseller boutiques.
        RecyclerView feed = home.findViewById(R.id.homepageList);
        // Scrolling to the last item makes the bestseller section and its "View all" get bound,
        // which until then waits for.
        feed.scrollToPosition(feed.getAdapter().getItemCount() - 1);
        AppTestSupport.until(home, "View all");
        AppTestSupport.tap(home, "Dino Graphic T-Shirt");
        Activity product = AppTestSupport.next(home);
        // The product page must be a new activity, not the home page handling the tap itself.
        assertFalse(product instanceof HomePageActivity);
        listed(product, "Dino Graphic T-Shirt");
        // Home's views stay usable after the product page opens, so "View all" is tapped on it
        // directly.
        AppTestSupport.tap(home, "View all");
        shown = listed(AppTestSupport.next(home), "Back to School");
        assertTrue(shown, shown.contains("Summer Party Edit"));
    }

    /** The texts the screen shows once the given one is among them. */
    private static String listed(Activity screen, String text) throws Exception {
        // until blocks until the text shows; the assertion then fails with every shown text in its
        // message.
        String shown = AppTestSupport.texts(AppTestSupport.until(screen, text).getWindow().getDecorView());
        assertTrue(text + " not in:\n" + shown, shown.contains(text));
        return shown;
    }
}
