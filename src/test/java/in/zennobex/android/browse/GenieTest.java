package in.zennobex.android.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.R;
import in.zennobex.android.util.DeepLinkHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/**
 * Shopping assistant on a listing: its button opens the server's questions; the answers chosen
 * filter the listing.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GenieTest {

    private ShopServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void answersFilterTheListing() throws Exception {
        server = ShopServer.start(0);
        AppTestSupport.startApp();
        AppTestSupport.useServer(server);

        Intent intent = DeepLinkHelper.getDeepLinkIntent(RuntimeEnvironment.getApplication(), "zennobex://productslisting?id=501",
                "", "Home", null, "Home", null, null);
        Activity plp = BrowseScreens.until(Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get(),
                "Glitter Strap Sandals");
        String shown = BrowseScreens.texts(plp.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Glitter Strap Sandals") && !shown.contains("Dino Graphic T-Shirt"));
        View genie = plp.findViewById(R.id.genie);
        for (int i = 0; i < 20 && genie.getVisibility() != View.VISIBLE; i++) {
            BrowseScreens.settle(plp);
        }
        assertEquals(View.VISIBLE, genie.getVisibility());
        genie.performClick();
        BrowseScreens.settle(plp);

        DialogFragment sheet = (DialogFragment) ((FragmentActivity) plp).getSupportFragmentManager()
                .findFragmentByTag("GenieBottomSheetFragment");
        View window = sheet.getDialog().getWindow().getDecorView();
        BrowseScreens.until(plp, window, "What are you shopping for?");
        assertTrue(BrowseScreens.texts(window), BrowseScreens.texts(window).contains("What are you shopping for?"));
        BrowseScreens.click(plp, window, "Dresses");
        // The first Next asks the server for the next question; once it is there, Next moves to it.
        for (int i = 0; i < 5 && !BrowseScreens.texts(window).contains("Any favourite brand?"); i++) {
            BrowseScreens.click(plp, window, "Next");
        }
        String asked = BrowseScreens.texts(window);
        assertTrue(asked, asked.contains("Any favourite brand?"));
        BrowseScreens.click(plp, window, "See all 2 products");

        assertFalse(sheet.isAdded());
        for (int i = 0; i < 20 && BrowseScreens.texts(plp.getWindow().getDecorView()).contains("Glitter Strap Sandals"); i++) {
            BrowseScreens.settle(plp);
        }
        shown = BrowseScreens.texts(plp.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Floral Tiered Party Dress") && shown.contains("Polka Dot Casual Dress"));
        assertFalse(shown, shown.contains("Glitter Strap Sandals"));
    }
}
