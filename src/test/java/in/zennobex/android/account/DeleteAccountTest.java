package in.zennobex.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.R;
import in.zennobex.android.activity.OTPVerificationActivity;
import in.zennobex.android.activity.ProfileDetailsActivity;
import in.zennobex.android.activity.ProfileItemBaseActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/** Job 26: delete account from the profile screen: terms, agree, the OTP sent to the shopper's mobile; the account is gone. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DeleteAccountTest {

    private ShopServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void deleteAccountWithTheOtpRemovesIt() throws Exception {
        server = ShopServer.start(0);
        AccountScreens.startApp();
        AppTestSupport.useServer(server);
        AccountScreens.signIn(server);
        ProfileDetailsActivity profile = AccountScreens.open(ProfileDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProfileDetailsActivity.class));
        AccountScreens.settleUntil(() -> AccountScreens.shown(profile).contains("asha.rao@mail.example"));
        profile.findViewById(R.id.delete_layout).performClick();
        Intent terms = shadowOf(profile).getNextStartedActivity();
        assertEquals("DELETE", terms.getStringExtra("FROM_SCREEN"));
        ProfileItemBaseActivity delete = AccountScreens.open(ProfileItemBaseActivity.class, terms);
        delete.findViewById(R.id.agreement_text_view).performClick();
        assertTrue("ticking the terms enables agree", delete.findViewById(R.id.agree_button).isEnabled());
        delete.findViewById(R.id.agree_button).performClick();
        Intent otpIntent = shadowOf(delete).getNextStartedActivity();
        assertNotNull(otpIntent);
        OTPVerificationActivity otp = AccountScreens.open(OTPVerificationActivity.class, otpIntent);
        AccountScreens.settleUntil(() -> server.lastOtp("9876543210") != null);
        String code = server.lastOtp("9876543210");
        assertNotNull("OTP sent; screen shows " + AccountScreens.shown(otp), code);
        ((EditText) otp.findViewById(R.id.otpView)).setText(code);
        AccountScreens.settleUntil(() -> AccountScreens.ask(server, "POST", "customer/login/v2",
                "{\"loginId\":\"9876543210\",\"password\":\"bloom-2025\"}").contains("incorrect"));
        String login = AccountScreens.call(server, "POST", "customer/login/v2", "{\"loginId\":\"9876543210\",\"password\":\"bloom-2025\"}");
        assertTrue(login, login.contains("incorrect"));
    }
}
