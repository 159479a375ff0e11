/*
 * Runs the same assistant check on two listings against a local ShopServer. One is the newer
 * listing from its app link, whose list is mainContentRV. The other is the older boutique listing
 * from a web link, whose list is expListView. Each opens the assistant sheet, answers the first
 * question with two picks and asks to see all. The listing must then show both picks' products and
 * drop the sneakers it began with.
 */
package in.zennobex.android.browse;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/**
 * Shopping assistant on a listing (opened from its link) and on the older listing of a boutique link: its button
 * opens the server's questions; the answers chosen, two at once, narrow the listing to both answers' products.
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
    public void answersNarrowTheListing() throws Exception {
        server = ShopServer.start(0);
        AppTestSupport.startApp(server);
        Activity plp = AppTestSupport.until(AppTestSupport.launch(Uri.parse("zennobex://productslisting?id=502")),
                "Light-Up Velcro Sneakers");
        // The newer listing's button is found by its label and the older one's by its id. The
        // checks after that are shared, with only the list id differing.
        AppTestSupport.tap(plp, plp.getString(R.string.genie_button));
        assertBothAnswersListed(plp, R.id.mainContentRV);

        Activity boutique = AppTestSupport.until(AppTestSupport.launch(Uri.parse("https://www.shop.example/boutique/502")),
                "Light-Up Velcro Sneakers");
        AppTestSupport.tap(boutique, boutique.findViewById(R.id.genie));
        assertBothAnswersListed(boutique, R.id.expListView);
    }

    /** Picks T-Shirts and Jeans in the open sheet, sees all, and checks the list shows those and not the sneakers. */
    private static void assertBothAnswersListed(Activity plp, int list) throws Exception {
        // If no fragment has this tag the lookup gives null, and the next line throws.
        DialogFragment sheet = (DialogFragment) ((FragmentActivity) plp).getSupportFragmentManager()
                .findFragmentByTag("GenieBottomSheetFragment");
        View window = sheet.getDialog().getWindow().getDecorView();
        AppTestSupport.until(() -> AppTestSupport.texts(window).contains("What are you shopping for?"));
        AppTestSupport.tap(plp, window, "T-Shirts");
        AppTestSupport.tap(plp, window, "Jeans");
        // The first Next asks the server for the next question; once it is there, Next moves to it.
        for (int i = 0; i < 5 && !AppTestSupport.texts(window).contains("Any favourite brand?"); i++) {
            AppTestSupport.tap(plp, window, plp.getString(R.string.next));
        }
        // The button is found by the see_number_all text formatted with 3, so the sheet must offer
        // exactly that number for this tap to reach it.
        AppTestSupport.tap(plp, window, plp.getString(R.string.see_number_all, 3));

        assertFalse(sheet.isAdded());
        // The narrowed list replaces one already showing products, so the wait is for the sneakers
        // to leave.
        AppTestSupport.until(() -> !AppTestSupport.texts(plp.findViewById(list)).contains("Light-Up Velcro Sneakers"));
        String shown = AppTestSupport.texts(plp.findViewById(list));
        assertTrue(shown, shown.contains("Dino Graphic T-Shirt") && shown.contains("Slim Fit Denim Jeans"));
        assertFalse(shown, shown.contains("Light-Up Velcro Sneakers"));
    }
}
