/*
 * Places one order on a local ShopServer, then opens the app from a rating deep link whose id
 * names no order of that shopper. The opened activity must hold a fragment tagged "error" and show
 * the server's invalid-link message.
 */
package in.zennobex.android.ratings;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.orders.OrderTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/** Rules: a rating link that names no order of the shopper opens the error page with the server's message. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RatingsRulesTest {

    private ShopServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void unknownRatingLinkShowsTheErrorPage() throws Exception {
        server = ShopServer.start(0);
        AppTestSupport.startApp(server);
        OrderTestSupport.signIn(server);
        // The order id is used only to build a rating id 999 past it, R plus (orderId + 999). The
        // link is well formed yet matches no order placed here; RatingsTest uses R plus the order
        // id itself.
        long orderId = OrderTestSupport.placeOrder(server, "2001-3-4Y");

        // As the delivery e-mail's link opens the app.
        FragmentActivity ratings = (FragmentActivity) AppTestSupport.launch(
                Uri.parse("zennobex://productrating?ratingId=R" + (orderId + 999) + "&source=email"));
        assertNotNull(ratings.getSupportFragmentManager().findFragmentByTag("error"));
        String shown = AppTestSupport.texts(ratings.getWindow().getDecorView());
        assertTrue(shown, shown.contains("This rating link is not valid"));
    }
}
