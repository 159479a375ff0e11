package in.zennobex.android.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.R;
import in.zennobex.android.common.helper.ScrollTrackerStack;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/**
 * Filters on a listing: an option picked on the filter screen and applied lists only the matching products, and the
 * header counts them (the sticky chips, one fewer, still share the bar equally); its chip on the listing clears it
 * and the whole listing is back (its count, "3 of 3", scrolls it to the top), its one scroll tracker still on the
 * shared stack after these reloads. Filters reloaded after a pick are the ones a section opened next shows.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FiltersTest {

    private ShopServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void appliedOptionNarrowsTheListingAndItsChipClearsIt() throws Exception {
        server = ShopServer.start(0);
        AppTestSupport.startApp(server);
        int trackers = ScrollTrackerStack.getInstance().getTrackers().size();
        Activity plp = AppTestSupport.until(AppTestSupport.launch(Uri.parse("zennobex://productslisting?id=503")),
                "World Map Jigsaw Puzzle");

        AppTestSupport.tap(plp, "Filter");
        Activity filters = AppTestSupport.next(plp);
        AppTestSupport.tap(filters, "Price");
        AppTestSupport.tap(filters, "Under \u20b9500");
        AppTestSupport.tap(filters, filters.getString(R.string.apply));
        // The filter screen's result goes back to the listing, as the system hands it on.
        shadowOf(plp).receiveResult(filters.getIntent(), shadowOf(filters).getResultCode(), shadowOf(filters).getResultIntent());
        AppTestSupport.until(() -> !AppTestSupport.texts(plp.findViewById(R.id.mainContentRV)).contains("World Map Jigsaw Puzzle"));
        String shown = AppTestSupport.texts(plp.findViewById(R.id.mainContentRV));
        assertTrue(shown, shown.contains("Animal Friends Jigsaw Puzzle"));
        assertFalse(shown, shown.contains("World Map Jigsaw Puzzle") || shown.contains("Cuddly Bear Plush Toy"));
        assertEquals("1 product", ((TextView) plp.findViewById(R.id.subtitle)).getText().toString());
        // The pick leaves no size in stock, so one chip fewer: the chips still share the bar equally.
        RecyclerView chips = AppTestSupport.settle(plp).findViewById(R.id.stickyFilterRV);
        for (int i = 0; i < chips.getChildCount(); i++) {
            assertEquals(chips.getWidth() / chips.getAdapter().getItemCount(), chips.getChildAt(i).getWidth());
        }

        AppTestSupport.tap(plp, "Under \u20b9500");
        AppTestSupport.tap(plp, AppTestSupport.until(plp, "3 of 3").findViewById(R.id.productCountTickerContainer));
        shown = AppTestSupport.texts(plp.findViewById(R.id.mainContentRV));
        assertTrue(shown, shown.contains("World Map Jigsaw Puzzle") && shown.contains("Cuddly Bear Plush Toy"));
        assertEquals("3 products", ((TextView) plp.findViewById(R.id.subtitle)).getText().toString());
        // Each reload keeps the listing's one scroll tracker on the shared stack.
        assertEquals(trackers + 1, ScrollTrackerStack.getInstance().getTrackers().size());
        assertEquals("plp_scrolled", ScrollTrackerStack.getInstance().getTrackers().get(trackers).getEventName());

        // A pick followed by another section reloads the filters; a section opened after that lists the reloaded
        // options (no soft toy costs under 500).
        AppTestSupport.tap(plp, "Filter");
        Activity again = AppTestSupport.next(plp);
        AppTestSupport.tap(again, "Price");
        AppTestSupport.tap(again, "Under \u20b9500");
        AppTestSupport.tap(again, "Brand");
        AppTestSupport.tap(again, "Category");
        AppTestSupport.until(() -> !AppTestSupport.texts(again.findViewById(R.id.filters_content)).contains("Soft Toys"));
        shown = AppTestSupport.texts(again.findViewById(R.id.filters_content));
        assertTrue(shown, shown.contains("Puzzles") && !shown.contains("Soft Toys"));
    }
}
