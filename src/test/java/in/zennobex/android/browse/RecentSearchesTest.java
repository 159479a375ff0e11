package in.zennobex.android.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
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
 * Recent searches on the search screen: a searched keyword is offered again next time, once
 * whatever its case; tapping it opens its listing.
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
        AppTestSupport.startApp();
        AppTestSupport.useServer(server);

        search(open(), "dress");
        search(open(), "Dress");
        Activity again = open();
        ViewGroup recent = again.findViewById(R.id.recentSearchesFlowLayout);
        assertEquals(1, recent.getChildCount()); // "Dress" is the same search as "dress"
        assertEquals("dress", BrowseScreens.texts(recent).trim());

        recent.getChildAt(0).performClick();
        Intent listing = shadowOf(again).getNextStartedActivity();
        Activity plp = BrowseScreens.until(Robolectric.buildActivity(
                Class.forName(listing.getComponent().getClassName()).asSubclass(Activity.class), listing).setup().get(),
                "Floral Tiered Party Dress");
        String shown = BrowseScreens.texts(plp.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Floral Tiered Party Dress") && !shown.contains("Dino Graphic T-Shirt"));
    }

    private static Activity open() {
        return Robolectric.buildActivity(SearchAutocompleteActivity.class,
                SearchAutocompleteActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), 0, "Home", "Search bar", null))
                .setup().get();
    }

    private static Intent search(Activity search, String keyword) {
        EditText field = search.findViewById(R.id.searchEditText);
        field.setText(keyword);
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        return shadowOf(search).getNextStartedActivity();
    }
}
