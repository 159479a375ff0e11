/*
 * Returns one item of a delivered two-item order through four screens: the item list, the item's
 * quantity and reason, the pickup address, and the refund. The item screen's result is handed back
 * to the return screen with OrderTestSupport.back, using the intent peeked before next. Checks
 * along the way cover the address rows' layout and the refund amount shown. At the end, the
 * order's status and the return's city are read from the server.
 */
package in.zennobex.android.orders;

import static in.zennobex.android.AppTestSupport.next;
import static in.zennobex.android.AppTestSupport.tap;
import static in.zennobex.android.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.R;
import in.zennobex.android.activity.OrderReturnConfirmationActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/** A delivered item is returned from its order's details, step by step, and the server holds it returned. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w900dp-h1600dp") // each step's choices and its button on one screen
public class ReturnTest {

    private ShopServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void returnedItemIsReturnedOnTheServer() throws Exception {
        server = ShopServer.start(0);
        AppTestSupport.startApp(server);
        OrderTestSupport.signIn(server);
        long orderId = OrderTestSupport.placeOrder(server, "2001-3-4Y", "2006-7-8Y");
        server.deliverOrder(orderId);

        Activity details = OrderTestSupport.details("Floral Tiered Party Dress");
        tap(details, details.getString(R.string.order_details_return_action));
        Activity returns = next(details);
        // Before anything is chosen, the return screen must not say "not eligible"; on failure its
        // texts are shown.
        assertFalse(texts(returns.getWindow().getDecorView()), texts(returns.getWindow().getDecorView()).contains("not eligible"));
        tap(returns, returns.findViewById(R.id.order_return_layout_container));
        // The intent is peeked, not taken, so next(returns) still finds it, and the copy later
        // matches the item screen's result to its request.
        Intent picked = shadowOf(returns).peekNextStartedActivity();
        Activity item = next(returns);
        tap(item, "1");
        tap(item, "Size too big");
        tap(item, item.getString(R.string.confirm));
        OrderTestSupport.back(returns, item, picked);
        tap(returns, returns.getString(R.string.continue_text));

        Activity address = next(returns);
        tap(address, address.getString(R.string.select_another_address)); // the shopper's saved addresses
        String rows = texts(address.findViewById(R.id.order_return_select_address_recyclerview));
        // The courier_items text may appear at most once across the address rows, first index
        // equal to last; none also passes.
        assertEquals(rows, rows.indexOf(address.getString(R.string.courier_items)), rows.lastIndexOf(address.getString(R.string.courier_items)));
        tap(address, row(address, "Bengaluru").findViewById(R.id.return_shipment_address_layout_container));
        // The row is looked up again after the tap, because the tap may rebind the list's rows.
        View chosen = row(address, "Bengaluru"); // the selected row's call line has its words and no empty note: no blank band
        // The chosen row's texts must end with the Karnataka line followed by the call-for-pickup
        // line, so nothing follows them.
        assertTrue(texts(chosen), texts(chosen).endsWith("Karnataka\n" + address.getString(R.string.return_call_pickup) + "\n"));
        assertFalse(chosen.findViewById(R.id.return_call_pickup_text_note).isShown());
        tap(address, address.getString(R.string.continue_text));
        Activity refund = next(address);
        String shown = texts(refund.getWindow().getDecorView());
        // The question and the total refund both carry 899, and the trailing newlines keep either
        // text from running on.
        assertTrue(shown, shown.contains(refund.getString(R.string.how_would_you_like_your_refund, "899") + "\n") && shown.contains("Your total refund amount is \u20b9899\n"));
        // The checkbox takes a touch, not a tap, with the refund screen's whole window as the root
        // that receives it.
        OrderTestSupport.touch(refund, refund.getWindow().getDecorView(), refund.findViewById(R.id.order_return_checkbox));
        tap(refund, refund.getString(R.string.confirm));
        Activity done = next(refund);
        assertTrue(done instanceof OrderReturnConfirmationActivity);
        // return_request_accepted is formatted with 1, an empty string and "has", the form for a
        // single item returned.
        assertTrue(texts(done.getWindow().getDecorView()).contains(done.getString(R.string.return_request_accepted, 1, "", "has")));
        String order = OrderTestSupport.get(server, "order/v7/" + orderId);
        assertTrue(order, order.contains("\"orderStatusCode\":\"RETURNED\""));
        // The server's record of this order's return must hold the chosen Bengaluru address.
        assertTrue(server.returns(orderId), server.returns(orderId).contains("\"city\":\"Bengaluru\""));
    }

    /** The shown row of the pickup list whose texts hold the given one. */
    private static View row(Activity activity, String text) {
        // Only rows laid out as children are searched; if the text is in none of them, an
        // AssertionError lists the texts that are shown.
        RecyclerView list = activity.findViewById(R.id.order_return_select_address_recyclerview);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(text + " not shown in:\n" + texts(list));
    }
}
