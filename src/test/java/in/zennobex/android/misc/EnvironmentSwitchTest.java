package in.zennobex.android.misc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.server.ShopServer;

/** Job 50: the developer's custom host on onboarding restarts the app against that host, which then loads its config from it. */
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
        OnBoardingActivity onboarding = AppTestSupport.settle(Robolectric.buildActivity(OnBoardingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OnBoardingActivity.class)).setup().get());

        onboarding.findViewById(R.id.chooseCustomEnvBtn).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("http://127.0.0.1:" + server.port());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent restart = shadowOf(onboarding).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        SplashActivity splash = AppTestSupport.settle(Robolectric.buildActivity(SplashActivity.class, restart).setup().get());
        assertEquals("1800-000-0000", AppPreferences.getPreferences().getString("CUSTOMER_CARE_CONTACT", null));
        assertEquals(OnBoardingActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
