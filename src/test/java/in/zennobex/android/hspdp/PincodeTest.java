/*
 * Enters a pincode in the new product page's pincode sheet and checks that the page then shows the
 * pincode, a delivery estimate and cash-on-delivery availability from the server.
 */
package in.zennobex.android.hspdp;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/** Delivery check on the new product page: a pincode entered in the pincode sheet brings the server's delivery estimate. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PincodeTest {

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
    public void pincodeEnteredShowsTheDeliveryEstimate() throws Exception {
        Activity pdp = PdpScreens.open(PdpScreens.NEW_PAGE + "2001");
        AppTestSupport.tap(pdp, pdp.findViewById(R.id.enterPinCodeBtn));
        View sheet = PdpScreens.sheet(pdp, "PincodeDialog");
        AppTestSupport.type((EditText) sheet.findViewById(R.id.pinCodeEd), "400001");
        AppTestSupport.tap(pdp, sheet.findViewById(R.id.continueBtn));
        String shown = AppTestSupport.texts(pdp.getWindow().getDecorView());
        // Only the "Delivery by " prefix is matched, so the check holds whatever date the estimate
        // gives.
        assertTrue(shown, shown.contains("400001") && shown.contains("Delivery by ") && shown.contains("Cash on delivery available"));
    }
}
