/*
 * Places a two-item order, delivers it and taps the dress's fifth star on the order details to
 * open its ratings page. The test checks that the page names the dress and that every header
 * circle has a picture. It moves to the other item with Next and checks that item's stars are on
 * screen and spaced apart, then submits. The server must then hold the rating as rated with 5, the
 * page must show Done, and Rate the next product must show stars again.
 */
package in.zennobex.android.ratings;

import static in.zennobex.android.AppTestSupport.next;
import static in.zennobex.android.AppTestSupport.tap;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.R;
import in.zennobex.android.orders.OrderTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/**
 * Five stars on a delivered item of the order details open its rating, which is submitted to the server; the
 * thank-you page's buttons show the server's labels and its next-product button opens the order's other item.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w900dp-h1600dp")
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
        AppTestSupport.startApp(server);
        OrderTestSupport.signIn(server);
        long orderId = OrderTestSupport.placeOrder(server, "2001-3-4Y", "2006-7-8Y");
        server.deliverOrder(orderId);

        Activity details = OrderTestSupport.details("Floral Tiered Party Dress");
        ViewGroup stars = details.findViewById(R.id.custom_rating_bar);
        // Child 4 is the fifth star, counting from zero; the tap goes to the rating_bar_item
        // inside it.
        tap(details, stars.getChildAt(4).findViewById(R.id.rating_bar_item));
        Activity ratings = next(details);
        // until is given the page and the expected title and hands the page back, so its text is
        // collected after that step.
        String review = AppTestSupport.texts(AppTestSupport.until(ratings, "Little Bloom Party Dress").getWindow().getDecorView());
        assertTrue(review, review.contains("Little Bloom Party Dress"));
        ViewGroup circles = ratings.findViewById(R.id.product_header);
        for (int i = 0; i < circles.getChildCount(); i++) {
            assertTrue("header circle " + i, ((ImageView) circles.getChildAt(i).findViewById(R.id.product_header_image)).getDrawable() != null);
        }
        tap(ratings, ratings.getString(R.string.next)); // to the order's other item, which stays unrated
        review = AppTestSupport.texts(ratings.getWindow().getDecorView());
        assertTrue(review, review.contains("Tiny Trek Slim Jeans") && !review.contains("Little Bloom"));
        View unrated = ratings.findViewById(R.id.custom_rating_bar); // its stars, under its picture, are on screen
        assertTrue("no stars laid out", unrated != null);
        int[] at = new int[2];
        unrated.getLocationInWindow(at);
        // The bar must be shown and its bottom edge must fit in the decor view. For example, a top
        // of 1450 and a height of 120 give 1570, which must not exceed the decor view's height.
        assertTrue("stars at " + at[1], unrated.isShown() && at[1] + unrated.getHeight() <= ratings.getWindow().getDecorView().getHeight());
        ViewGroup row = (ViewGroup) unrated; // the five stars stand apart, not as one block
        // The comparison is strict, so touching stars, where the first's right equals the second's
        // left, fail; at least one pixel must separate them.
        assertTrue(row.getChildAt(0).getRight() + " / " + row.getChildAt(1).getLeft(), row.getChildAt(0).getRight() < row.getChildAt(1).getLeft());
        tap(ratings, ratings.getString(R.string.review_submit));

        // The rating id is R followed by the order id.
        String saved = OrderTestSupport.get(server, "productratings?ratingId=R" + orderId);
        assertTrue(saved, saved.contains("\"isRated\":true") && saved.contains("\"rating\":5"));
        String shown = AppTestSupport.texts(ratings.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Done"));
        tap(ratings, "Rate the next product");
        assertTrue("the next product's stars", ratings.findViewById(R.id.custom_rating_bar).isShown());
    }
}
