package in.zennobex.android.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import in.zennobex.android.common.util.AppPreferences;
import in.zennobex.android.model.UserStatus;
import in.zennobex.android.service.applaunch.CustomerInfoWorker;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.List;
import standin.server.ShopServer;

/** Job 46: the background customer-info sync (WorkManager, the app's own set-up) brings the server's session into the app. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CustomerInfoSyncTest {

    private ShopServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void syncBringsTheSignedInCustomerIntoTheApp() throws Exception {
        server = MiscScreens.startApp();
        Application app = RuntimeEnvironment.getApplication();
        // A device's package manager names the app's process after its package; Robolectric leaves
        // it null, and WorkManager then takes itself for a secondary process and runs no work.
        app.getApplicationInfo().processName = app.getPackageName();
        MiscScreens.call(server, "POST", "customer/login/v2", "{\"loginId\":\"asha.rao@mail.example\",\"password\":\"bloom-2025\"}");
        AppPreferences.INSTANCE.setFeatureFlagOrderConfirmation(true);

        CustomerInfoWorker.Companion.enqueue(app, false);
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
        assertTrue(UserStatus.getInstance().getLoginStatus());
        assertEquals("Asha", UserStatus.getInstance().getFirstName());
    }
}
