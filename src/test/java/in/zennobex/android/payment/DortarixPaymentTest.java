package in.zennobex.android.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonParser;

import in.dortarix.services.HyperServices;
import in.zennobex.android.activity.OrderConfirmationActivityNew;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/**
 * Job 18: a prepaid order paid on the Dortarix payment screen, opened as the guest checkout opens it (the
 * payment-page session of the order's record in "dortarixResponse", ORDER_ID): the SDK reports its result, the
 * screen asks the server for the payment status, and a paid order goes on to its confirmation page (result 1999).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DortarixPaymentTest {

    private ShopServer server;

    @After
    public void stopServer() {
        HyperServices.setProcessOutcome(true, "api_failure");
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void paidOrderGoesToItsConfirmation() throws Exception {
        server = ShopServer.start(0);
        PayTestSupport.startApp(server);
        long orderId = JsonParser.parseString(PayTestSupport.placeOrder(server, "POL")).getAsJsonObject().get("recordId").getAsLong();
        // The shopper pays: the gateway charges and the server then holds the payment.
        HyperServices.setProcessOutcome(false, "charged");
        server.setPaymentResult(orderId, "SUCCESS");
        PaymentStateActivity screen = PayTestSupport.paymentScreen(orderId);
        PayTestSupport.settle();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(OrderConfirmationActivityNew.class.getName(), next.getComponent().getClassName());
        assertEquals(orderId, next.getLongExtra(OrderConfirmationActivityNew.EXTRA_ORDER_ID, 0));
        assertEquals(1999, shadowOf(screen).getResultCode());
    }
}
