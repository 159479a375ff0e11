/*
 * Opens the legacy guest checkout through GuestCheckoutTest and fires its payViaDortaRix event
 * twice, setting the HyperServices outcome before each run. The backed-out run must finish the
 * payment screen with result 2000. That result is handed back to the checkout, after which the
 * server's bag again holds SKU 2001-3-4Y. In the charged run, once the server marks the second
 * order's payment SUCCESS, the screen must open OrderConfirmationActivityNew for that order and
 * finish with 1999.
 */
package in.zennobex.android.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.facebook.react.bridge.JavaOnlyMap;

import in.dortarix.services.HyperServices;
import in.zennobex.android.AppTestSupport;
import in.zennobex.android.activity.GuestCheckoutTest;
import in.zennobex.android.activity.OrderConfirmationActivityNew;
import in.zennobex.android.activity.ReviewGuestCheckoutActivity;
import in.zennobex.android.hscart.CartScreens;

import net.mischneider.MSREventBridgeReceiverCallback;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/**
 * The DortaRix payment screen, which only the legacy checkout opens (its React page's "payViaDortaRix", see
 * GuestCheckoutTest): a shopper who backs out of the gateway gets the order failed on the server and the bag back;
 * paying again, the gateway charges, the server holds the payment, and the order's confirmation opens.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DortarixPaymentTest {

    private ShopServer server;

    @After
    public void stopServer() {
        // setProcessOutcome is static, so the outcome is reset after every test; a value set here
        // would otherwise carry into later tests in the same JVM.
        HyperServices.setProcessOutcome(true, "api_failure");
        server.stop();
    }

    /**
     * Ignores both answers, because results are read from the server and the activities rather
     * than from what the checkout sends back to its page.
     */
    private final MSREventBridgeReceiverCallback page = new MSREventBridgeReceiverCallback() {
        @Override
        public void onSuccess(Object data) {
        }

        @Override
        public void onFailure(Object error) {
        }
    };

    @Test
    public void backingOutGivesTheBagBackThenPayingConfirmsTheOrder() throws Exception {
        server = ShopServer.start(0);
        ReviewGuestCheckoutActivity checkout = GuestCheckoutTest.openCheckout(server, page);
        HyperServices.setProcessOutcome(true, "backpressed");
        checkout.onEventCallback("payViaDortaRix", JavaOnlyMap.of("credits", false), page);
        PaymentStateActivity screen = AppTestSupport.next(AppTestSupport.settle(checkout));
        assertEquals(2000, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
        // Robolectric does not deliver an activity's result by itself, so the screen's code and
        // intent are passed to the checkout by hand before it settles.
        shadowOf(checkout).receiveResult(screen.getIntent(), 2000, shadowOf(screen).getResultIntent());
        AppTestSupport.settle(checkout);
        assertTrue(CartScreens.call(server, "GET", "shopping-cart/v5", null).contains("2001-3-4Y"));

        HyperServices.setProcessOutcome(false, "charged");
        checkout.onEventCallback("payViaDortaRix", JavaOnlyMap.of("credits", false), page);
        AppTestSupport.settle(checkout);
        // Index 1 is the second order the server holds; the first came from the backed-out
        // attempt.
        long orderId = server.orderIds().get(1);
        server.setPaymentResult(orderId, "SUCCESS");
        screen = AppTestSupport.next(checkout);
        Activity thanks = AppTestSupport.until(AppTestSupport.next(screen), "Floral Tiered Party Dress");
        assertEquals(OrderConfirmationActivityNew.class, thanks.getClass());
        assertEquals(orderId, thanks.getIntent().getLongExtra(OrderConfirmationActivityNew.EXTRA_ORDER_ID, 0));
        assertEquals(1999, shadowOf(screen).getResultCode());
    }
}
