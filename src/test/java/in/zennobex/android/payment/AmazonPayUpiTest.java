/*
 * Checks the intent the Amazon Pay SDK builds for a UPI charge. First the shadow package manager
 * gets the Amazon Shopping app's payment activity, with a filter for the deep-intent scheme. The
 * built intent must then name that component, carry the scheme's pay URI and hold the payment URL
 * in encryptedUri.
 */
package in.zennobex.android.payment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.amazon.android.amazonpay.operation.AmazonPayCharge;
import com.amazon.android.apay.common.model.AmazonPaymentRequest;
import com.amazon.android.apay.common.model.constant.PaymentInstrumentType;

import in.zennobex.android.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The Amazon Pay UPI SDK's charge intent. With the Amazon Shopping app's payment container installed the
 * UPI payment goes to it through the deep-intent scheme, with the payment URL as encryptedUri.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AmazonPayUpiTest {

    /**
     * Passed as the request's URL and expected back unchanged in the encryptedUri extra.
     */
    static final String PAY_URL = "upi://pay?pa=zennobex@apl&pn=Zennobex&am=899.00&tr=5000001&cu=INR";
    static final ComponentName KUBER = new ComponentName("in.amazon.mShop.android.shopping",
            "com.amazon.mShop.kuber.rendering.activity.KuberRenderingActivity");

    private Activity checkout;

    @Before
    public void startApp() throws Exception {
        AppTestSupport.startApp();
        // A bare set-up Activity is the context the SDK uses to look up the package manager.
        checkout = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void upiPaymentGoesToTheAmazonAppsPaymentContainer() throws Exception {
        // Action, default category and data scheme together make the filter that the charge intent
        // has to match for KUBER to be resolved.
        IntentFilter filter = new IntentFilter("com.amazon.mShop.kuber.rendering.activity.PaymentRenderingService");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("apay_deep_intent");
        shadowOf(checkout.getPackageManager()).addActivityIfNotPresent(KUBER);
        shadowOf(checkout.getPackageManager()).addIntentFilterForActivity(KUBER, filter);

        Intent charge = AmazonPayCharge.getChargeIntent(new AmazonPaymentRequest(PAY_URL, PaymentInstrumentType.UPI), checkout);

        assertEquals(KUBER, charge.getComponent());
        assertEquals("apay_deep_intent://pay", charge.getDataString());
        assertEquals(PAY_URL, charge.getStringExtra("encryptedUri"));
    }
}
