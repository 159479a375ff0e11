package in.zennobex.android.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.lorsalix.sdk.LorsaLixActivity;
import com.lorsalix.sdk.R;

import in.zennobex.android.activity.OrderConfirmationActivityNew;
import in.zennobex.android.activity.ReviewGuestCheckoutActivity;
import in.zennobex.android.api.response.GCBuyNowResponse;
import in.zennobex.android.common.util.AppPreferences;
import in.zennobex.android.common.util.GsonProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/**
 * Job 19: a cash-on-delivery order placed on the legacy checkout goes to the LorsaLix checkout SDK (the COD
 * reply's goKiwkDetails, with the LorsaLix flag on): the SDK verifies the order, shows its OTP screen, the OTP
 * sent to the order's phone is typed and submitted, and the server then holds the order as OTP-verified.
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
        AppPreferences.INSTANCE.setFeatureFlagGoWik(true);
        PayTestSupport.call(server, "customer/login/v2", "{\"loginId\":\"asha.rao@mail.example\",\"password\":\"bloom-2025\"}");
        PayTestSupport.call(server, "shopping-cart/add-product/v2", "{\"sku\":\"2001-3-4Y\",\"quantity\":1}");
        // The legacy cart opens the checkout with the buy-now reply; its React page then asks for a COD order.
        Bundle args = new Bundle();
        args.putSerializable("response", GsonProvider.getInstance().getGson().toJson(GsonProvider.getInstance().getGson()
                .fromJson(PayTestSupport.get(server, "checkout/buy-now/v4"), GCBuyNowResponse.class)));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ReviewGuestCheckoutActivity.class).putExtra("from_location", "Cart")
                .putExtra("userData", args);
        ReviewGuestCheckoutActivity checkout = Robolectric.buildActivity(ReviewGuestCheckoutActivity.class, open).setup().get();
        PayTestSupport.settle();
        checkout.onEventCallback("placeOrderCod", null, new net.mischneider.MSREventBridgeReceiverCallback() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onFailure(Object error) {
            }
        });
        PayTestSupport.settle();

        long orderId = server.orderIds().get(0);
        // The order goes on to the thank-you page, the LorsaLix screen opened just before it.
        assertEquals(OrderConfirmationActivityNew.class.getName(), shadowOf(checkout).getNextStartedActivity().getComponent().getClassName());
        Intent lorsalix = shadowOf(checkout).getNextStartedActivity();
        assertEquals(LorsaLixActivity.class.getName(), lorsalix.getComponent().getClassName());
        LorsaLixActivity sdk = Robolectric.buildActivity(LorsaLixActivity.class, lorsalix).setup().get();
        PayTestSupport.settle();

        assertEquals("Enter the OTP you received on 9876543210", ((TextView) sdk.findViewById(R.id.otp_label)).getText().toString());
        String otp = server.lastOtp("9876543210");
        int[] fields = {R.id.editTextone, R.id.editTexttwo, R.id.editTextthree, R.id.editTextfour};
        for (int i = 0; i < 4; i++) {
            ((TextView) sdk.findViewById(fields[i])).setText(otp.substring(i, i + 1));
        }
        sdk.findViewById(R.id.submit_otp).performClick();
        PayTestSupport.settle();

        assertTrue(sdk.isFinishing());
        String verified = PayTestSupport.call(server, "v1/order/verify", "{\"mid\":\"zennobex\",\"moid\":\"" + orderId
                + "\",\"lorsalix_oid\":\"LX" + orderId + "\"}");
        assertTrue(verified, verified.contains("\"otp_verified\":\"true\""));
    }
}
