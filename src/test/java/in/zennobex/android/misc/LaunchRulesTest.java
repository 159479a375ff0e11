package in.zennobex.android.misc;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import in.zennobex.android.activity.OnBoardingActivity;
import in.zennobex.android.service.applaunch.FeatureCardIntentService;
import in.zennobex.android.service.applaunch.SearchDataIntentService;
import in.zennobex.android.activity.FeatureCardActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.server.ShopServer;

/** Rules of the launch-time prompts (jobs 42, 43): a feature card shows once, and "Later" holds off an update prompt. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LaunchRulesTest {

    private ShopServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void launchPromptsAreNotRepeated() throws Exception {
        server = MiscScreens.startApp();
        Application app = RuntimeEnvironment.getApplication();
        // Job 42: a feature card is shown once.
        Robolectric.buildService(FeatureCardIntentService.class).create().get().onHandleWork(new Intent());
        Intent card = shadowOf(app).getNextStartedActivity();
        MiscScreens.settle(Robolectric.buildActivity(FeatureCardActivity.class, card).setup().get());

        Robolectric.buildService(FeatureCardIntentService.class).create().get().onHandleWork(new Intent());
        assertNull(shadowOf(app).getNextStartedActivity());

        // Job 43: "Later" on an update the shopper may put off holds off later prompts.
        server.requireUpdate(true);
        OnBoardingActivity screen = MiscScreens.settle(Robolectric.buildActivity(OnBoardingActivity.class,
                new Intent(app, OnBoardingActivity.class)).setup().get());
        Robolectric.buildService(SearchDataIntentService.class).create().get().onHandleWork(new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(screen).getNextStartedActivity());

        // The next launch's resources call asks again; no prompt comes back.
        ShadowAlertDialog.reset();
        Robolectric.buildService(SearchDataIntentService.class).create().get().onHandleWork(new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
