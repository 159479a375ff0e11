package in.zennobex.android.browse;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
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

/** Search autocomplete: typed text lists the stand-in server's suggestions under the field. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SearchAutocompleteTest {

    private ShopServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void typedTextListsTheServersSuggestions() throws Exception {
        server = ShopServer.start(0);
        AppTestSupport.startApp();
        AppTestSupport.useServer(server);

        Activity search = BrowseScreens.settle(Robolectric.buildActivity(SearchAutocompleteActivity.class,
                SearchAutocompleteActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), 0, "Home", "Search bar", null))
                .setup().get());
        ((EditText) search.findViewById(R.id.searchEditText)).setText("dress");
        BrowseScreens.until(search, search.findViewById(R.id.searchItemsList), "Floral Tiered Party Dress");
        String suggested = BrowseScreens.texts(search.findViewById(R.id.searchItemsList));
        assertTrue(suggested, suggested.contains("Floral Tiered Party Dress"));
        assertTrue(suggested, !suggested.contains("Dino Graphic T-Shirt"));
    }
}
