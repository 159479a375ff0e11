package in.zennobex.android.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.activity.HomePageActivity;
import in.zennobex.android.activity.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.server.ShopServer;

/**
 * Rules of the launch-time prompts (jobs 42, 43): a feature card shows once, and "Later" on an update the shopper may put
 * off holds off the next prompts.
 */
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
        AppTestSupport.launch();
        server.requireUpdate(true);

        // The next launch: no feature card; the update prompt comes once the home screen is up.
        Activity home = relaunch();
        assertNull(shadowOf(home).peekNextStartedActivity());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        AppTestSupport.tap(home, dialog.getWindow().getDecorView(), "Later");
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(home).peekNextStartedActivity());

        // And the launch after that asks for an update again, but nothing prompts.
        ShadowAlertDialog.reset();
        relaunch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /** The launcher again, its queued launch work done once the next screen is open. */
    private static Activity relaunch() throws Exception {
        SplashActivity splash = AppTestSupport.settle(Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN)).setup().get());
        Activity home = AppTestSupport.next(splash);
        assertEquals(HomePageActivity.class, home.getClass());
        AppTestSupport.runScheduledJobs();
        return AppTestSupport.settle(home);
    }
}
