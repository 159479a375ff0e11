package in.zennobex.android.orders;

import static in.zennobex.android.orders.OrderTestSupport.show;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import in.zennobex.android.R;
import in.zennobex.android.activity.OrderCancelActivity;
import in.zennobex.android.activity.OrderDetailsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import standin.server.ShopServer;

/** Job 29: the cancel action of a placed order's details cancels the item on the server. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "h1600dp")
public class OrderCancelTest {

    private ShopServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void cancelledItemIsCancelledOnTheServer() throws Exception {
        server = ShopServer.start(0);
        OrderTestSupport.startApp(server);
        OrderTestSupport.placeOrder(server, "2001-3-4Y");
        String orderId = String.valueOf(server.orderIds().get(0));

        Activity details = show(Robolectric.buildActivity(OrderDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                OrderDetailsActivity.class).putExtra("MY_ORDERS_ORDER_ID", orderId)).setup().get());
        details.findViewById(R.id.return_cancel_layout).performClick();
        Intent next = shadowOf(details).getNextStartedActivity();
        Activity cancel = show(Robolectric.buildActivity(OrderCancelActivity.class, next).setup().get());

        cancel.findViewById(R.id.clickArea).performClick(); // the item
        swipe(cancel); // without a reason, the swipe asks for one
        ListView reasons = ShadowDialog.getLatestDialog().findViewById(R.id.orderCancelReasonDialogListView);
        reasons.performItemClick(reasons.getChildAt(0), 0, 0);
        swipe(show(cancel));
        show(cancel);
        assertTrue(cancel.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(cancel).getResultCode());
        assertTrue(OrderTestSupport.get(server, "order/v7/" + orderId).contains("\"orderStatusCode\":\"CANCELLED\""));
    }

    private static void swipe(Activity cancel) {
        ((ViewPager) cancel.findViewById(R.id.swipePager)).setCurrentItem(0);
    }
}
