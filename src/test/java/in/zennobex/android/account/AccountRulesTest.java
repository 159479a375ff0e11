/*
 * Runs three refusals in a fixed order against one app and one ShopServer: first as a guest, then
 * signed in. Each case checks the message shown and that the server's state did not change. The
 * guest case must come first, because signIn stores a login and the Account tab then no longer
 * offers the Sign in row that the case taps. The two signed-in cases share the home Activity from
 * a single accountTab launch.
 */
package in.zennobex.android.account;

import static in.zennobex.android.AppTestSupport.next;
import static in.zennobex.android.AppTestSupport.settle;
import static in.zennobex.android.AppTestSupport.tap;
import static in.zennobex.android.AppTestSupport.texts;
import static in.zennobex.android.AppTestSupport.type;
import static in.zennobex.android.AppTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.R;
import in.zennobex.android.activity.customerinfo.ManageAddressActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/** Rules the account jobs rest on: what is refused, with the message shown, and that nothing changes on the server then. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h731dp")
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
        AppTestSupport.startApp(server);
        // Runs before signIn, since only the guest Account tab offers the Sign in row.
        anInvalidMobileNumberSendsNoOtp();
        AccountScreens.signIn(server);
        Activity home = AccountScreens.accountTab();
        anAddressAtAnUnservedPincodeIsNotSaved(home);
        aWrongOtpKeepsTheAccount(home);
    }

    /** A number that is not a 10-digit mobile is refused on the page; no OTP is asked for. */
    private void anInvalidMobileNumberSendsNoOtp() throws Exception {
        Activity home = AccountScreens.accountTab();
        tap(home, home.getString(R.string.sign_in));
        Activity login = next(home);
        // Five digits, short of a ten-digit mobile number.
        type(login.findViewById(R.id.input), "12345");
        tap(login, login.getString(R.string.send_otp));
        // until returns the login screen once the message appears. Its text is then read again to
        // serve as the assertion message.
        String shown = texts(until(login, login.getString(R.string.mobile_validation_msg)).getWindow().getDecorView());
        assertTrue(shown, shown.contains(login.getString(R.string.mobile_validation_msg)));
        // No OTP was recorded for that number, so no request for one reached the server.
        assertNull(server.lastOtp("12345"));
        // No Activity was started, so the app did not move on to an OTP screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /** At a pincode the server does not deliver to, its message shows, city and state stay empty and the address is not saved. */
    private void anAddressAtAnUnservedPincodeIsNotSaved(Activity home) throws Exception {
        // openForm fills the name, mobile and street but no pincode. Index 1 is the form and index
        // 0 is the listing.
        Activity form = AddressesTest.openForm(home)[1];
        type(ManageAddressActivity.Companion.getBinding((ManageAddressActivity) form).pinCode, "999999");
        // Typing the pincode makes the app ask the server, and the refusal text waited for here
        // names the pincode.
        String shown = texts(until(form, "Sorry, we do not deliver to 999999 yet").getWindow().getDecorView());
        assertTrue(shown, shown.contains("Sorry, we do not deliver to 999999 yet"));
        // City stays empty, because only an accepted pincode fills it, as AddressesTest shows with
        // 560001.
        assertEquals("", ManageAddressActivity.Companion.getBinding((ManageAddressActivity) form).city.getText().toString());
        tap(form, form.getString(R.string.save_address));
        assertFalse(form.isFinishing());
        // The name typed by openForm is absent from the server's address list.
        assertFalse(AccountScreens.call(server, "GET", "customer/addresses", null).contains("Meera Iyer"));
    }

    /** A wrong OTP on the delete-account screen is refused with the server's message and the account stays. */
    private void aWrongOtpKeepsTheAccount(Activity home) throws Exception {
        tap(home, home.getString(R.string.edit));
        // until waits for the profile to show the account's email, which means its data has
        // loaded.
        Activity profile = until(next(home), "asha.rao@mail.example");
        tap(profile, profile.getString(R.string.delete_account));
        Activity terms = next(profile);
        tap(terms, terms.getString(R.string.terms_and_conditions));
        tap(terms, terms.findViewById(R.id.agree_button));
        Activity otp = next(terms);
        // Polls until the server has issued an OTP for the account's mobile, which agreeing to the
        // terms asks for.
        until(() -> server.lastOtp("9876543210") != null);
        String code = server.lastOtp("9876543210");
        // Only the first digit changes, so the code stays well-formed but is wrong: 4821 becomes
        // 0821, and 0821 becomes 1821.
        type(otp.findViewById(R.id.otpView), code.startsWith("0") ? "1" + code.substring(1) : "0" + code.substring(1));
        String shown = texts(until(otp, "The OTP is incorrect").getWindow().getDecorView());
        assertTrue(shown, shown.contains("The OTP is incorrect"));
        // settle lets pending work run, so a late finish of the screen would show up in the next
        // check.
        settle(otp);
        assertFalse(otp.isFinishing());
        // Logging in with the password still succeeds, so the account was not deleted.
        String login = AccountScreens.call(server, "POST", "customer/login/v2", "{\"loginId\":\"9876543210\",\"password\":\"bloom-2025\"}");
        assertTrue(login, login.contains("\"action\":\"success\""));
    }
}
