package in.zennobex.android.ratings;

import static in.zennobex.android.orders.OrderTestSupport.show;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import in.zennobex.android.R;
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

/** Job 36: the rating link of a delivered order: five stars for its item, then the review is submitted to the server. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RatingsTest {

    private ShopServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void ratedItemIsSavedOnTheServer() throws Exception {
        server = ShopServer.start(0);
        OrderTestSupport.startApp(server);
        OrderTestSupport.placeOrder(server, "2001-3-4Y");
        long orderId = server.orderIds().get(0);
        server.deliverOrder(orderId);

        // As the delivery e-mail's link (deepLinkProductRating) opens it: its query as INTENT_EXTRA_PARAM.
        HashMap<String, Object> params = new HashMap<>();
        params.put("ratingId", "R" + orderId);
        params.put("source", "email");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RatingsActivity.class).putExtra("INTENT_EXTRA_PARAM", params);
        Activity ratings = show(Robolectric.buildActivity(RatingsActivity.class, intent).setup().get());
        ViewGroup stars = ratings.findViewById(R.id.custom_rating_bar);
        stars.getChildAt(4).findViewById(R.id.rating_bar_item).performClick();
        show(ratings).findViewById(R.id.submit_feedback_button).performClick();
        show(ratings);

        String saved = OrderTestSupport.get(server, "productratings?ratingId=R" + orderId);
        assertTrue(saved, saved.contains("\"isRated\":true") && saved.contains("\"rating\":5"));
    }
}
