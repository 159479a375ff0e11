package in.zennobex.android.orders;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/** Job 27: the Account tab's orders row lists the signed-in shopper's placed orders. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h891dp") // a screen tall enough for both items' cards
public class OrdersListTest {

    private ShopServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void placedOrderShowsInTheList() throws Exception {
        server = ShopServer.start(0);
        AppTestSupport.startApp(server);
        OrderTestSupport.signIn(server);
        OrderTestSupport.placeOrder(server, "2001-3-4Y", "2006-7-8Y");

        Activity orders = OrderTestSupport.orders();
        String shown = AppTestSupport.texts(orders.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Floral Tiered Party Dress") && shown.contains("Slim Fit Denim Jeans"));
        String qtyAndSize = orders.getString(R.string.item_quantity) + "\n1\n" + orders.getString(R.string.size_semicolon) + "\n3-4 Y";
        assertTrue(shown, shown.contains(qtyAndSize));
        // The empty state's "Shop now" block shows only with no orders, not over the list.
        assertFalse(orders.findViewById(R.id.emptyLayout).isShown());
    }
}
