package in.zennobex.android.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import in.zennobex.android.common.util.AppPreferences;
import in.zennobex.android.service.applaunch.CustomerInfoWorker;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.List;
import standin.server.ShopServer;

/** Job 46 rule: on a first install the sync first has the server forget the guest's data (its bag). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FirstInstallSyncTest {

    private ShopServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void firstInstallSyncForgetsTheGuestsBag() throws Exception {
        server = MiscScreens.startApp();
        Application app = RuntimeEnvironment.getApplication();
        // As in CustomerInfoSyncTest: a device names the app's process after its package.
        app.getApplicationInfo().processName = app.getPackageName();
        MiscScreens.call(server, "POST", "shopping-cart/add-product/v2", "{\"sku\":\"2001-3-4Y\",\"quantity\":1}");
        assertTrue(MiscScreens.call(server, "GET", "shopping-cart/v5", null).contains("2001-3-4Y"));
        AppPreferences.INSTANCE.setFeatureFlagOrderConfirmation(true);

        CustomerInfoWorker.Companion.enqueue(app, true);
        List<WorkInfo> work = null;
        for (int i = 0; i < 100; i++) {
            work = WorkManager.getInstance(app).getWorkInfosByTag(CustomerInfoWorker.class.getName()).get();
            if (work.size() == 1 && work.get(0).getState().isFinished()) {
                break;
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals(WorkInfo.State.SUCCEEDED, work.get(0).getState());
        assertFalse(MiscScreens.call(server, "GET", "shopping-cart/v5", null).contains("2001-3-4Y"));
    }
}
