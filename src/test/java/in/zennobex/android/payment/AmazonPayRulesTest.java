package in.zennobex.android.payment;

import static in.zennobex.android.payment.AmazonPayUpiTest.KUBER;
import static in.zennobex.android.payment.AmazonPayUpiTest.PAY_URL;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import com.amazon.android.amazonpay.operation.AmazonPayCharge;
import com.amazon.android.apay.common.exception.APayException;
import com.amazon.android.apay.common.model.AmazonPaymentRequest;
import com.amazon.android.apay.common.model.constant.PaymentInstrumentType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 20's refusals: the SDK needs no app state, so these run on a plain application. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AmazonPayRulesTest {

    private final Activity checkout = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void chargeIsRefusedWithoutTheAmazonApp() {
        APayException missing = assertThrows(APayException.class,
                () -> AmazonPayCharge.getChargeIntent(new AmazonPaymentRequest(PAY_URL, PaymentInstrumentType.UPI), checkout));
        assertTrue(missing.getMessage(), missing.getMessage().startsWith("APP_NOT_FOUND"));
    }

    @Test
    public void onlyUpiPaymentUrlsAreCharged() {
        shadowOf(checkout.getPackageManager()).addActivityIfNotPresent(KUBER);
        IllegalArgumentException invalid = assertThrows(IllegalArgumentException.class, () -> AmazonPayCharge.getChargeIntent(
                new AmazonPaymentRequest("https://pay.example/upi?am=899", PaymentInstrumentType.UPI), checkout));
        assertEquals("The supplied paymentUrl is invalid", invalid.getMessage());
    }
}
