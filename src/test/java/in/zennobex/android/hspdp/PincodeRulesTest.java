package in.zennobex.android.hspdp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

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
 * Pincode rules of the delivery check: a pincode that is not six digits (or all zeros) is refused in the sheet and
 * never sent; a well-formed pincode the shop does not deliver to is taken (the server keeps it), but no delivery date
 * or cash on delivery is promised.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PincodeRulesTest {

    private ShopServer server;

    @Before
    public void start() throws Exception {
        server = ShopServer.start(0);
        AppTestSupport.startApp();
        AppTestSupport.useServer(server);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void malformedPincodeIsRefusedAndUndeliveredOneGetsNoDate() throws Exception {
        Activity pdp = PdpScreens.open("2001");
        pdp.findViewById(R.id.enterPinCodeBtn).performClick();
        PdpScreens.settle(pdp);
        Fragment sheet = ((FragmentActivity) pdp).getSupportFragmentManager().findFragmentByTag("PincodeDialog");
        View view = sheet.requireView();
        for (String bad : new String[] {"12345", "000000"}) {
            ((EditText) view.findViewById(R.id.pinCodeEd)).setText(bad);
            view.findViewById(R.id.continueBtn).performClick();
            PdpScreens.settle(pdp);
            String error = ((TextView) view.findViewById(R.id.errorMessage)).getText().toString();
            assertTrue(bad + ": " + error, error.equals(pdp.getString(R.string.please_enter_valid_pincode)) && sheet.isAdded());
        }
        assertTrue(PdpScreens.get(server, "shopping-cart/v5").contains("\"deliveryPincode\":{\"pincode\":null"));

        ((EditText) view.findViewById(R.id.pinCodeEd)).setText("999999");
        view.findViewById(R.id.continueBtn).performClick();
        PdpScreens.settle(pdp);
        String cart = PdpScreens.get(server, "shopping-cart/v5");
        assertTrue(cart, !sheet.isAdded() && cart.contains("\"deliveryPincode\":{\"pincode\":\"999999\""));
        String shown = PdpScreens.texts(pdp.getWindow().getDecorView());
        assertFalse(shown, shown.contains("Delivery by ") || shown.contains("Cash on delivery"));
    }
}
