package in.zennobex.android.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;

import com.amazon.android.amazonpay.operation.AmazonPayUPI;
import com.amazon.android.apay.common.model.PrefetchRequest;
import com.amazon.android.apay.common.model.PrefetchResponse;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import PrefetchAgreement.PrefetchAgreementInterface;

/**
 * Job 20's prefetch: the SDK binds the prefetch service of the Amazon Shopping app (found by its action, accepted
 * by its signer), sends the request as JSON and gives back the app's answer; without the app it answers "not
 * found". Off the main thread, as the SDK requires. The SDK needs no app state: a plain application.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AmazonPayPrefetchTest {

    private static final String AMAZON = "in.amazon.mShop.android.shopping";
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void forgetSigner() {
        System.clearProperty("apay.amazon.signature");
    }

    private PrefetchResponse prefetch() throws Exception {
        Future<PrefetchResponse> answer = Executors.newSingleThreadExecutor()
                .submit(() -> AmazonPayUPI.companion.prefetch(new PrefetchRequest(), app));
        while (!answer.isDone()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return answer.get();
    }

    @Test
    public void prefetchAsksTheAmazonAppsService() throws Exception {
        Signature signer = new Signature(new byte[] {0x30, 0x0d, 0x06, 0x09, 0x2a, 0x48, 0x01, 0x65, 0x03, 0x04});
        System.setProperty("apay.amazon.signature",
                String.format("%064x", new BigInteger(1, MessageDigest.getInstance("SHA-256").digest(signer.toByteArray()))));
        PackageInfo amazonApp = new PackageInfo();
        amazonApp.packageName = AMAZON;
        amazonApp.signatures = new Signature[] {signer};
        amazonApp.applicationInfo = new ApplicationInfo();
        amazonApp.applicationInfo.packageName = AMAZON;
        shadowOf(app.getPackageManager()).installPackage(amazonApp);
        ComponentName service = new ComponentName(AMAZON, "com.amazon.mShop.kuber.service.PrefetchService");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(app.getPackageManager()).addIntentFilterForService(service, new IntentFilter("com.amazon.mShop.kuber.service.PREFETCH_SERVICE"));
        AtomicReference<String> asked = new AtomicReference<>();
        shadowOf(app).setComponentNameAndServiceForBindService(service, new PrefetchAgreementInterface.Stub() {
            @Override
            public String getDetailsForInstruments(String request) {
                asked.set(request);
                return "{\"success\":true,\"responseValue\":\"UPI instruments ready\",\"responseCode\":200}";
            }
        });

        PrefetchResponse response = prefetch();

        assertEquals("{}", asked.get());
        assertEquals(200, response.getResponseCode());
        assertEquals("UPI instruments ready", response.getResponseValue());
        assertFalse(shadowOf(app).getUnboundServiceConnections().isEmpty());
    }

    @Test
    public void prefetchWithoutTheAmazonAppAnswersNotFound() throws Exception {
        PrefetchResponse response = prefetch();
        assertEquals(404, response.getResponseCode());
        assertEquals("Amazon Shopping app not found", response.getResponseValue());
    }
}
