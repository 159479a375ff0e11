/*
 * Runs several launches against one server and checks the launch prompt rules from what they start
 * or show. The first launch uses up the feature card. server.requireUpdate(true) makes later
 * launches get an update the shopper may put off, and requireUpdate(false) gives one that may not
 * be put off. relaunch drives SplashActivity through to HomePageActivity and runs the queued
 * launch jobs, so each prompt is already up before the checks. ShadowAlertDialog's latest dialog
 * is global, so it is reset between launches to tell a new prompt from an old one.
 */
package in.zennobex.android.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import androidx.test.platform.app.InstrumentationRegistry;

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
 * Rules of the launch-time prompts: a feature card shows once, and "Later" on an update the shopper may put
 * off holds off the next prompts, but not those of an update that may not be put off.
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
        // This first launch is the one that shows the feature card, so later launches must not
        // show it.
        AppTestSupport.launch();
        server.requireUpdate(true);

        // The next launch: no feature card; the update prompt comes once the home screen is up.
        Activity home = relaunch();
        // Nothing has been started from home, so the feature card is not shown a second time.
        assertNull(shadowOf(home).peekNextStartedActivity());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The tap goes to the dialog's own window, since the home window does not hold the
        // dialog's views.
        AppTestSupport.tap(home, dialog.getWindow().getDecorView(), "Later");
        assertFalse(dialog.isShowing());
        // "Later" only dismisses the dialog; nothing else is started.
        assertNull(shadowOf(home).peekNextStartedActivity());

        // And the launch after that asks for an update again, but nothing prompts.
        ShadowAlertDialog.reset();
        relaunch();
        // Without the reset, the dismissed dialog from the previous launch would still be returned
        // here.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // An update the shopper may not put off still prompts after "Later". On a device without a store its
        // button leaves the app running, and the prompt comes back when the shopper returns to the screen.
        server.requireUpdate(false);
        home = relaunch();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        // With checkActivities on, starting an intent that no installed activity resolves throws,
        // as it would on a device with no store app.
        shadowOf(home.getApplication()).checkActivities(true);
        AppTestSupport.tap(home, dialog.getWindow().getDecorView(), "Update");
        assertFalse(dialog.isShowing());
        // Pausing and resuming home acts out the shopper leaving and coming back, which is when
        // the prompt must show again.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        // The prompt is a new dialog, not the old one shown again.
        assertNotSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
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
