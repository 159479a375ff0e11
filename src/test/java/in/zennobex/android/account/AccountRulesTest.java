package in.zennobex.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.R;
import in.zennobex.android.activity.OTPVerificationActivity;
import in.zennobex.android.activity.customerinfo.LoginActivity;
import in.zennobex.android.activity.customerinfo.ManageAddressActivity;
import in.zennobex.android.common.util.AppPreferences;
import in.zennobex.android.databinding.ActivityManageAddressBinding;
import in.zennobex.android.fragment.customeinfo.MobileLoginFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/** Rules the account jobs rest on: what is refused, and that nothing changes on the server then. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AccountRulesTest {

    private ShopServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /** The app starts once a test JVM (its analytics client is process-wide), so the refusals run in one test. */
    @Test
    public void refusals() throws Exception {
        server = ShopServer.start(0);
        AccountScreens.startApp();
        AppTestSupport.useServer(server);
        anInvalidMobileNumberSendsNoOtp();
        anAddressAtAnUnservedPincodeIsNotSaved();
        aWrongOtpKeepsTheAccount();
    }

    /** Job 22: a number that is not a 10-digit mobile is refused on the page; no OTP is asked for. */
    private void anInvalidMobileNumberSendsNoOtp() throws Exception {
        AppPreferences.INSTANCE.setFeatureFlagLogin(true);
        LoginActivity login = AccountScreens.open(LoginActivity.class, LoginActivity.Companion.createIntent(
                RuntimeEnvironment.getApplication(), "Onboarding", "", "MOBILE_LOGIN", "", false, false, null));
        MobileLoginFragment page = null;
        for (Fragment f : login.getSupportFragmentManager().getFragments()) {
            if (f instanceof MobileLoginFragment) {
                page = (MobileLoginFragment) f;
            }
        }
        page.binding.input.setText("12345");
        page.binding.actionButtonLayout.performClick();
        MobileLoginFragment shown = page;
        AccountScreens.settleUntil(() -> shown.binding.nameField.getError() != null);
        assertTrue(String.valueOf(page.binding.nameField.getError()).contains(login.getString(R.string.mobile_validation_msg)));
        assertNull(server.lastOtp("12345"));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /** Job 25: at a pincode the server does not deliver to, city and state stay empty and the address is not saved. */
    private void anAddressAtAnUnservedPincodeIsNotSaved() throws Exception {
        ManageAddressActivity form = AccountScreens.open(ManageAddressActivity.class,
                ManageAddressActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), "ACCOUNT_FLOW", "Account", null,
                        null, false));
        ActivityManageAddressBinding fields = ManageAddressActivity.Companion.getBinding(form);
        fields.fullName.setText("Meera Iyer");
        fields.mobile.setText("9988776655");
        fields.address.setText("12 Lake View Road");
        fields.pinCode.setText("999999");
        AccountScreens.settle();
        assertEquals("", fields.city.getText().toString());
        fields.headerText.performClick();
        AccountScreens.settle();
        assertFalse(form.isFinishing());
        assertTrue(AccountScreens.call(server, "GET", "customer/addresses", null).contains("\"allAddressItems\":[]"));
    }

    /** Job 26: a wrong OTP on the delete-account screen is refused and the account stays. */
    private void aWrongOtpKeepsTheAccount() throws Exception {
        AccountScreens.signIn(server);
        // As the delete-account terms' agree button builds it.
        OTPVerificationActivity otp = AccountScreens.open(OTPVerificationActivity.class, OTPVerificationActivity.Companion
                .createIntent(RuntimeEnvironment.getApplication(), "9876543210", "DELETE_ACCOUNT", null, null, null));
        AccountScreens.settleUntil(() -> server.lastOtp("9876543210") != null);
        String code = server.lastOtp("9876543210");
        assertNotNull(code);
        EditText otpView = otp.findViewById(R.id.otpView);
        String wrong = code.startsWith("0") ? "1" + code.substring(1) : "0" + code.substring(1);
        otpView.setText(wrong);
        AccountScreens.settleUntil(() -> !otpView.getText().toString().contains(wrong));
        assertFalse(otp.isFinishing());
        assertFalse("the field is cleared for another try", otpView.getText().toString().contains(wrong));
        String login = AccountScreens.call(server, "POST", "customer/login/v2", "{\"loginId\":\"9876543210\",\"password\":\"bloom-2025\"}");
        assertTrue(login, login.contains("\"action\":\"success\""));
    }
}
