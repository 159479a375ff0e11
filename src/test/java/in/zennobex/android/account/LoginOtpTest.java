package in.zennobex.android.account;

import static in.zennobex.android.AppTestSupport.next;
import static in.zennobex.android.AppTestSupport.tap;
import static in.zennobex.android.AppTestSupport.texts;
import static in.zennobex.android.AppTestSupport.type;
import static in.zennobex.android.AppTestSupport.until;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/**
 * Job 22: from the guest Account tab, Sign in asks the server for an OTP to the number; a wrong OTP is refused with the
 * server's message, the right one signs in and the Account tab shows the customer.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h731dp")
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
    public void otpLoginKeepsTheCustomerSignedIn() throws Exception {
        server = ShopServer.start(0);
        AppTestSupport.startApp(server);
        Activity home = AccountScreens.accountTab();
        tap(home, home.getString(R.string.sign_in));
        Activity login = next(home);
        String signIn = texts(login.getWindow().getDecorView());
        assertTrue(signIn, signIn.contains(login.getString(R.string.email_login_link)) && !signIn.contains(login.getString(R.string.email_text)));
        type(login.findViewById(R.id.input), MOBILE);
        tap(login, login.getString(R.string.send_otp));
        until(() -> shadowOf(login).peekNextStartedActivity() != null);
        Activity otp = next(login);
        String code = server.lastOtp(MOBILE);
        EditText otpView = otp.findViewById(R.id.otpView);
        type(otpView, code.startsWith("0") ? "1" + code.substring(1) : "0" + code.substring(1));
        String refused = texts(until(otp, "The OTP is incorrect").getWindow().getDecorView());
        assertTrue(refused, refused.contains("The OTP is incorrect") && !otp.isFinishing());

        type(otpView, code);
        until(otp::isFinishing);
        AccountScreens.returnResult(login, otp);
        String account = texts(until(next(login), "Asha").getWindow().getDecorView());
        assertTrue(account, account.contains("Asha") && account.contains("+91 98765 43210"));
    }
}
