package in.zennobex.android.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import com.google.gson.JsonParser;

import in.zennobex.android.api.response.Error;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/**
 * Job 18's failure path: the gateway fails the payment (the stand-ins' default), the server holds the order
 * unpaid, and the payment screen hands the server's error back to the checkout (result 1997, "errorData").
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DortarixUnpaidTest {

    private ShopServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void unpaidOrderReturnsTheServersError() throws Exception {
        server = ShopServer.start(0);
        PayTestSupport.startApp(server);
        long orderId = JsonParser.parseString(PayTestSupport.placeOrder(server, "POL")).getAsJsonObject().get("recordId").getAsLong();
        PaymentStateActivity screen = PayTestSupport.paymentScreen(orderId);
        PayTestSupport.settle();

        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(1997, shadowOf(screen).getResultCode());
        Error error = (Error) shadowOf(screen).getResultIntent().getSerializableExtra("errorData");
        assertEquals("Payment was not completed", error.getErrorMessage());
        assertTrue(screen.isFinishing());
    }
}
