/*
 * Opens product 2001 and taps add to bag to bring up the size sheet, then checks the sheet's stock
 * labels. It picks the sold-out size and confirms two things: the sheet's action button stays
 * disabled, and the server's cart is still empty.
 */
package in.zennobex.android.hspdp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/** Size rule of add to bag: the size sheet marks low and sold-out sizes, and a sold-out size cannot be added. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SoldOutSizeTest {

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
    public void soldOutSizeCannotBeAdded() throws Exception {
        Activity pdp = PdpScreens.open(PdpScreens.NEW_PAGE + "2001");
        AppTestSupport.tap(pdp, pdp.findViewById(R.id.addToBagBtn));
        // The returned sheet view scopes the later text read, tap and button lookup to the sheet
        // rather than the page.
        View sheet = PdpScreens.sheet(pdp, "SizeSelectionDialog");
        String offered = AppTestSupport.texts(sheet);
        assertTrue(offered, offered.contains("Only 2 left") && offered.contains("Sold out"));
        // Tapping inside the sheet keeps the match off any "7-8 Y" label elsewhere on the page.
        AppTestSupport.tap(pdp, sheet, "7-8 Y");
        assertFalse(sheet.findViewById(R.id.actionBtn).isEnabled());
        // The cart is read from the server rather than the screen, so the check shows that no add
        // request got through.
        String cart = PdpScreens.get(server, "shopping-cart/v5");
        assertTrue(cart, cart.contains("\"isCartEmpty\":true"));
    }
}
