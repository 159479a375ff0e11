package in.zennobex.android.browse;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.R;
import in.zennobex.android.activity.ProductListPageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/**
 * Search and listing: from a department's search bar, typed text lists the server's suggestions, again when the field
 * is cleared and the same word typed anew; the keyword sent opens the listing of the server's matches; Sort lists them
 * again in the order picked, also on the older listing of a boutique link.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ProductListingTest {

    private ShopServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void keywordListsTheServersMatches() throws Exception {
        server = ShopServer.start(0);
        AppTestSupport.startApp(server);
        Activity search = openSearch(AppTestSupport.launch());
        EditText field = search.findViewById(R.id.searchEditText);
        AppTestSupport.type(field, "dress");
        AppTestSupport.until(search, "Floral Tiered Party Dress");
        String suggested = AppTestSupport.texts(search.findViewById(R.id.searchItemsList));
        assertTrue(suggested, suggested.contains("Polka Dot Casual Dress") && !suggested.contains("Dino Graphic T-Shirt"));
        // Cleared, the suggestions go; the same word typed again brings them back.
        AppTestSupport.tap(search, search.findViewById(R.id.clearText));
        assertTrue("suggestions left over an empty field", !search.findViewById(R.id.searchItemsList).isShown());
        AppTestSupport.type(field, "dress");
        AppTestSupport.until(search, "Floral Tiered Party Dress");
        assertTrue("no suggestions for the word typed again", search.findViewById(R.id.searchItemsList).isShown());

        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Activity plp = AppTestSupport.until(AppTestSupport.next(search), "Polka Dot Casual Dress");
        String shown = AppTestSupport.texts(plp.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Floral Tiered Party Dress") && !shown.contains("Dino Graphic T-Shirt"));
        assertTrue(shown, shown.indexOf("Floral Tiered Party Dress") < shown.indexOf("Polka Dot Casual Dress"));

        // Sort: the listing is asked again in the order picked, newest first.
        AppTestSupport.tap(plp, "Sort");
        DialogFragment sheet = (DialogFragment) ((FragmentActivity) plp).getSupportFragmentManager().findFragmentByTag("SORT");
        AppTestSupport.tap(plp, sheet.getDialog().getWindow().getDecorView(), "New arrivals");
        AppTestSupport.until(() -> order(plp).indexOf("Polka Dot Casual Dress") < order(plp).indexOf("Floral Tiered Party Dress"));
        shown = order(plp);
        assertTrue(shown, shown.indexOf("Polka Dot Casual Dress") < shown.indexOf("Floral Tiered Party Dress"));

        // The older listing (a boutique link): scrolled half a row, the "Sold out" heading lies right under the first
        // row and the sold-out products right under it; it lists its sort options too, and Price: Low to High puts the
        // cheapest first.
        Activity boutique = AppTestSupport.until(AppTestSupport.launch(Uri.parse("https://www.shop.example/boutique/503")),
                "Cuddly Bear Plush Toy");
        View first = row(boutique, "Cuddly Bear Plush Toy");
        ((ListView) boutique.findViewById(R.id.expListView)).scrollListBy(first.getHeight() / 2);
        View heading = row(boutique, boutique.getString(R.string.sold_out));
        View soldOut = row(boutique, "Animal Friends Jigsaw Puzzle");
        assertTrue("no heading under the first row", heading != null && heading.getTop() == first.getBottom());
        assertTrue("sold-out row not under the heading", soldOut != null && soldOut.getTop() == heading.getBottom());
        AppTestSupport.tap(boutique, "Sort by");
        sheet = (DialogFragment) ((FragmentActivity) boutique).getSupportFragmentManager().findFragmentByTag("SORT");
        AppTestSupport.tap(boutique, sheet.getDialog().getWindow().getDecorView(), "Price: Low to High");
        AppTestSupport.until(() -> shownOlder(boutique).indexOf("World Map Jigsaw Puzzle") < shownOlder(boutique).indexOf("Cuddly Bear Plush Toy"));
        shown = shownOlder(boutique);
        assertTrue(shown, shown.indexOf("World Map Jigsaw Puzzle") >= 0 && shown.indexOf("World Map Jigsaw Puzzle") < shown.indexOf("Cuddly Bear Plush Toy"));

        // With the unified listing off, a listing link opens the older listing page; a listing with no collections
        // still asks for its products and says it has none.
        server.setFeatureFlag("unifiedPlp", false);
        Activity older = AppTestSupport.launch(Uri.parse("zennobex://productslisting?id=504"));
        AppTestSupport.until(older, older.getString(R.string.no_results));
        shown = AppTestSupport.texts(older.getWindow().getDecorView());
        assertTrue(shown, older instanceof ProductListPageActivity && shown.contains(older.getString(R.string.no_results)));
    }

    /** The search screen, from the search bar of a department (Categories tab, Girls). */
    static Activity openSearch(Activity home) throws Exception {
        return openSearchFrom(department(home));
    }

    static Activity department(Activity home) throws Exception {
        AppTestSupport.tap(home, home.getString(R.string.categories_tab));
        AppTestSupport.tap(home, "Girls");
        return AppTestSupport.until(AppTestSupport.next(home), "Dresses");
    }

    static Activity openSearchFrom(Activity department) throws Exception {
        AppTestSupport.tap(department, department.findViewById(R.id.editTextContainer));
        return AppTestSupport.settle(AppTestSupport.next(department));
    }

    private static String order(Activity plp) {
        return AppTestSupport.texts(plp.findViewById(R.id.mainContentRV));
    }

    /** The rows the older listing shows. */
    private static String shownOlder(Activity plp) {
        return AppTestSupport.texts(plp.findViewById(R.id.expListView));
    }

    /** The older listing's row that shows the given text, or null. */
    private static View row(Activity plp, String text) {
        ViewGroup list = plp.findViewById(R.id.expListView);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppTestSupport.find(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
