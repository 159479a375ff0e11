package in.zennobex.android.orders;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.ui.orders.OrdersMainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/** Job 27 rule: a signed-in shopper with no orders gets the empty state instead of a list. */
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
        OrderTestSupport.startApp(server);
        OrderTestSupport.call(server, "customer/validate-sendotp", "{\"loginId\":\"9876543210\",\"otpReason\":\"SIGN_IN\"}");
        OrderTestSupport.call(server, "customer/verifyotp-delegate", "{\"loginId\":\"9876543210\",\"otp\":\"" + server.lastOtp("9876543210") + "\"}");

        Activity orders = OrderTestSupport.show(Robolectric.buildActivity(OrdersMainActivity.class, OrdersMainActivity.newIntent(
                RuntimeEnvironment.getApplication(), "", false, OrdersMainActivity.OpenScreen.LISTING)).setup().get());
        assertEquals(View.VISIBLE, orders.findViewById(R.id.emptyOrdersContainer).getVisibility());
        assertEquals(View.GONE, orders.findViewById(R.id.dotLoader).getVisibility());
        assertEquals(0, ((RecyclerView) orders.findViewById(R.id.ordersListingView)).getAdapter().getItemCount());
    }
}
