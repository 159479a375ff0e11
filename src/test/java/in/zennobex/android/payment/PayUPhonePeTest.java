/*
 * Clears the PayU UPI SDK's singleton option list before each test and installs a callback that
 * records each answer as a string in heard. The test installs a package named com.phonepe.app and
 * runs the PhonePe wrapper's availability check. It expects one "PHONEPE available true" entry and
 * PhonePe in the singleton's options. A payment through the same handler must then add a failure
 * whose JSON carries txnid TX5000001 from the post data.
 */
package in.zennobex.android.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;

import com.payu.upisdk.PaymentOption;
import com.payu.upisdk.UpiSdkState;
import com.payu.upisdk.bean.UpiConfig;
import com.payu.upisdk.callbacks.PayUUPICallback;
import com.payu.upisdk.wrapper.PhonePeWrapperHandler;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Nothing in the app calls the PayU UPI SDK, so its PhonePe wrapper is driven as the SDK drives it: the
 * availability check reaches the PhonePe plugin, which offers PhonePe when its app is installed, and a payment
 * through it reports its failure (the plugin cannot reach PhonePe here) to the merchant's callback. A plain application.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PayUPhonePeTest {

    private final List<String> heard = new ArrayList<>();
    /**
     * Built at field initialisation, so each test instance gets its own activity; it serves only
     * as the context and package manager passed to the handler.
     */
    private final Activity checkout = Robolectric.buildActivity(Activity.class).setup().get();

    @Before
    public void listen() {
        // The singleton outlives each test, so its options are cleared and its callback replaced
        // first; otherwise earlier entries would stay in the list or reach an old callback.
        UpiSdkState.SINGLETON.availablePaymentOptions.clear();
        UpiSdkState.SINGLETON.upiCallback = new PayUUPICallback() {
            @Override
            public void isPaymentOptionAvailable(boolean available, PaymentOption option) {
                heard.add(option + " available " + available);
            }

            @Override
            public void onPaymentFailure(String payuResponse, String merchantResponse) {
                heard.add("failure " + payuResponse);
            }
        };
    }

    @Test
    public void phonePeIsOfferedWhenInstalledAndItsPaymentReportsBack() throws Exception {
        PackageInfo phonePe = new PackageInfo();
        phonePe.packageName = "com.phonepe.app";
        shadowOf(checkout.getPackageManager()).installPackage(phonePe);
        PhonePeWrapperHandler handler = new PhonePeWrapperHandler();
        handler.checkPaymentAvailability(checkout, "hash-of-options", "merchantKey", "merchantKey:shopper");
        assertEquals("[PHONEPE available true]", heard.toString());
        assertTrue(UpiSdkState.SINGLETON.availablePaymentOptions.contains(PaymentOption.PHONEPE.getPaymentName()));

        UpiConfig config = new UpiConfig();
        config.setPayuPostData("key=merchantKey&txnid=TX5000001&amount=899.00&productinfo=order");
        handler.makePayment(checkout, config);
        // Two entries are expected: the availability answer at index 0, then the payment failure
        // at index 1.
        assertEquals(2, heard.size());
        assertTrue(heard.get(1), heard.get(1).startsWith("failure {\"status\":\"failure\",\"txnid\":\"TX5000001\""));
    }
}
