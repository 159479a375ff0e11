/*
 * Adds to the bag from the new product page and checks the result. The Add to bag tap must open
 * the sheet tagged SizeSelectionDialog. There a size is picked and confirmed with the sheet's
 * action button. The server's cart is then read back over HTTP, and the page's button label and
 * bag badge are compared with the one line added.
 */
package in.zennobex.android.hspdp;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/** Add to cart from the new product page: "Add to bag" asks for a size, and the size picked goes into the server's cart. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AddToCartTest {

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
    public void addToBagWithASizePutsTheLineInTheServersCart() throws Exception {
        Activity pdp = PdpScreens.open(PdpScreens.NEW_PAGE + "2001");
        // Tapped with no size chosen, the button opens the size sheet, which PdpScreens.sheet
        // asserts is showing.
        AppTestSupport.tap(pdp, pdp.findViewById(R.id.addToBagBtn));
        View sheet = PdpScreens.sheet(pdp, "SizeSelectionDialog");
        AppTestSupport.tap(pdp, sheet, "3-4 Y");
        AppTestSupport.tap(pdp, sheet.findViewById(R.id.actionBtn));
        String cart = PdpScreens.get(server, "shopping-cart/v5");
        // The comma after 1 stops a quantity such as 10 or 12 from matching.
        assertTrue(cart, cart.contains("\"sku\":\"2001-3-4Y\"") && cart.contains("\"quantity\":1,"));
        // The page then offers the bag and counts the line on its bag icon.
        String button = ((TextView) pdp.findViewById(R.id.addToBagBtn)).getText().toString();
        String badge = ((TextView) pdp.findViewById(R.id.cartQuantity)).getText().toString();
        // The message joins both values, so a failure shows what the page had on the button and
        // the badge.
        assertTrue(button + " / " + badge, button.equals(pdp.getString(R.string.go_to_bag_txt)) && badge.equals("1"));
    }
}
