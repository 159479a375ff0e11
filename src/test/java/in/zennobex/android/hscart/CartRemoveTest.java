/*
 * Puts one line of two units in the server's bag, opens the Bag tab, and removes that line through
 * its swipe options and the confirmation. It then checks both the server's cart reply and the
 * tab's texts, so hiding the line without updating the server fails.
 */
package in.zennobex.android.hscart;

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

/** A line removed from the Bag tab (its options, then the confirmation) leaves the server's bag; the tab shows the empty bag. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CartRemoveTest {

    private ShopServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void removedLineLeavesTheBag() throws Exception {
        server = ShopServer.start(0);
        AppTestSupport.startApp(server);
        CartScreens.bag(server, "2001-3-4Y", 2);
        Activity home = CartScreens.openBag();

        // Row 0 is the only line, and swiping it shows its options.
        CartScreens.swipe(home, 0);
        AppTestSupport.tap(home, home.getString(R.string.remove_from_bag));
        AppTestSupport.tap(home, home.getString(R.string.confirm));

        AppTestSupport.until(home, home.getString(R.string.empty_bag_msg1));
        // The cart is read straight from the server with a GET, independent of what the tab shows.
        assertTrue(CartScreens.call(server, "GET", "shopping-cart/v5", null).contains("\"isCartEmpty\":true"));
        String shown = AppTestSupport.texts(home.getWindow().getDecorView());
        assertFalse(shown, shown.contains("Floral Tiered Party Dress"));
        assertFalse(shown, shown.contains("Bag total (MRP)"));
    }
}
