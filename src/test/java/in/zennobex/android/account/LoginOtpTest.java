package in.zennobex.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.R;
import in.zennobex.android.activity.OTPVerificationActivity;
import in.zennobex.android.activity.customerinfo.LoginActivity;
import in.zennobex.android.common.util.AppPreferences;
import in.zennobex.android.fragment.customeinfo.MobileLoginFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/** Job 22: mobile login asks the server for an OTP; the OTP screen refuses a wrong one and signs in with the server's. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LoginOtpTest {

    private static final String MOBILE = "9876543210";
    private ShopServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void mobileLoginVerifiesTheServersOtp() throws Exception {
        server = ShopServer.start(0);
        AppTestSupport.startApp();
        AppTestSupport.useServer(server);
        AppPreferences.INSTANCE.setFeatureFlagLogin(true);
        // As onboarding's "log in" opens it.
        Intent intent = LoginActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), "Onboarding", "",
                "MOBILE_LOGIN", "", false, false, null);
        LoginActivity login = AccountScreens.open(LoginActivity.class, intent);
        MobileLoginFragment page = null;
        for (Fragment f : login.getSupportFragmentManager().getFragments()) {
            if (f instanceof MobileLoginFragment) {
                page = (MobileLoginFragment) f;
            }
        }
        assertNotNull("mobile page shown", page);
        page.binding.input.setText(MOBILE);
        page.binding.actionButtonLayout.performClick();
        AccountScreens.settleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);

        String code = server.lastOtp(MOBILE);
        assertNotNull("server issued an OTP; screen shows " + AccountScreens.shown(login), code);
        Intent otpIntent = shadowOf(login).getNextStartedActivity();
        assertEquals(OTPVerificationActivity.class.getName(), otpIntent.getComponent().getClassName());

        OTPVerificationActivity otp = AccountScreens.open(OTPVerificationActivity.class, otpIntent);
        EditText otpView = otp.findViewById(R.id.otpView);
        String wrong = code.startsWith("0") ? "1" + code.substring(1) : "0" + code.substring(1);
        otpView.setText(wrong);
        // The screen clears the field when the server refuses the OTP.
        AccountScreens.settleUntil(() -> !otpView.getText().toString().contains(wrong));
        assertFalse("a wrong OTP is refused", otp.isFinishing());
        assertTrue(AccountScreens.call(server, "GET", "customer/v2/info", null).contains("\"isLoggedIn\":false"));

        otpView.setText(code);
        AccountScreens.settleUntil(otp::isFinishing);
        assertTrue("the right OTP closes the screen", otp.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(otp).getResultCode());
        assertTrue(AccountScreens.call(server, "GET", "customer/v2/info", null).contains("\"isLoggedIn\":true"));
        // The login screen hands the verified result on and closes.
        shadowOf(login).receiveResult(otpIntent, Activity.RESULT_OK, shadowOf(otp).getResultIntent());
        AccountScreens.settleUntil(login::isFinishing);
        assertTrue(login.isFinishing());
    }
}
