package in.zennobex.android.browse;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.R;
import in.zennobex.android.ui.autocomplete.SearchAutocompleteActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/**
 * Product listing: a keyword sent from the search field opens the listing of the server's matches;
 * the sort chip lists them again in the next sort order.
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
        AppTestSupport.startApp();
        AppTestSupport.useServer(server);

        Activity search = Robolectric.buildActivity(SearchAutocompleteActivity.class,
                SearchAutocompleteActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), 0, "Home", "Search bar", null))
                .setup().get();
        EditText field = search.findViewById(R.id.searchEditText);
        field.setText("dress");
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Intent listing = shadowOf(search).getNextStartedActivity();
        assertNotNull("Done opened no listing", listing);

        Activity plp = BrowseScreens.until(Robolectric.buildActivity(
                Class.forName(listing.getComponent().getClassName()).asSubclass(Activity.class), listing).setup().get(),
                "Polka Dot Casual Dress");
        String shown = BrowseScreens.texts(plp.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Floral Tiered Party Dress"));
        assertFalse(shown, shown.contains("Dino Graphic T-Shirt"));
        assertTrue(shown, shown.indexOf("Floral Tiered Party Dress") < shown.indexOf("Polka Dot Casual Dress"));

        // Sort: the listing is asked again in the next order (best match -> new arrivals), newest first.
        BrowseScreens.click(plp, "Sort by");
        for (int i = 0; i < 20 && BrowseScreens.texts(plp.getWindow().getDecorView()).indexOf("Polka Dot Casual Dress")
                > BrowseScreens.texts(plp.getWindow().getDecorView()).indexOf("Floral Tiered Party Dress"); i++) {
            BrowseScreens.settle(plp);
        }
        shown = BrowseScreens.texts(plp.getWindow().getDecorView());
        assertTrue(shown, shown.indexOf("Polka Dot Casual Dress") < shown.indexOf("Floral Tiered Party Dress"));
        assertTrue(shown, shown.contains("Floral Tiered Party Dress"));
    }
}
