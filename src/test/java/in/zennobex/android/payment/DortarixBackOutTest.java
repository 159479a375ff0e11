package in.zennobex.android.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import com.google.gson.JsonParser;

import in.dortarix.services.HyperServices;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/**
 * Job 18: a shopper who backs out of the gateway's screen is taken back to the checkout with the order id
 * (result 2000).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DortarixBackOutTest {

    private ShopServer server;

    @After
    public void stopServer() {
        HyperServices.setProcessOutcome(true, "api_failure");
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void backingOutReturnsTheOrderToTheCheckout() throws Exception {
        server = ShopServer.start(0);
        PayTestSupport.startApp(server);
        long orderId = JsonParser.parseString(PayTestSupport.placeOrder(server, "POL")).getAsJsonObject().get("recordId").getAsLong();
        HyperServices.setProcessOutcome(true, "backpressed");
        PaymentStateActivity screen = PayTestSupport.paymentScreen(orderId);
        PayTestSupport.settle();

        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(2000, shadowOf(screen).getResultCode());
        assertEquals(orderId, shadowOf(screen).getResultIntent().getLongExtra("ORDER_ID", 0));
        assertTrue(screen.isFinishing());
    }
}
