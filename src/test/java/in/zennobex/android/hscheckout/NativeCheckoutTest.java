package in.zennobex.android.hscheckout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import in.dortarix.services.HyperServices;
import in.zennobex.android.AppTestSupport;
import in.zennobex.android.R;
import in.zennobex.android.activity.OrderConfirmationActivityNew;
import in.zennobex.android.hscart.CartScreens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/**
 * The shopper, with her store credits applied to the bag, picks her other address (no cash on delivery there) from
 * the checkout sheet, which then offers paying online only, the credits taken off; a pay-online order from the sheet
 * uses the credits and goes to the payment screen; the gateway charges, the server first holds the payment as pending
 * and the payment-status worker polls it until the server confirms it, then the order's confirmation opens.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NativeCheckoutTest {

    private ShopServer server;

    @After
    public void stopServer() {
        HyperServices.setProcessOutcome(true, "api_failure");
        server.stop();
    }

    @Test
    public void pendingPaymentTheServerConfirmsReachesTheConfirmation() throws Exception {
        server = ShopServer.start(0);
        AppTestSupport.startApp(server);
        CartScreens.signIn(server);
        CartScreens.bag(server, "2001-3-4Y", 1);
        // She has her \u20b9200 store credits applied to the bag (as the legacy checkout's credits tick does).
        CartScreens.call(server, "POST", "credit/v2/STORE", null);
        Activity home = CartScreens.openBag();
        View sheet = CartScreens.checkout(home);
        // The shopper has it delivered to her other address, picked from the sheet.
        AppTestSupport.tap(home, sheet, "Asha, 12, Palm Grove Road, Andheri West Near City Park, Mumbai, Maharashtra 400 001");
        Activity addresses = AppTestSupport.next(home);
        AppTestSupport.tap(addresses, "4th Floor, 88 Residency Road, Bengaluru, Karnataka - 560001");
        AppTestSupport.tap(addresses, addresses.getString(R.string.continue_text));
        // Bengaluru allows no cash on delivery: the sheet offers what the review for it answers, paying online.
        AppTestSupport.until(() -> AppTestSupport.texts(sheet).contains("Not available for this address\n"));
        String options = AppTestSupport.texts(sheet);
        assertTrue(options, options.contains("Bengaluru, Karnataka 560 001\n") && options.contains("Not available for this address\n") && !options.contains("Place order"));
        // The credits row shows them ticked and the button what is left to pay; the order from the button uses them.
        assertTrue(options, options.contains("Use \u20b9200 credits\n"));
        AppTestSupport.tap(home, sheet, "Pay \u20b9699");

        long orderId = server.orderIds().get(0);
        server.setPaymentResult(orderId, "PENDING");
        HyperServices.setProcessOutcome(false, "charged");
        Activity payment = AppTestSupport.next(home);
        assertTrue("no confirmation while the payment is pending", shadowOf(payment).peekNextStartedActivity() == null);
        // The bank confirms the payment while the worker polls.
        server.setPaymentResult(orderId, "SUCCESS");
        AppTestSupport.until(() -> shadowOf(payment).peekNextStartedActivity() != null);

        Activity page = AppTestSupport.until(AppTestSupport.next(payment), "Paid online");
        assertEquals(OrderConfirmationActivityNew.class, page.getClass());
        String confirmation = AppTestSupport.texts(page.getWindow().getDecorView());
        assertTrue(confirmation, confirmation.contains("Floral Tiered Party Dress\n") && confirmation.contains("\u20b9699\n"));
    }
}
