/*
 * Cancels one item from each of two orders through the order-details screen and checks both the
 * server and the screens. The cash-on-delivery order is cancelled by tapping its first item,
 * picking a reason in a dialog and swiping the slider. Its result is then handed back to details.
 * The second order is paid online, and its cancel sends the refund to the original payment mode;
 * the account's credit is read afterwards. Dialog rows and the slider take real touch events, so
 * OrderTestSupport's touch and swipe are used there instead of tap.
 */
package in.zennobex.android.orders;

import static in.zennobex.android.AppTestSupport.find;
import static in.zennobex.android.AppTestSupport.next;
import static in.zennobex.android.AppTestSupport.tap;
import static in.zennobex.android.AppTestSupport.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import standin.server.ShopServer;

/** An item cancelled from its order's details is cancelled on the server, and the details show it cancelled. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w900dp-h1600dp") // the items, reason and slider on one screen
public class OrderCancelTest {

    private ShopServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void cancelledItemShowsCancelled() throws Exception {
        server = ShopServer.start(0);
        AppTestSupport.startApp(server);
        OrderTestSupport.signIn(server);
        long orderId = OrderTestSupport.placeOrder(server, "2001-3-4Y", "2006-7-8Y");
        OrderTestSupport.call(server, "shopping-cart/add-product/v2", "{\"sku\":\"2003-5-6Y\",\"quantity\":1}");
        // A second order is placed straight through the API with one item, so it is the last id in
        // server.orderIds().
        OrderTestSupport.call(server, "checkout/v4/place-order", "{\"paymentCode\":\"POL\"}"); // paid online: its cancel refunds
        // Index 1 is the second order placed, the one just made; marking its payment SUCCESS makes
        // it the paid order.
        server.setPaymentResult(server.orderIds().get(1), "SUCCESS");

        Activity details = OrderTestSupport.details("Floral Tiered Party Dress");
        // The label is read with an empty argument, the same form the uniqueness check below
        // searches for.
        tap(details, details.getString(R.string.order_details_cancel, ""));
        Intent started = shadowOf(details).peekNextStartedActivity();
        Activity cancel = next(details);
        tap(cancel, cancel.findViewById(R.id.clickArea)); // the first item
        tap(cancel, cancel.getString(R.string.order_cancel_select_reason));
        // The reason list is a dialog in its own window, so its rows are found in that window's
        // decor view, and the finger is dispatched to that window.
        View reasons = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        OrderTestSupport.touch(cancel, reasons, find(reasons, "Ordered by mistake"));
        OrderTestSupport.swipe(cancel, cancel.findViewById(R.id.swipePager));

        OrderTestSupport.back(details, cancel, started);
        String order = OrderTestSupport.get(server, "order/v7/" + orderId);
        assertTrue(order, order.contains("\"orderStatusCode\":\"CANCELLED\""));
        String shown = texts(details.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Cancelled"));
        String cancelAction = details.getString(R.string.order_details_cancel, "");
        // Exactly one cancel label must remain, the other line's. An index of at least 0 rules out
        // none, and first equal to last rules out two.
        assertTrue(shown, shown.indexOf(cancelAction) >= 0 && shown.indexOf(cancelAction) == shown.lastIndexOf(cancelAction)); // the other line's

        // The paid order's cancel: the refund goes back to the payment source the shopper picks, not to credits.
        details = OrderTestSupport.details("Dino Graphic T-Shirt");
        tap(details, details.getString(R.string.order_details_cancel, ""));
        cancel = next(details);
        tap(cancel, cancel.findViewById(R.id.clickArea));
        tap(cancel, cancel.getString(R.string.order_cancel_select_reason));
        reasons = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        OrderTestSupport.touch(cancel, reasons, find(reasons, "Ordered by mistake"));
        // Before any refund choice, the merchandise radio starts checked; on failure the screen's
        // texts are shown.
        assertTrue(texts(cancel.getWindow().getDecorView()), ((RadioButton) cancel.findViewById(R.id.orderCancelMerchandiseRadio)).isChecked());
        tap(cancel, "Original payment mode");
        // Tapping "Original payment mode" must clear the merchandise radio, so the two choices
        // exclude each other.
        assertFalse(((RadioButton) cancel.findViewById(R.id.orderCancelMerchandiseRadio)).isChecked());
        OrderTestSupport.swipe(cancel, cancel.findViewById(R.id.swipePager));
        String account = OrderTestSupport.get(server, "myaccount");
        // After the refund goes to the payment source, the account must show a credit of exactly
        // 200.0.
        assertTrue(account, account.contains("\"credit\":200.0"));
    }
}
