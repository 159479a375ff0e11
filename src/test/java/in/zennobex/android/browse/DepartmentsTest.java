/*
 * Walks the Categories tab three levels down against a local ShopServer. The home activity lists
 * departments, and a department tap starts a categories activity. Two taps there, a category and
 * then a product type, start the listing. Each activity is taken from the one before it and
 * awaited on a text its loaded content shows.
 */
package in.zennobex.android.browse;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/**
 * Categories tab: it lists the server's departments; a department opens its categories, a category its product
 * types, and a type the listing of that type.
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
        AppTestSupport.startApp(server);
        Activity home = AppTestSupport.launch();
        AppTestSupport.tap(home, home.getString(R.string.categories_tab));
        String shown = AppTestSupport.texts(home.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Girls") && shown.contains("Boys") && shown.contains("Toys"));

        AppTestSupport.tap(home, "Girls");
        Activity categories = AppTestSupport.until(AppTestSupport.next(home), "Sandals");
        shown = AppTestSupport.texts(categories.getWindow().getDecorView());
        // Until Dresses is tapped its product types are not shown, so a later "Party Dress" match
        // proves the tap expanded it.
        assertTrue(shown, shown.contains("Dresses") && !shown.contains("Party Dress"));
        AppTestSupport.tap(categories, "Dresses");
        // Both taps go to the same categories activity: the type appears under its category, not
        // on a new screen.
        AppTestSupport.tap(categories, "Party Dress");
        Activity plp = AppTestSupport.until(AppTestSupport.next(categories), "Floral Tiered Party Dress");
        shown = AppTestSupport.texts(plp.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Floral Tiered Party Dress"));
        // The listing must be limited to the type, so a dress of another type and a product of
        // another department must both be absent.
        assertFalse(shown, shown.contains("Polka Dot Casual Dress") || shown.contains("Light-Up Velcro Sneakers"));
    }
}
