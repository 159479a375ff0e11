package in.zennobex.android.browse;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.activity.HomePageActivity;
import in.zennobex.android.application.IntentRouter;
import in.zennobex.android.components.view.HSImageView;
import in.zennobex.android.util.TileAction;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/**
 * "Shop by" sheet on home: a shop-by link opens the sheet with the server's tabs and tiles; a tile
 * opens the listing of its sub-category.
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
        AppTestSupport.startApp();
        AppTestSupport.useServer(server);

        ActivityController<HomePageActivity> home = Robolectric.buildActivity(HomePageActivity.class,
                IntentRouter.homeIntent(RuntimeEnvironment.getApplication())).setup();
        home.newIntent(TileAction.createBottomSheetIntent(home.get(),
                Uri.parse("zennobex://bottomsheet?type=shop_by_category&id=2"), null));
        BrowseScreens.settle(home.get());
        DialogFragment sheet = (DialogFragment) home.get().getSupportFragmentManager().findFragmentByTag("HomepageShopBySheetFragment");
        View window = sheet.getDialog().getWindow().getDecorView();
        BrowseScreens.until(home.get(), window, "Toys");
        String shown = BrowseScreens.texts(window);
        assertTrue(shown, shown.contains("Shop by category") && shown.contains("Girls") && shown.contains("Toys"));

        firstTile(window).performClick(); // the Girls tab's first sub-category: Dresses
        Intent listing = shadowOf(home.get()).getNextStartedActivity();
        assertNotNull(listing);
        Activity plp = BrowseScreens.until(Robolectric.buildActivity(
                Class.forName(listing.getComponent().getClassName()).asSubclass(Activity.class), listing).setup().get(),
                "Floral Tiered Party Dress");
        shown = BrowseScreens.texts(plp.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Floral Tiered Party Dress"));
        assertFalse(shown, shown.contains("Dino Graphic T-Shirt"));
    }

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
