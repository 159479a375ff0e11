package in.zennobex.android.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lorsalix.sdk.CheckoutLauncher;
import com.lorsalix.sdk.LorsaLixActivity;
import com.lorsalix.sdk.R;

import in.zennobex.android.api.response.PlaceOrderResponse;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/**
 * Job 19: a cash-on-delivery order handed to the LorsaLix checkout SDK as the COD place-order callback does
 * (startCheckout with the reply's goKiwkDetails): the SDK verifies the order, shows its OTP screen, the OTP sent
 * to the order's phone is typed and submitted, and the server then holds the order as OTP-verified.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LorsalixCodTest {

    private ShopServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void codOrderIsConfirmedWithTheOtpSentToItsPhone() throws Exception {
        server = ShopServer.start(0);
        PayTestSupport.startApp(server);
        PayTestSupport.lorsalixUses(server);
        PlaceOrderResponse placed = new Gson().fromJson(PayTestSupport.placeOrder(server, "COD"), PlaceOrderResponse.class);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> failures = new ArrayList<>();
        CheckoutLauncher.getInstance().startCheckout(host, failures::add, placed.getGoKiwkDetails());
        Intent next = shadowOf(host).getNextStartedActivity();
        LorsaLixActivity sdk = Robolectric.buildActivity(LorsaLixActivity.class, next).setup().get();
        PayTestSupport.settle();

        assertEquals("Enter the OTP you received on 9876543210", ((TextView) sdk.findViewById(R.id.otp_label)).getText().toString());
        String otp = server.lastOtp("9876543210");
        int[] fields = {R.id.editTextone, R.id.editTexttwo, R.id.editTextthree, R.id.editTextfour};
        for (int i = 0; i < 4; i++) {
            ((TextView) sdk.findViewById(fields[i])).setText(otp.substring(i, i + 1));
        }
        sdk.findViewById(R.id.submit_otp).performClick();
        PayTestSupport.settle();

        assertTrue(failures.toString(), failures.isEmpty());
        assertTrue(sdk.isFinishing());
        String verified = PayTestSupport.call(server, "v1/order/verify", "{\"mid\":\"zennobex\",\"moid\":\"" + placed.orderId
                + "\",\"lorsalix_oid\":\"LX" + placed.orderId + "\"}");
        assertTrue(verified, verified.contains("\"otp_verified\":\"true\""));
    }
}
