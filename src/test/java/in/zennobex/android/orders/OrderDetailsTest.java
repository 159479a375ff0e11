package in.zennobex.android.orders;

import static in.zennobex.android.orders.OrderTestSupport.show;
import static in.zennobex.android.orders.OrderTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import in.zennobex.android.activity.OrderDetailsActivity;
import in.zennobex.android.ui.orders.OrdersMainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/** Job 28: an order tapped in the orders list opens its details: the shipment's item and where it ships. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "h1600dp") // a screen tall enough for the shipment, its item and the address footer
public class OrderDetailsTest {

    private ShopServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void tappedOrderShowsItsItemAndAddress() throws Exception {
        server = ShopServer.start(0);
        OrderTestSupport.startApp(server);
        OrderTestSupport.placeOrder(server, "2001-3-4Y");

        Activity orders = show(Robolectric.buildActivity(OrdersMainActivity.class, OrdersMainActivity.newIntent(
                RuntimeEnvironment.getApplication(), "", false, OrdersMainActivity.OpenScreen.LISTING)).setup().get());
        OrderTestSupport.click(orders, "Floral Tiered Party Dress");
        Intent next = shadowOf(orders).getNextStartedActivity();
        assertEquals(String.valueOf(server.orderIds().get(0)), next.getStringExtra("MY_ORDERS_ORDER_ID"));

        OrderDetailsActivity details = (OrderDetailsActivity) show(Robolectric.buildActivity(OrderDetailsActivity.class, next).setup().get());
        String shown = texts(details.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Floral Tiered Party Dress"));
        assertTrue(shown, shown.contains("Palm Grove Road"));
    }
}
