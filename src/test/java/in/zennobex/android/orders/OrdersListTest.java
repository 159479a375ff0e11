package in.zennobex.android.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import in.zennobex.android.ui.orders.OrdersMainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/** Job 27: an order placed through the server shows in the orders list the account screen opens. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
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
        OrderTestSupport.startApp(server);
        OrderTestSupport.placeOrder(server, "2001-3-4Y");
        assertEquals(1, server.orderIds().size());

        Activity orders = OrderTestSupport.show(Robolectric.buildActivity(OrdersMainActivity.class, OrdersMainActivity.newIntent(
                RuntimeEnvironment.getApplication(), "", false, OrdersMainActivity.OpenScreen.LISTING)).setup().get());
        String shown = OrderTestSupport.texts(orders.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Floral Tiered Party Dress"));
    }
}
