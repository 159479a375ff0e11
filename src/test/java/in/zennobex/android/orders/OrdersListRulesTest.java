/*
 * Signs a shopper in with no orders and opens the orders list. The empty container must be
 * visible, the loader gone and the list's adapter empty.
 */
package in.zennobex.android.orders;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/** Rule: a signed-in shopper with no orders gets the empty state instead of a list. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OrdersListRulesTest {

    private ShopServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void noOrdersShowsTheEmptyState() throws Exception {
        server = ShopServer.start(0);
        AppTestSupport.startApp(server);
        OrderTestSupport.signIn(server);

        Activity orders = OrderTestSupport.orders();
        assertEquals(View.VISIBLE, orders.findViewById(R.id.emptyOrdersContainer).getVisibility());
        // With the loader gone, loading has finished, so the visible empty container is the loaded
        // result and not a pause before rows arrive.
        assertEquals(View.GONE, orders.findViewById(R.id.dotLoader).getVisibility());
        assertEquals(0, ((RecyclerView) orders.findViewById(R.id.ordersListingView)).getAdapter().getItemCount());
    }
}
