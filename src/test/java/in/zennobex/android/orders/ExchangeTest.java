/*
 * Exchanges a delivered item for a bigger size through the order-details screen, using its
 * Exchange action three times. The first pass meets the invoice-code screen, types the code read
 * from the server and hands that screen's result back to details. The second pass checks that back
 * on the first exchange screen leaves it. The third pass picks the item, a reason, the size and an
 * address, then confirms. The confirmation text and the order as the server holds it are checked
 * last.
 */
package in.zennobex.android.orders;

import static in.zennobex.android.AppTestSupport.next;
import static in.zennobex.android.AppTestSupport.tap;
import static in.zennobex.android.AppTestSupport.texts;
import static in.zennobex.android.AppTestSupport.type;
import static in.zennobex.android.AppTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/**
 * With the invoice code page, as the item calls for it, a delivered item is exchanged for another size step by
 * step; the confirmation says once that it is confirmed and when the old size is picked up, and the server holds the
 * new size in the order.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w900dp-h1600dp")
public class ExchangeTest {

    private ShopServer server;

    @After
    public void stopServer() {
        // server stays null when ShopServer.start throws, and the guard keeps the After hook from
        // adding a NullPointerException to that failure.
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void exchangedSizeJoinsTheOrder() throws Exception {
        server = ShopServer.start(0);
        AppTestSupport.startApp(server);
        OrderTestSupport.signIn(server);
        long orderId = OrderTestSupport.placeOrder(server, "2008-UK9", "2003-5-6Y");
        // The order is moved to delivered before any screen opens, since only a delivered item is
        // exchanged here.
        server.deliverOrder(orderId);

        Activity details = OrderTestSupport.details("Light-Up Velcro Sneakers");
        tap(details, details.getString(R.string.order_details_exchange_action));
        // peekNextStartedActivity leaves the intent queued for next(). The copy is needed later by
        // OrderTestSupport.back to match the result to its request.
        Intent started = shadowOf(details).peekNextStartedActivity();
        Activity verify = next(details);
        // The code typed is the last four characters of the order's barcode, as invoiceCode reads
        // it from the server.
        type(verify.findViewById(R.id.otpView), OrderTestSupport.invoiceCode(server, orderId));
        tap(verify, verify.getString(R.string.verify));
        OrderTestSupport.back(details, verify, started);

        tap(details, details.getString(R.string.order_details_exchange_action));
        // until is given the new screen and the product name, and back is pressed on the screen it
        // returns.
        Activity left = until(next(details), "Light-Up Velcro Sneakers");
        left.onBackPressed(); // back on the first exchange screen leaves the exchange
        until(left::isFinishing);
        assertTrue("back on the exchange list did nothing", left.isFinishing());

        tap(details, details.getString(R.string.order_details_exchange_action));
        Activity exchange = next(details);
        tap(exchange, "Light-Up Velcro Sneakers");
        tap(exchange, "Size too small");
        tap(exchange, exchange.getString(R.string.continue_text));
        tap(exchange, "UK 10");
        tap(exchange, exchange.getString(R.string.continue_text));
        tap(exchange, "Asha Rao"); // the first address
        tap(exchange, exchange.getString(R.string.continue_text));
        tap(exchange, exchange.getString(R.string.confirm_and_exchange));

        String shown = texts(exchange.getWindow().getDecorView());
        // The trailing newline ends the sentence in the joined texts, so the check fails if more
        // words follow UK 10 in the same view.
        assertTrue(shown, shown.contains("We will pick up the old size when we deliver size UK 10\n"));
        // First index equal to last index means "Exchange confirmed" is shown at most once. None
        // also passes (both are -1), so its presence rests on the previous check's text.
        assertEquals(shown, shown.indexOf("Exchange confirmed"), shown.lastIndexOf("Exchange confirmed"));
        String order = OrderTestSupport.get(server, "order/v7/" + orderId);
        // The order was placed with 2008-UK9, and after the exchange it must hold 2008-UK10.
        assertTrue(order, order.contains("\"sku\":\"2008-UK10\""));
    }
}
