/*
 * Checks the new product page's pincode sheet against two bad inputs. The same field and error
 * text are reused, so the second pincode is typed over the first. An all-zero pincode must get the
 * local validation message. A pincode the shop does not serve must leave the sheet open with the
 * server's message. The cart read back last must still hold no delivery pincode.
 */
package in.zennobex.android.hspdp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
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

/**
 * Pincode rules of the delivery check: an all-zero pincode is refused in the sheet and never sent; a pincode the
 * shop does not deliver to keeps the sheet open with the server's message, and the server does not keep it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PincodeRulesTest {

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
    public void invalidAndUndeliveredPincodesShowWhyInTheSheet() throws Exception {
        Activity pdp = PdpScreens.open(PdpScreens.NEW_PAGE + "2001");
        AppTestSupport.tap(pdp, pdp.findViewById(R.id.enterPinCodeBtn));
        View sheet = PdpScreens.sheet(pdp, "PincodeDialog");
        EditText field = sheet.findViewById(R.id.pinCodeEd);
        TextView error = sheet.findViewById(R.id.errorMessage);

        AppTestSupport.type(field, "000000");
        AppTestSupport.tap(pdp, sheet.findViewById(R.id.continueBtn));
        // The message is the app's own string resource, which shows the app refused the pincode
        // itself rather than a server reply.
        assertEquals(pdp.getString(R.string.please_enter_valid_pincode), error.getText().toString());

        AppTestSupport.type(field, "123456");
        AppTestSupport.tap(pdp, sheet.findViewById(R.id.continueBtn));
        // isShown is true only if the view and all its ancestors are visible, so this also shows
        // the sheet stayed open.
        assertTrue(error.isShown() && sheet.isShown());
        // This text matches the legacy page's refusal, so both pages show the same server reason.
        assertEquals("Sorry, we do not deliver to 123456 yet", error.getText().toString());
        String cart = PdpScreens.get(server, "shopping-cart/v5");
        // A null pincode means neither of the two refused pincodes was kept.
        assertTrue(cart, cart.contains("\"deliveryPincode\":{\"pincode\":null"));
    }
}
