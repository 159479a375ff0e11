package in.zennobex.android.orders;

import static in.zennobex.android.orders.OrderTestSupport.show;
import static org.junit.Assert.assertFalse;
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

/**
 * Job 31 rules: a code that is not on the invoice is refused; the screen says so and stays for another try, and
 * after the third wrong code the field is locked.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ReturnVerifyRulesTest {

    private ShopServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void wrongInvoiceCodeIsRefused() throws Exception {
        server = ShopServer.start(0);
        OrderTestSupport.startApp(server);
        OrderTestSupport.placeOrder(server, "2001-3-4Y");
        long orderId = server.orderIds().get(0);
        server.deliverOrder(orderId);
        AppPreferences.INSTANCE.setFeatureFlagVerifyReturn(true); // as the launcher stores the app config's featureFlags.verifyReturn

        OrderDetailsActivity details = (OrderDetailsActivity) show(Robolectric.buildActivity(OrderDetailsActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra("MY_ORDERS_ORDER_ID", String.valueOf(orderId))).setup().get());
        details.startReturnBeforeDelivery(details.response.subOrderList.get(0), 0);
        Activity verify = show(Robolectric.buildActivity(ReturnVerifyActivity.class, shadowOf(details).getNextStartedActivity()).setup().get());

        String barcode = details.response.orderBarCode;
        String wrong = barcode.endsWith("9999") ? "1234" : "9999";
        ((TextView) verify.findViewById(R.id.otpView)).setText(wrong);
        verify.findViewById(R.id.actionButton).performClick();
        String shown = OrderTestSupport.texts(show(verify).getWindow().getDecorView());
        assertTrue(shown, shown.contains("This code does not match your invoice"));
        assertFalse(verify.isFinishing());
        assertFalse(verify.findViewById(R.id.actionButton).isEnabled()); // the field is cleared for a new code
        assertTrue(verify.findViewById(R.id.otpView).isEnabled());

        for (int attempt = 2; attempt <= 3; attempt++) {
            ((TextView) verify.findViewById(R.id.otpView)).setText(wrong);
            verify.findViewById(R.id.actionButton).performClick();
            show(verify);
        }
        assertFalse(verify.findViewById(R.id.otpView).isEnabled());
        assertFalse(verify.isFinishing());
    }
}
