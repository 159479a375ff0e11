package in.zennobex.android.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import in.zennobex.android.activity.OnBoardingActivity;
import in.zennobex.android.service.applaunch.SearchDataIntentService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.server.ShopServer;

/** Job 43: when the server asks for a forced update, the open screen shows a dialog that can only lead to the store. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AppUpdateTest {

    private ShopServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void forcedUpdateLeadsToTheStore() throws Exception {
        server = MiscScreens.startApp();
        server.requireUpdate(false);
        OnBoardingActivity screen = MiscScreens.settle(Robolectric.buildActivity(OnBoardingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OnBoardingActivity.class)).setup().get());

        // The launch-time resources call (SearchDataIntentService, enqueued by SplashActivity).
        Robolectric.buildService(SearchDataIntentService.class).create().get().onHandleWork(new Intent());
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("New version", String.valueOf(shadowOf(dialog).getTitle()));
        assertEquals("Update the app for the latest features.", String.valueOf(shadowOf(dialog).getMessage()));
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + screen.getPackageName(), String.valueOf(store.getData()));
    }
}
