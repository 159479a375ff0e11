/*
 * Walks the native OTP sign-in through real screens: Sign in on the Account tab, type the number,
 * tap Send OTP, then type codes into the OTP screen. The codes come from ShopServer's lastOtp.
 * After a wrong code is refused and the right one finishes the OTP screen, its result is handed
 * back to the login screen, which opens an Account tab showing the customer. The second half signs
 * out, switches to the e-mail page fragment inside a fresh login activity, and repeats the refusal
 * and the success with e-mail addresses. Each newly started activity is taken with next from the
 * one that started it.
 */
package in.zennobex.android.account;

import static in.zennobex.android.AppTestSupport.next;
import static in.zennobex.android.AppTestSupport.tap;
import static in.zennobex.android.AppTestSupport.texts;
import static in.zennobex.android.AppTestSupport.type;
import static in.zennobex.android.AppTestSupport.until;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.R;
import in.zennobex.android.fragment.customeinfo.EmailLoginFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/**
 * From the guest Account tab, Sign in asks the server for an OTP to the number; a wrong OTP is refused with the
 * server's message, the right one signs in and the Account tab shows the customer. Signed out, she signs in again from
 * the mobile page's e-mail link: an address the server does not know is refused, her own gets an OTP that signs her in.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h731dp")
public class LoginOtpTest {

    /**
     * The server keys OTPs by this number, and the Account tab later shows it grouped as "+91
     * 98765 43210".
     */
    private static final String MOBILE = "9876543210";
    private ShopServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void otpLoginKeepsTheCustomerSignedIn() throws Exception {
        server = ShopServer.start(0);
        AppTestSupport.startApp(server);
        Activity home = AccountScreens.accountTab();
        tap(home, home.getString(R.string.sign_in));
        Activity login = next(home);
        String signIn = texts(login.getWindow().getDecorView());
        // The page must offer the e-mail link but not show the e-mail text, which shows that the
        // mobile page is what opens first.
        assertTrue(signIn, signIn.contains(login.getString(R.string.email_login_link)) && !signIn.contains(login.getString(R.string.email_text)));
        type(login.findViewById(R.id.input), MOBILE);
        tap(login, login.getString(R.string.send_otp));
        // Sending an OTP is a server round trip, so next must wait until the OTP screen has
        // actually been started.
        until(() -> shadowOf(login).peekNextStartedActivity() != null);
        Activity otp = next(login);
        String code = server.lastOtp(MOBILE);
        EditText otpView = otp.findViewById(R.id.otpView);
        // Only the first digit is changed, e.g. "4821" becomes "0821" and "0731" becomes "1731",
        // so the typed code is always wrong.
        type(otpView, code.startsWith("0") ? "1" + code.substring(1) : "0" + code.substring(1));
        String refused = texts(until(otp, "The OTP is incorrect").getWindow().getDecorView());
        // The screen must stay open after the refusal, so that the right code can be typed into
        // the same otpView.
        assertTrue(refused, refused.contains("The OTP is incorrect") && !otp.isFinishing());

        type(otpView, code);
        until(otp::isFinishing);
        // The finished OTP screen's result is delivered to the login screen here, and that result
        // is what sends it on to the Account tab.
        AccountScreens.returnResult(login, otp);
        Activity home2 = until(next(login), "Asha");
        String account = texts(home2.getWindow().getDecorView());
        assertTrue(account, account.contains("Asha") && account.contains("+91 98765 43210"));

        // Signed out, she signs in with her e-mail from the mobile page's link; an address the server does not know is refused.
        AccountScreens.dragUp(home2, home2.findViewById(R.id.accountRecyclerView));
        tap(home2, home2.getString(R.string.sign_out));
        Activity home3 = next(home2);
        tap(home3, home3.getString(R.string.account_tab));
        tap(home3, home3.getString(R.string.sign_in));
        FragmentActivity login2 = next(home3);
        tap(login2, login2.getString(R.string.email_login_link));
        // The e-mail page is a fragment inside the same activity, not a new activity, so its views
        // are reached through that fragment's view; get() throws if the link did not add it.
        View page = login2.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof EmailLoginFragment).findFirst().get().requireView();
        type(page.findViewById(R.id.input), "nobody@mail.example");
        // Passing page limits the search for the Continue label to the e-mail fragment's views.
        tap(login2, page, login2.getString(R.string.continue_text));
        String refusal = texts(until(login2, "No account found").getWindow().getDecorView());
        // The absence of a started activity shows that the refusal stops the flow before any OTP
        // screen opens.
        assertTrue(refusal, refusal.contains("No account found for nobody@mail.example") && shadowOf(login2).peekNextStartedActivity() == null);

        type(page.findViewById(R.id.input), "asha.rao@mail.example");
        tap(login2, page, login2.getString(R.string.continue_text));
        until(() -> shadowOf(login2).peekNextStartedActivity() != null);
        Activity otp2 = next(login2);
        // The OTP for this sign-in is stored under the e-mail address, not under the number.
        type(otp2.findViewById(R.id.otpView), server.lastOtp("asha.rao@mail.example"));
        until(otp2::isFinishing);
        AccountScreens.returnResult(login2, otp2);
        String account2 = texts(until(next(login2), "Asha").getWindow().getDecorView());
        assertTrue(account2, account2.contains("Asha") && account2.contains("+91 98765 43210"));
    }
}
