package in.zennobex.android.orders;

import static in.zennobex.android.orders.OrderTestSupport.show;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import in.zennobex.android.R;
import in.zennobex.android.activity.OrderDetailsActivity;
import in.zennobex.android.activity.ReturnVerifyActivity;
import in.zennobex.android.common.util.AppPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/** Job 31: a delivered order's return is verified with the code on its invoice before the pickup. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ReturnVerifyTest {

    private ShopServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void invoiceCodeVerifiesTheReturn() throws Exception {
        server = ShopServer.start(0);
        OrderTestSupport.startApp(server);
        OrderTestSupport.placeOrder(server, "2001-3-4Y");
        long orderId = server.orderIds().get(0);
        server.deliverOrder(orderId);
        AppPreferences.INSTANCE.setFeatureFlagVerifyReturn(true); // as the launcher stores the app config's featureFlags.verifyReturn

        OrderDetailsActivity details = (OrderDetailsActivity) show(Robolectric.buildActivity(OrderDetailsActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra("MY_ORDERS_ORDER_ID", String.valueOf(orderId))).setup().get());
        details.startReturnBeforeDelivery(details.response.subOrderList.get(0), 0);
        Intent next = shadowOf(details).getNextStartedActivity();
        Activity verify = show(Robolectric.buildActivity(ReturnVerifyActivity.class, next).setup().get());

        String barcode = details.response.orderBarCode;
        ((TextView) verify.findViewById(R.id.otpView)).setText(barcode.substring(barcode.length() - 4));
        verify.findViewById(R.id.actionButton).performClick();
        show(verify);
        assertTrue(verify.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
    }
}
