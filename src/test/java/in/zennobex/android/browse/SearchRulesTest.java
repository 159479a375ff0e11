/*
 * Runs three keyword cases from one search activity against a local ShopServer. Each sent keyword
 * starts a listing from it, and for the third case a typed brand's suggestion is tapped instead.
 * The search helper is also used by RecentSearchesTest, so both rely on Done on the field starting
 * the listing as the next activity.
 */
package in.zennobex.android.browse;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/**
 * Search rules on the listing: a misspelt keyword lists what the server finds for its correction and says so; a
 * keyword that matches nothing shows the no-results message; a brand suggestion lists that brand's products.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SearchRulesTest {

    private ShopServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void misspeltAndUnmatchedKeywords() throws Exception {
        server = ShopServer.start(0);
        AppTestSupport.startApp(server);
        Activity search = ProductListingTest.openSearch(AppTestSupport.launch());

        // The misspelt keyword must still list the sandals the server finds for its correction.
        Activity corrected = AppTestSupport.until(search(search, "sandels"), "Glitter Strap Sandals");
        String shown = AppTestSupport.texts(corrected.getWindow().getDecorView());
        // The notice must read the showing_result_for text, a space, then "sandal", the word
        // searched in place of "sandels".
        assertTrue(shown, shown.contains(corrected.getString(R.string.showing_result_for) + " sandal"));
        assertFalse(shown, shown.contains("Floral Tiered Party Dress"));

        Activity none = search(search, "xylophone");
        // A no-results listing shows no product name to wait on, so the wait is on the message
        // itself.
        AppTestSupport.until(none, none.getString(R.string.searchNoResultsDefaultMsg));
        shown = AppTestSupport.texts(none.getWindow().getDecorView());
        assertTrue(shown, shown.contains(none.getString(R.string.searchNoResultsDefaultMsg)));
        assertFalse(shown, shown.contains("Glitter Strap Sandals"));

        // The brand is typed without Done, so only suggestions load, and the brand's suggestion is
        // tapped from them.
        AppTestSupport.type(search.findViewById(R.id.searchEditText), "bloom");
        AppTestSupport.until(search, "Little Bloom");
        AppTestSupport.tap(search, "Little Bloom");
        Activity brand = AppTestSupport.until(AppTestSupport.next(search), "Floral Tiered Party Dress");
        shown = AppTestSupport.texts(brand.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Glitter Strap Sandals"));
        // Only that brand's products may be listed: the polka dot dress and the T-shirt must both
        // be missing.
        assertFalse(shown, shown.contains("Polka Dot Casual Dress") || shown.contains("Dino Graphic T-Shirt"));
    }

    /** Sends the keyword from the search field (the keyboard's Done) and opens the listing it starts. */
    static Activity search(Activity search, String keyword) throws Exception {
        EditText field = search.findViewById(R.id.searchEditText);
        AppTestSupport.type(field, keyword);
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Returns the activity the search screen started last without waiting, so callers wait on
        // a text of their own before reading it.
        return AppTestSupport.next(search);
    }
}
