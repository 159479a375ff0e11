package in.zennobex.android.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lorsalix.sdk.CheckoutLauncher;
import com.lorsalix.sdk.LorsaLixActivity;
import com.lorsalix.sdk.R;

import in.zennobex.android.api.response.PlaceOrderResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.server.ShopServer;

/**
 * Job 19's refusals: a wrong OTP, incomplete checkout data, an order LorsaLix does not know, a shopper backing out.
 * The SDK needs no app state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LorsalixRulesTest {

    private ShopServer server;
    private final List<String> failures = new ArrayList<>();
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    @Before
    public void startServer() throws Exception {
        server = ShopServer.start(0);
        PayTestSupport.lorsalixUses(server);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private LorsaLixActivity checkout(JSONObject details) throws Exception {
        CheckoutLauncher.getInstance().startCheckout(host, failures::add, details);
        LorsaLixActivity sdk = Robolectric.buildActivity(LorsaLixActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        PayTestSupport.settle();
        return sdk;
    }

    @Test
    public void wrongOtpIsRefused() throws Exception {
        PlaceOrderResponse placed = new Gson().fromJson(PayTestSupport.placeOrder(server, "COD"), PlaceOrderResponse.class);
        LorsaLixActivity sdk = checkout(placed.getGoKiwkDetails());
        String otp = server.lastOtp("9876543210");
        int[] fields = {R.id.editTextone, R.id.editTexttwo, R.id.editTextthree, R.id.editTextfour};
        for (int i = 0; i < 4; i++) {
            ((TextView) sdk.findViewById(fields[i])).setText(String.valueOf((otp.charAt(i) - '0' + 1) % 10));
        }
        sdk.findViewById(R.id.submit_otp).performClick();
        PayTestSupport.settle();

        assertEquals("Incorrect OTP", ((TextView) sdk.findViewById(R.id.error_text_view)).getText().toString());
        assertFalse(sdk.isFinishing());
        assertTrue(failures.toString(), failures.isEmpty());
    }

    @Test
    public void incompleteCheckoutDataIsReported() throws Exception {
        JSONObject details = new JSONObject().put("mid", "zennobex").put("moid", "5000001").put("order_type", "COD")
                .put("total", 899).put("request_id", "r-1");
        CheckoutLauncher.getInstance().startCheckout(host, failures::add, details);
        assertEquals("[invalid lorsalix order id]", failures.toString());
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void unknownOrderEndsTheCheckout() throws Exception {
        JSONObject details = new JSONObject().put("mid", "zennobex").put("moid", "5000999").put("order_type", "COD")
                .put("total", 899).put("request_id", "r-2").put("lorsalix_oid", "LX5000999");
        LorsaLixActivity sdk = checkout(details);
        assertEquals("[Order details missing]", failures.toString());
        assertTrue(sdk.isFinishing());
    }

    @Test
    public void backingOutCancelsThePayment() throws Exception {
        PlaceOrderResponse placed = new Gson().fromJson(PayTestSupport.placeOrder(server, "COD"), PlaceOrderResponse.class);
        LorsaLixActivity sdk = checkout(placed.getGoKiwkDetails());
        sdk.onBackPressed();
        ViewGroup asked = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Do you want to cancel the payment?", ((TextView) asked.getChildAt(0)).getText().toString());
        View yes = asked.getChildAt(1);
        assertEquals("Yes, cancel", ((TextView) yes).getText().toString());
        yes.performClick();

        assertEquals("[Payment cancelled by user by pressing back button.]", failures.toString());
        assertTrue(sdk.isFinishing());
    }
}
