package in.zennobex.android.browse;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.ui.department.DepartmentCategoriesListingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/**
 * A department's categories: the screen lists the server's categories of the department; a
 * category opens to its product types, and a type opens the listing of that type.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DepartmentsTest {

    private ShopServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void departmentCategoryOpensItsListing() throws Exception {
        server = ShopServer.start(0);
        AppTestSupport.startApp();
        AppTestSupport.useServer(server);

        // As the Categories tab's department tile opens it (DepartmentItemClickHandler).
        Intent intent = DepartmentCategoriesListingActivity.createIntent(RuntimeEnvironment.getApplication(), 1, "Categories", "Tile", "Girls");
        Activity categories = BrowseScreens.until(Robolectric.buildActivity(DepartmentCategoriesListingActivity.class, intent).setup().get(),
                "Sandals");
        String shown = BrowseScreens.texts(categories.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Dresses") && shown.contains("Sandals") && !shown.contains("Party Dress"));

        BrowseScreens.click(categories, "Dresses");
        BrowseScreens.click(categories, "Party Dress");
        Intent listing = shadowOf(categories).getNextStartedActivity();
        assertNotNull(listing);
        Activity plp = BrowseScreens.until(Robolectric.buildActivity(
                Class.forName(listing.getComponent().getClassName()).asSubclass(Activity.class), listing).setup().get(),
                "Floral Tiered Party Dress");
        shown = BrowseScreens.texts(plp.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Floral Tiered Party Dress"));
        assertFalse(shown, shown.contains("Polka Dot Casual Dress"));
    }
}
