/*
 * Places a cash-on-delivery order through the native bag's checkout sheet, then stops ShopServer
 * so the thank-you page cannot load the order's details. The page must still show the order
 * number, formatted with the app's placeholder string, along with the all-done text. It must not
 * show the ordered product, which only the lost details would supply.
 */
package in.zennobex.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.R;
import in.zennobex.android.hscart.CartScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/**
 * Rule: when the placed order's confirmation cannot be loaded (the connection drops as the order goes
 * through), the thank-you page still confirms the order by its number.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OrderConfirmationFallbackTest {

    @Test
    public void unloadableConfirmationFallsBackToTheOrderNumber() throws Exception {
        ShopServer server = ShopServer.start(0);
        AppTestSupport.startApp(server);
        CartScreens.signIn(server);
        CartScreens.bag(server, "2001-3-4Y", 1);
        Activity home = CartScreens.openBag();
        View sheet = CartScreens.checkout(home);
        AppTestSupport.tap(home, sheet, "Cash on delivery");
        AppTestSupport.tap(home, sheet, "Place order");
        // The order has to exist on the server before it is stopped, so that its id can be read
        // below.
        assertEquals(1, server.orderIds().size());
        // The expected text fills the app's own placeholder with the first order id, read while
        // the server still answers.
        String number = home.getString(R.string.order_number_placeholder, String.valueOf(server.orderIds().get(0)));
        // Stopping here makes the page's confirmation request fail, and it also stands in place of
        // teardown, as this class has no After method.
        server.stop();

        Activity page = AppTestSupport.until(AppTestSupport.next(home), number);
        String shown = AppTestSupport.texts(page.getWindow().getDecorView());
        assertTrue(shown, shown.contains(number) && shown.contains(page.getString(R.string.all_done_)));
        // The product name is absent because it could only have come from the unreachable server.
        assertFalse(shown, shown.contains("Floral Tiered Party Dress"));
    }
}
