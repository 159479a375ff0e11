package in.zennobex.android.ratings;

import static in.zennobex.android.orders.OrderTestSupport.show;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import in.zennobex.android.orders.OrderTestSupport;
import in.zennobex.android.ui.ratings.RatingsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.HashMap;
import standin.server.ShopServer;

/** Job 36 rules: a rating link that names no order of the shopper opens the error page with the server's message. */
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
        OrderTestSupport.startApp(server);
        OrderTestSupport.placeOrder(server, "2001-3-4Y");

        HashMap<String, Object> params = new HashMap<>();
        params.put("ratingId", "R" + (server.orderIds().get(0) + 999));
        params.put("source", "email");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RatingsActivity.class).putExtra("INTENT_EXTRA_PARAM", params);
        FragmentActivity ratings = (FragmentActivity) show(Robolectric.buildActivity(RatingsActivity.class, intent).setup().get());
        assertNotNull(ratings.getSupportFragmentManager().findFragmentByTag("error"));
        String shown = OrderTestSupport.texts(ratings.getWindow().getDecorView());
        assertTrue(shown, shown.contains("This rating link is not valid"));
    }
}
