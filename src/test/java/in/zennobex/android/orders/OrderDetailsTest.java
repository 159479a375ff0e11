package in.zennobex.android.orders;

import static in.zennobex.android.AppTestSupport.next;
import static in.zennobex.android.AppTestSupport.tap;
import static in.zennobex.android.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.R;
import in.zennobex.android.activity.HSWebviewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/**
 * An order opened from the orders list shows its items and address; an item's Track shows its milestones and the
 * order's other item, whose picture opens its tracking; the foot's help rows open the help center and the dialler;
 * once delivered, the item's rating stars stand apart.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w900dp-h1600dp") // a screen tall enough for both items and the address and help rows below them
public class OrderDetailsTest {

    private ShopServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void trackShowsTheItemsMilestones() throws Exception {
        server = ShopServer.start(0);
        AppTestSupport.startApp(server);
        OrderTestSupport.signIn(server);
        long orderId = OrderTestSupport.placeOrder(server, "2001-3-4Y", "2006-7-8Y");

        Activity details = OrderTestSupport.details("Floral Tiered Party Dress");
        String shown = texts(details.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Floral Tiered Party Dress") && shown.contains("Slim Fit Denim Jeans"));
        assertTrue(shown, shown.contains("Palm Grove Road"));
        // The shipment's header holds its two lines of text, no blank band below them, inset as its item rows are.
        View number = details.findViewById(R.id.orderDetailsShipmentNumberTextView);
        View header = (View) details.findViewById(R.id.shipment_info).getParent();
        assertTrue(header.getHeight() + " / " + number.getHeight(), header.getHeight() < 3 * number.getHeight());
        int[] numberAt = new int[2];
        int[] imageAt = new int[2];
        number.getLocationInWindow(numberAt);
        details.findViewById(R.id.orderDetailsShipmentProductImageView).getLocationInWindow(imageAt);
        assertEquals(imageAt[0], numberAt[0]);
        // The footer's delivery address is inset as the item rows are, not on the screen's edge.
        int[] addressAt = new int[2];
        details.findViewById(R.id.shipping_address).getLocationInWindow(addressAt);
        assertEquals(imageAt[0], addressAt[0]);

        tap(details, details.getString(R.string.order_details_track));
        Activity tracking = next(details);
        shown = texts(tracking.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Order placed") && shown.contains("Shipped") && shown.contains("Delivered"));
        // The order's other item shows below the milestones.
        ViewGroup others = tracking.findViewById(R.id.other_shipment_item_recyclerview);
        assertTrue("other shipments not shown", others.isShown() && others.getChildCount() == 1);
        // Its picture opens that item's tracking.
        tap(tracking, ((ViewGroup) others.getChildAt(0)).getChildAt(0));
        Activity other = next(tracking);
        String otherId = other.getIntent().getStringExtra("INTENT_EXTRA_ID");
        assertTrue(otherId, otherId != null && !otherId.equals(tracking.getIntent().getStringExtra("INTENT_EXTRA_ID")));
        assertTrue(texts(other.getWindow().getDecorView()).contains("Order placed"));

        tap(details, details.getString(R.string.account_item_text_help_section));
        Activity help = next(details);
        assertEquals(HSWebviewActivity.class, help.getClass());
        assertTrue(help.getIntent().getStringExtra("WEB_URL"), help.getIntent().getStringExtra("WEB_URL").contains("/helpcenter/"));
        tap(details, details.getString(R.string.contact_us));
        assertEquals(Intent.ACTION_DIAL, shadowOf(details).getNextStartedActivity().getAction());

        server.deliverOrder(orderId); // once delivered, the item's five rating stars stand apart, not as one block
        ViewGroup stars = OrderTestSupport.details("Floral Tiered Party Dress").findViewById(R.id.custom_rating_bar);
        assertTrue(stars.getChildAt(0).getRight() + " / " + stars.getChildAt(1).getLeft(), stars.getChildAt(0).getRight() < stars.getChildAt(1).getLeft());
    }
}
