package in.zennobex.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.R;
import in.zennobex.android.activity.OTPVerificationActivity;
import in.zennobex.android.activity.customerinfo.LoginActivity;
import in.zennobex.android.common.util.AppPreferences;
import in.zennobex.android.fragment.customeinfo.RegisterFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/** Job 22, sign-up: the join page asks the server for an OTP to the new number; with it the account is created and signed in. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SignUpTest {

    private static final String MOBILE = "9012345678";
    private ShopServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void joinCreatesTheAccountWithTheOtp() throws Exception {
        server = ShopServer.start(0);
        AppTestSupport.startApp();
        AppTestSupport.useServer(server);
        AppPreferences.INSTANCE.setFeatureFlagLogin(true);
        LoginActivity login = AccountScreens.open(LoginActivity.class, LoginActivity.Companion.createIntent(
                RuntimeEnvironment.getApplication(), "Onboarding", "", "SIGN_UP", "", false, false, null));
        RegisterFragment page = null;
        for (Fragment f : login.getSupportFragmentManager().getFragments()) {
            if (f instanceof RegisterFragment) {
                page = (RegisterFragment) f;
            }
        }
        assertNotNull("join page shown", page);
        page.binding.fullName.setText("Ravi Kumar");
        page.binding.email.setText("ravi.kumar@mail.example");
        page.binding.mobile.setText(MOBILE);
        page.binding.submitButton.performClick();
        AccountScreens.settleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);

        String code = server.lastOtp(MOBILE);
        assertNotNull("server issued an OTP; screen shows " + AccountScreens.shown(login), code);
        Intent otpIntent = shadowOf(login).getNextStartedActivity();
        assertEquals("SIGN_UP", otpIntent.getStringExtra("OTP_REASON"));
        OTPVerificationActivity otp = AccountScreens.open(OTPVerificationActivity.class, otpIntent);
        ((EditText) otp.findViewById(R.id.otpView)).setText(code);
        AccountScreens.settleUntil(otp::isFinishing);
        assertTrue(otp.isFinishing());
        String info = AccountScreens.call(server, "GET", "customer/v2/info", null);
        assertTrue(info, info.contains("\"isLoggedIn\":true") && info.contains("\"userName\":\"Ravi Kumar\""));
    }
}
