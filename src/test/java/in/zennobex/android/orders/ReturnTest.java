package in.zennobex.android.orders;

import static in.zennobex.android.orders.OrderTestSupport.show;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.activity.OrderDetailsActivity;
import in.zennobex.android.activity.OrderReturnActivity;
import in.zennobex.android.activity.OrderReturnAddressActivity;
import in.zennobex.android.activity.ReturnItemsRefundActivity;
import in.zennobex.android.activity.ReturnableItemDetailsActivity;
import in.zennobex.android.components.button.CustomButton;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/** Job 30: a delivered item is returned from its order details. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "h1600dp")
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
        OrderTestSupport.startApp(server);
        OrderTestSupport.placeOrder(server, "2001-3-4Y");
        long orderId = server.orderIds().get(0);
        server.deliverOrder(orderId);

        Activity details = show(Robolectric.buildActivity(OrderDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                OrderDetailsActivity.class).putExtra("MY_ORDERS_ORDER_ID", String.valueOf(orderId))).setup().get());
        details.findViewById(R.id.return_action_textview).performClick();
        Activity returns = show(Robolectric.buildActivity(OrderReturnActivity.class, shadowOf(details).getNextStartedActivity()).setup().get());
        returns.findViewById(R.id.order_return_layout_container).performClick();
        Intent pick = shadowOf(returns).getNextStartedActivity();
        Activity item = show(Robolectric.buildActivity(ReturnableItemDetailsActivity.class, pick).setup().get());
        item.findViewById(R.id.return_qty_item).performClick();
        item.findViewById(R.id.radio_button_linear_layout).performClick(); // the first reason
        item.findViewById(R.id.order_return_quantity_option).performClick();
        assertTrue(item.isFinishing());
        shadowOf(returns).receiveResult(pick, Activity.RESULT_OK, shadowOf(item).getResultIntent());
        show(returns).findViewById(R.id.order_return_proceed_to_pickup).performClick();
        show(returns);
        Intent next = shadowOf(returns).getNextStartedActivity();
        Activity address = show(Robolectric.buildActivity(OrderReturnAddressActivity.class, next).setup().get());
        address.findViewById(R.id.radio_click_view).performClick(); // the order's address
        show(address);
        button(address.getWindow().getDecorView()).performClick();
        show(address);
        Intent refund = shadowOf(address).getNextStartedActivity();
        Activity refundScreen = show(Robolectric.buildActivity(ReturnItemsRefundActivity.class, refund).setup().get());
        RecyclerView modes = refundScreen.findViewById(R.id.refund_details_list_recycler_view);
        modes.scrollToPosition(modes.getAdapter().getItemCount() - 1); // down to the refund modes (credits is the default)
        show(refundScreen).findViewById(R.id.order_return_checkbox).performClick(); // the return terms
        refundScreen.findViewById(R.id.order_return_select_refund_button).performClick();
        show(refundScreen);
        Intent done = shadowOf(refundScreen).getNextStartedActivity();
        assertTrue(String.valueOf(done), done != null && done.getComponent().getClassName().endsWith(".OrderReturnConfirmationActivity"));
        String order = OrderTestSupport.get(server, "order/v7/" + orderId);
        assertTrue(order, order.contains("\"orderStatusCode\":\"RETURNED\""));
    }

    /** The address screen's continue button (bound by its data binding; it has no id). */
    private static View button(View v) {
        if (v instanceof CustomButton) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = button(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
