/*
 * Opens the orders list twice in one test. First, with no orders, it checks the toolbar title's
 * place, the empty message and image, and a Shop now that opens home. Then, with 21 orders placed,
 * it checks the newest order's items and that the empty block is hidden, and swipes the list up
 * until the oldest order, past the first page of 20, shows. The placement order matters: the plush
 * toy is placed first, so it is the oldest.
 */
package in.zennobex.android.orders;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/**
 * The Account tab's orders row lists the signed-in shopper's placed orders; with none it offers Shop now,
 * and past the first page of 20 it loads the next when scrolled to its end.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h891dp") // a screen tall enough for both items' cards
public class OrdersListTest {

    private ShopServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void placedOrderShowsInTheList() throws Exception {
        server = ShopServer.start(0);
        AppTestSupport.startApp(server);
        OrderTestSupport.signIn(server);

        // No orders yet: a message and a labelled Shop now, which opens home.
        Activity none = OrderTestSupport.orders();
        // The title "My Orders" sits inside the toolbar, in from its start edge, not in the screen's corner.
        View toolbar = none.findViewById(R.id.toolbar);
        View title = none.findViewById(R.id.toolbarTitle);
        // The title's left and top must be above 0 and its bottom above the toolbar's bottom, so
        // it sits within the bar and not at (0, 0).
        assertTrue(title.getLeft() + "," + title.getTop() + " in " + toolbar.getHeight(),
                title.getLeft() > 0 && title.getTop() > 0 && title.getBottom() < toolbar.getBottom());
        String empty = AppTestSupport.texts(none.getWindow().getDecorView());
        assertTrue(empty, empty.contains(none.getString(R.string.no_orders)));
        // Above the message a placeholder image shows, not an empty 0x0 view.
        ImageView image = none.findViewById(R.id.emptyLayout).findViewById(R.id.imageView);
        // A drawable alone is not enough: width and height above 0 catch an image view laid out
        // empty.
        assertTrue("no empty-state image", image.isShown() && image.getDrawable() != null && image.getWidth() > 0 && image.getHeight() > 0);
        TextView shopNow = none.findViewById(R.id.myOrdersShopNowBtn);
        assertTrue(empty, none.getString(R.string.shop_now).contentEquals(shopNow.getText()));
        AppTestSupport.tap(none, shopNow);
        Activity home = AppTestSupport.next(none);
        // Home is recognised by the class name held in the home_page string resource.
        assertTrue(home.toString(), home.getClass().getName().equals(none.getString(R.string.home_page)));

        // 21 orders, 22 rows: the oldest (a plush toy) is only on the list's second page.
        OrderTestSupport.placeOrder(server, "2010-OS");
        for (int i = 0; i < 19; i++) {
            OrderTestSupport.placeOrder(server, i < 10 ? "2003-3-4Y" : "2011-OS");
        }
        OrderTestSupport.placeOrder(server, "2001-3-4Y", "2006-7-8Y");

        Activity orders = OrderTestSupport.orders();
        String shown = AppTestSupport.texts(orders.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Floral Tiered Party Dress") && shown.contains("Slim Fit Denim Jeans"));
        // Labels and values sit on their own lines in the joined texts, so one row must show
        // quantity 1 and then size 3-4 Y in that order.
        String qtyAndSize = orders.getString(R.string.item_quantity) + "\n1\n" + orders.getString(R.string.size_semicolon) + "\n3-4 Y";
        assertTrue(shown, shown.contains(qtyAndSize));
        // The empty state's "Shop now" block shows only with no orders, not over the list.
        assertFalse(orders.findViewById(R.id.emptyLayout).isShown());

        // A finger pushes the list up until its end; the next page then shows the 21st order.
        RecyclerView list = orders.findViewById(R.id.ordersListingView);
        // At most 60 swipes, stopping once the plush toy is found; each swipe settles the screen
        // so a newly loaded page can show before the next search.
        for (int i = 0; i < 60 && AppTestSupport.find(list, "Cuddly Bear Plush Toy") == null; i++) {
            OrderTestSupport.swipeUp(orders, list);
        }
        assertTrue(AppTestSupport.texts(list), AppTestSupport.find(list, "Cuddly Bear Plush Toy") != null);
    }
}
