/*
 * Drives one cash-on-delivery checkout end to end against a local ShopServer. The app is pointed
 * at the server and the shopper signed in. Two lines are put in the server's bag before the Bag
 * tab opens, and the checkout sheet places the order. The checks then read the server's order ids,
 * the confirmation activity's texts and the home activity's texts.
 */
package in.zennobex.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.R;
import in.zennobex.android.hscart.CartScreens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/**
 * A cash-on-delivery order placed from the Bag tab's checkout sheet ends on the thank-you page the app
 * config picks (orderConfirmation), showing the order's line, delivery address and payment; the Bag tab reloads the
 * server's now empty bag.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OrderConfirmationTest {

    private ShopServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void codOrderEndsOnItsConfirmation() throws Exception {
        server = ShopServer.start(0);
        AppTestSupport.startApp(server);
        CartScreens.signIn(server);
        // Both lines are added on the server before openBag, so the Bag tab already has two lines
        // to show when it loads.
        CartScreens.bag(server, "2001-3-4Y", 1);
        CartScreens.bag(server, "2015-OS", 1);
        Activity home = CartScreens.openBag();
        View sheet = CartScreens.checkout(home);
        AppTestSupport.tap(home, sheet, "Cash on delivery");
        AppTestSupport.tap(home, sheet, "Place order");

        // A count of exactly one also shows that the Place order tap did not submit twice.
        assertEquals(1, server.orderIds().size());
        // The confirmation page is the activity started after home, taken once it shows the dress,
        // so the text checks below read its loaded content.
        Activity page = AppTestSupport.until(AppTestSupport.next(home), "Floral Tiered Party Dress");
        assertEquals(OrderConfirmationActivityNew.class, page.getClass());
        String shown = AppTestSupport.texts(page.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Thank you! Your order is placed\n"));
        assertTrue(shown, shown.contains("12, Palm Grove Road, Andheri West, Near City Park, Mumbai, Maharashtra - 400001\n"));
        assertTrue(shown, shown.contains("Order summary\n2 items\nLittle Bloom\n"));
        // Each rupee sign and amount are separate texts here, giving two sign-and-amount pairs: a
        // price and an old price.
        assertTrue(shown, shown.contains("\u20b9\n899\n\u20b9\n1499\n"));
        // The penguin sells at full price: one price, no old price and no lone rupee sign.
        assertTrue(shown, shown.contains("Penguin Plush Toy\nSize: One Size\nQuantity: 1\n\u20b9\n489\nCash on delivery\n"));
        // The total, 1388, is the 899 and 489 shown for the two lines added together, and it is
        // printed with the sign attached.
        assertTrue(shown, shown.contains("Cash on delivery\n\u20b91388\n"));
        assertTrue(AppTestSupport.texts(home.getWindow().getDecorView()).contains(home.getString(R.string.empty_bag_msg1)));
    }
}
