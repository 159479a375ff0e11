package in.zennobex.android.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
 * Search rules on the listing: a misspelt keyword lists what the server finds for its correction
 * and says so in the title; a keyword that matches nothing shows the no-results message.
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
        AppTestSupport.startApp();
        AppTestSupport.useServer(server);

        Activity corrected = BrowseScreens.until(search("sandels"), "Glitter Strap Sandals");
        String shown = BrowseScreens.texts(corrected.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Glitter Strap Sandals"));
        assertEquals("sandal", String.valueOf(corrected.getTitle())); // the server's correction

        Activity none = search("xylophone");
        BrowseScreens.until(none, none.getString(R.string.searchNoResultsDefaultMsg));
        shown = BrowseScreens.texts(none.getWindow().getDecorView());
        assertTrue(shown, shown.contains(none.getString(R.string.searchNoResultsDefaultMsg)));
        assertFalse(shown, shown.contains("Glitter Strap Sandals"));
    }

    private static Activity search(String keyword) throws Exception {
        Activity search = Robolectric.buildActivity(SearchAutocompleteActivity.class,
                SearchAutocompleteActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), 0, "Home", "Search bar", null))
                .setup().get();
        EditText field = search.findViewById(R.id.searchEditText);
        field.setText(keyword);
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Intent listing = shadowOf(search).getNextStartedActivity();
        return BrowseScreens.settle(Robolectric.buildActivity(
                Class.forName(listing.getComponent().getClassName()).asSubclass(Activity.class), listing).setup().get());
    }
}
