package in.zennobex.android.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.R;
import in.zennobex.android.hscart.CartScreens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/** Job 47 rule: when the order's confirmation cannot be loaded, the thank-you page still confirms the order by its number. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OrderConfirmationFallbackTest {

    private ShopServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void unloadableConfirmationFallsBackToTheOrderNumber() throws Exception {
        server = ShopServer.start(0);
        AppTestSupport.startApp(server);
        CartScreens.signIn(server);
        // An order id the server has no confirmation for (it answers 404), handed over as CodOrderCallback does.
        long orderId = 5000042L;
        Activity checkout = Robolectric.buildActivity(Activity.class).setup().get();
        OrderConfirmationActivityNew.launchWithDefaults(checkout, orderId, "HS" + orderId, "HOME", null, 0, false);
        Activity page = AppTestSupport.next(checkout);

        String shown = AppTestSupport.texts(page.getWindow().getDecorView());
        assertTrue(shown, shown.contains(page.getString(R.string.all_done_)));
        assertTrue(shown, shown.contains(page.getString(R.string.order_number_placeholder, String.valueOf(orderId))));
        assertFalse(shown, shown.contains("Thank you!"));
    }
}
