package in.zennobex.android.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.R;
import in.zennobex.android.activity.OnBoardingActivity;
import in.zennobex.android.activity.SplashActivity;
import in.zennobex.android.db.AppPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.server.ShopServer;

/**
 * Job 50: the developer's custom host on onboarding is stored for every client and the app restarts at its launcher.
 * Onboarding is reached as the launcher opens it; its environment buttons are hidden for every user (the first commit
 * forces them GONE), so that one click is the only step no user can make.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class EnvironmentSwitchTest {

    private ShopServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void customHostRestartsTheAppOnThatHost() throws Exception {
        server = ShopServer.start(0);
        AppTestSupport.startApp();
        // As AppTestSupport.launch(), up to onboarding (no host yet, so no feature card over it).
        SplashActivity splash = AppTestSupport.settle(Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get());
        AppTestSupport.runScheduledJobs();
        Activity onboarding = AppTestSupport.next(splash);
        assertEquals(OnBoardingActivity.class, onboarding.getClass());

        onboarding.findViewById(R.id.chooseCustomEnvBtn).performClick();
        AppTestSupport.settle(onboarding);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        AppTestSupport.type((EditText) shadowOf(dialog).getView(), "http://127.0.0.1:" + server.port());
        AppTestSupport.tap(onboarding, dialog.getButton(DialogInterface.BUTTON_POSITIVE));

        assertEquals("http://127.0.0.1:" + server.port() + "/api", AppPreferences.getEnvironment());
        assertEquals(SplashActivity.class, AppTestSupport.next(onboarding).getClass());
        assertTrue(onboarding.isFinishing());
    }
}
