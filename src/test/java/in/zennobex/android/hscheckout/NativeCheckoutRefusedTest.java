/*
 * Places a cash-on-delivery order after the bag has been emptied on the server, between choosing
 * the method and tapping Place order. It then checks three things: the server recorded no order,
 * the sheet shows the server's reason, and no new screen was started. The sheet has already loaded
 * the one-line bag before the DELETE, so only the order request meets the empty bag.
 */
package in.zennobex.android.hscheckout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.hscart.CartScreens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/** Rule: an order the server refuses is not placed; the checkout sheet shows the server's reason. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NativeCheckoutRefusedTest {

    private ShopServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void refusedOrderShowsTheServersReason() throws Exception {
        server = ShopServer.start(0);
        AppTestSupport.startApp(server);
        CartScreens.signIn(server);
        CartScreens.bag(server, "2001-3-4Y", 1);
        Activity home = CartScreens.openBag();
        View sheet = CartScreens.checkout(home);
        AppTestSupport.tap(home, sheet, "Cash on delivery");
        // Meanwhile the bag is emptied on another device of the same shopper.
        CartScreens.call(server, "DELETE", "shopping-cart/v2/2001-3-4Y", null);
        AppTestSupport.tap(home, sheet, "Place order");

        // Checked before waiting on the sheet, since the refused order must never have been
        // recorded.
        assertEquals(0, server.orderIds().size());
        AppTestSupport.until(() -> AppTestSupport.texts(sheet).contains("Your bag is empty\n"));
        assertTrue(AppTestSupport.texts(sheet), AppTestSupport.texts(sheet).contains("Your bag is empty\n"));
        // null means no confirmation or payment screen was launched for the refused order.
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
