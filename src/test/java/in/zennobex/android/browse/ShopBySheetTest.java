/*
 * Opens the home feed against a local ShopServer and scrolls to the shop-by row. Its category tile
 * is tapped, which shows a bottom sheet on home rather than a new screen. The sheet is found by
 * its fragment tag and its texts awaited. firstTile then picks the first clickable image in it,
 * and the listing that opens must show only that sub-category's products.
 */
package in.zennobex.android.browse;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.components.view.HSImageView;
import in.zennobex.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/**
 * "Shop by" sheet on home: the home row's shop-by tile opens the sheet with the server's tabs and tiles; a tile opens
 * the listing of its sub-category.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ShopBySheetTest {

    private ShopServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void shopBySheetTileOpensItsListing() throws Exception {
        server = ShopServer.start(0);
        AppTestSupport.startApp(server);
        Activity home = AppTestSupport.launch();
        // The home row "Shop by age or category": its category tile links to zennobex://bottomsheet.
        RecyclerView feed = home.findViewById(R.id.homepageList);
        // A RecyclerView only creates views for items in its laid-out range, so the row is
        // scrolled into it before being searched for.
        feed.scrollToPosition(2);
        AppTestSupport.until(home, "Shop by age or category");
        // The row's title text is found and its parent taken as the row, so the grid is looked up
        // only inside that row.
        ViewGroup row = (ViewGroup) AppTestSupport.find(feed, "Shop by age or category").getParent();
        // The grid wrapper's first child holds the tiles, and the second of them is the category
        // tile.
        AppTestSupport.tap(home, ((ViewGroup) ((ViewGroup) row.findViewById(R.id.grid_wrapper)).getChildAt(0)).getChildAt(1));
        // After the tap the sheet is read from home's fragment manager, not from a new activity.
        AppTestSupport.next(home);
        DialogFragment sheet = (DialogFragment) ((FragmentActivity) home).getSupportFragmentManager()
                .findFragmentByTag("HomepageShopBySheetFragment");
        View window = sheet.getDialog().getWindow().getDecorView();
        AppTestSupport.until(() -> AppTestSupport.texts(window).contains("Toys"));
        String shown = AppTestSupport.texts(window);
        assertTrue(shown, shown.contains("Shop by category") && shown.contains("Girls") && shown.contains("Toys"));

        AppTestSupport.tap(home, firstTile(window)); // the Girls tab's first sub-category: Dresses
        Activity plp = AppTestSupport.until(AppTestSupport.next(home), "Floral Tiered Party Dress");
        shown = AppTestSupport.texts(plp.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Floral Tiered Party Dress"));
        assertFalse(shown, shown.contains("Dino Graphic T-Shirt"));
    }

    /**
     * Searches depth-first, in child order, for the first HSImageView with a click listener. It
     * returns the view itself if that matches, and null if nothing in the tree does.
     */
    private static View firstTile(View view) {
        if (view instanceof HSImageView && view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = firstTile(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
