/*
 * Starts the server and app inside the test through MiscScreens.startApp, so the hard-update flag
 * is set before SplashActivity is built. The splash is launched as the launcher would launch it.
 * Its latest dialog is read, and the test checks that no next screen was started. Then Update is
 * checked to start the store intent and Close to finish the splash.
 */
package in.zennobex.android.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.R;
import in.zennobex.android.activity.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import standin.server.ShopServer;

/** When the app config asks for a hard update, the launcher goes no further than its dialog: Update, Close. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AppUpdateTest {

    private ShopServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void hardUpdateLeadsToTheStoreOrCloses() throws Exception {
        server = MiscScreens.startApp();
        // Must come before the splash is built, so the splash meets the hard-update requirement
        // the first time it runs.
        server.requireHardUpdate();
        SplashActivity splash = AppTestSupport.settle(Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN)).setup().get());
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        String shown = AppTestSupport.texts(dialog);
        assertTrue(shown, shown.contains("Update available\nA newer version of the app is available.\n"));
        // peekNextStartedActivity leaves the queue untouched; null shows the splash stopped at its
        // dialog.
        assertNull(shadowOf(splash).peekNextStartedActivity());

        // The buttons are found by label inside the dialog's view, so the tap cannot land on the
        // splash behind it.
        AppTestSupport.tap(splash, dialog, splash.getString(R.string.update));
        Intent store = shadowOf(splash).getNextStartedActivity();
        // The store URI carries the app's own package name, so it names the same app on any build.
        assertEquals("market://details?id=" + splash.getPackageName(), String.valueOf(store.getData()));
        AppTestSupport.tap(splash, dialog, splash.getString(R.string.close));
        // Close finishes the splash rather than moving on, so isFinishing is true.
        assertTrue(splash.isFinishing());
    }
}
