package in.zennobex.android.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;

import com.payu.upisdk.PaymentOption;
import com.payu.upisdk.UpiSdkState;
import com.payu.upisdk.callbacks.PayUUPICallback;
import com.payu.upisdk.wrapper.SamsungPayWrapperHandler;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Job 21: the PayU UPI SDK's Samsung Pay wrapper asks the Samsung Pay plugin whether Samsung Pay can be offered
 * (its app installed) and keeps itself as the SDK's Samsung Pay wrapper when it can. A plain application.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PayUSamsungPayTest {

    private final List<String> heard = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void listen() {
        UpiSdkState.SINGLETON.availablePaymentOptions.clear();
        UpiSdkState.SINGLETON.samsungPayWrapper = null;
        UpiSdkState.SINGLETON.upiCallback = new PayUUPICallback() {
            @Override
            public void isPaymentOptionAvailable(boolean available, PaymentOption option) {
                heard.add(option + " available " + available);
            }
        };
    }

    @Test
    public void samsungPayIsOfferedWhenInstalled() {
        PackageInfo samsungPay = new PackageInfo();
        samsungPay.packageName = "com.samsung.android.spay";
        shadowOf(app.getPackageManager()).installPackage(samsungPay);
        SamsungPayWrapperHandler handler = new SamsungPayWrapperHandler();
        handler.checkPaymentAvailability(app, "hash-of-options", "merchantKey", "merchantKey:shopper");
        assertEquals("[SAMSUNGPAY available true]", heard.toString());
        assertTrue(UpiSdkState.SINGLETON.availablePaymentOptions.contains(PaymentOption.SAMSUNGPAY.getPaymentName()));
        assertSame(handler, UpiSdkState.SINGLETON.samsungPayWrapper);
    }

    @Test
    public void samsungPayIsNotOfferedWithoutItsApp() {
        new SamsungPayWrapperHandler().checkPaymentAvailability(app, "hash-of-options", "merchantKey", "merchantKey:shopper");
        assertEquals("[SAMSUNGPAY available false]", heard.toString());
        assertNull(UpiSdkState.SINGLETON.samsungPayWrapper);
    }
}
