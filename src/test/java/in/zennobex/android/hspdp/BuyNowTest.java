/*
 * Buys now from the new product page and checks the result. The Buy now tap opens the same size
 * sheet as Add to bag, and the picked size is confirmed. The server's cart is then checked for
 * that sku marked as added from buy now. Last, the intent the page started is checked to lead to
 * the home screen with its tab and origin extras.
 */
package in.zennobex.android.hspdp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.R;
import in.zennobex.android.activity.HomePageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/** Buy now from the new product page: the size picked goes to the server as an instant checkout, then the bag opens. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BuyNowTest {

    private ShopServer server;

    @Before
    public void start() throws Exception {
        server = ShopServer.start(0);
        AppTestSupport.startApp(server);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void buyNowWithASizeChecksOutThatSizeAndOpensTheBag() throws Exception {
        Activity pdp = PdpScreens.open(PdpScreens.NEW_PAGE + "2001");
        AppTestSupport.tap(pdp, pdp.findViewById(R.id.buyNowBtn));
        View sheet = PdpScreens.sheet(pdp, "SizeSelectionDialog");
        AppTestSupport.tap(pdp, sheet, "5-6 Y");
        AppTestSupport.tap(pdp, sheet.findViewById(R.id.actionBtn));
        String cart = PdpScreens.get(server, "shopping-cart/v5");
        // addFrom is what tells this line apart from an ordinary add to bag.
        assertTrue(cart, cart.contains("\"sku\":\"2001-5-6Y\"") && cart.contains("\"addFrom\":\"BUY_NOW\""));
        // getNextStartedActivity removes the intent from Robolectric's queue, so it can be read
        // only once.
        Intent next = shadowOf(pdp).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), next.getComponent().getClassName());
        // HOME_TAB must be 4; -1 is only the default getIntExtra returns when the extra is
        // missing.
        assertEquals(4, next.getIntExtra("HOME_TAB", -1));
        // The origin is compared with the buy_now string resource, not a literal, so it follows
        // the resource.
        assertEquals(pdp.getString(R.string.buy_now), next.getStringExtra("FROM_LOCATION"));
    }
}
