/*
 * Signs up a new customer through the Join form, entering a name, an e-mail and a number, then the
 * OTP that ShopServer recorded for that number. Once the OTP screen finishes, its result is passed
 * back to the form, which opens the Account tab showing the new customer. The server's customer
 * info then confirms the stored name, so the check covers the server side as well as the screen.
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

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/** Sign-up: Join on the guest Account tab asks the server for an OTP to the new number; with it the account is created and the Account tab shows the new customer. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h731dp")
public class SignUpTest {

    /**
     * The account is created for this number, and the Account tab shows it grouped as "+91 90123
     * 45678".
     */
    private static final String MOBILE = "9012345678";
    private ShopServer server;

    @After
    public void stopServer() {
        // The null check keeps teardown from throwing when the test failed before the server was
        // assigned.
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void joinCreatesTheAccountAndSignsIn() throws Exception {
        server = ShopServer.start(0);
        AppTestSupport.startApp(server);
        Activity home = AccountScreens.accountTab();
        tap(home, home.getString(R.string.join));
        Activity join = next(home);
        type(join.findViewById(R.id.fullName), "Ravi Kumar");
        type(join.findViewById(R.id.email), "ravi.kumar@mail.example");
        type(join.findViewById(R.id.mobile), MOBILE);
        tap(join, join.getString(R.string.send_otp));
        // Asking for the OTP is a server round trip, so next must wait until the OTP screen has
        // been started.
        until(() -> shadowOf(join).peekNextStartedActivity() != null);
        Activity otp = next(join);
        type(otp.findViewById(R.id.otpView), server.lastOtp(MOBILE));
        until(otp::isFinishing);
        // The OTP screen's result reaches the Join form only through this call, and the form then
        // opens the Account tab.
        AccountScreens.returnResult(join, otp);
        String account = texts(until(next(join), "Ravi").getWindow().getDecorView());
        assertTrue(account, account.contains("Ravi") && account.contains("+91 90123 45678"));
        String info = AccountScreens.call(server, "GET", "customer/v2/info", null);
        // The exact JSON field shows that the full name typed on the form, not just the first name
        // on the tab, reached the server.
        assertTrue(info, info.contains("\"userName\":\"Ravi Kumar\""));
    }
}
