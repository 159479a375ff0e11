package in.zennobex.android.orders;

import static in.zennobex.android.orders.OrderTestSupport.show;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import in.zennobex.android.R;
import in.zennobex.android.activity.OrderDetailsActivity;
import in.zennobex.android.ui.exchange.OrderExchangeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/** Job 32: a delivered item is exchanged for another size from its order details. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "h1600dp")
public class ExchangeTest {

    private ShopServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void exchangedSizeJoinsTheOrder() throws Exception {
        server = ShopServer.start(0);
        OrderTestSupport.startApp(server);
        OrderTestSupport.placeOrder(server, "2001-3-4Y");
        long orderId = server.orderIds().get(0);
        server.deliverOrder(orderId);

        Activity details = show(Robolectric.buildActivity(OrderDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                OrderDetailsActivity.class).putExtra("MY_ORDERS_ORDER_ID", String.valueOf(orderId))).setup().get());
        details.findViewById(R.id.exchange_action_textview).performClick();
        Intent next = shadowOf(details).getNextStartedActivity();
        Activity exchange = show(Robolectric.buildActivity(OrderExchangeActivity.class, next).setup().get());
        OrderTestSupport.click(exchange, "Floral Tiered Party Dress");
        OrderTestSupport.click(show(exchange), "Size too big");
        exchange.findViewById(R.id.continue_button).performClick();
        OrderTestSupport.click(show(exchange), "5-6 Y");
        show(exchange).findViewById(R.id.continue_button).performClick();
        OrderTestSupport.click(show(exchange), "Asha Rao"); // the first address
        show(exchange).findViewById(R.id.continue_button).performClick();
        show(exchange).findViewById(R.id.continue_button).performClick(); // confirm and exchange
        String shown = OrderTestSupport.texts(show(exchange).getWindow().getDecorView());
        assertTrue(shown, shown.contains("is placed"));
        String order = OrderTestSupport.get(server, "order/v7/" + orderId);
        assertTrue(order, order.contains("\"sku\":\"2001-5-6Y\"") && order.contains("\"orderStatusCode\":\"RETURNED\""));
    }
}
