/*
 * Deletes the signed-in account through the profile's terms and OTP screens, using the OTP the
 * server actually issued. It then checks the confirmation dialog, that the password login is now
 * refused, and that a fresh Account tab shows a guest. AccountRulesTest walks the same screens
 * with a wrong code.
 */
package in.zennobex.android.account;

import static in.zennobex.android.AppTestSupport.next;
import static in.zennobex.android.AppTestSupport.tap;
import static in.zennobex.android.AppTestSupport.texts;
import static in.zennobex.android.AppTestSupport.type;
import static in.zennobex.android.AppTestSupport.until;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import standin.server.ShopServer;

/**
 * From the Account tab's profile, delete account: terms ticked, the OTP sent to the shopper's mobile; the server
 * deletes the account, the app shows its message and is signed out: the Account tab shows a guest.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h731dp")
public class DeleteAccountTest {

    private ShopServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void deleteAccountSignsOut() throws Exception {
        server = ShopServer.start(0);
        AppTestSupport.startApp(server);
        AccountScreens.signIn(server);
        Activity home = AccountScreens.accountTab();
        tap(home, home.getString(R.string.edit));
        // until waits for the account's email on the profile, so its rows have loaded.
        Activity profile = until(next(home), "asha.rao@mail.example");
        tap(profile, profile.getString(R.string.delete_account));
        Activity terms = next(profile);
        tap(terms, terms.getString(R.string.terms_and_conditions));
        tap(terms, terms.findViewById(R.id.agree_button));
        Activity otp = next(terms);
        // Polls until the server has issued the OTP that agreeing asks for.
        until(() -> server.lastOtp("9876543210") != null);
        // The exact code is typed, unlike AccountRulesTest, which changes its first digit.
        type(otp.findViewById(R.id.otpView), server.lastOtp("9876543210"));
        // The OTP screen finishes only once the server accepts the code.
        until(otp::isFinishing);

        // The screen the OTP screen started carries the confirmation dialog.
        Activity deleted = next(otp);
        // The dialog has its own window, so it is reached through ShadowDialog rather than the
        // Activity's views.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(dialog), texts(dialog).contains("Your account is deleted"));
        // Tapping OK on the dialog finishes the screen behind it.
        tap(deleted, dialog, deleted.getString(R.string.okay));
        assertTrue(deleted.isFinishing());
        String login = AccountScreens.call(server, "POST", "customer/login/v2", "{\"loginId\":\"9876543210\",\"password\":\"bloom-2025\"}");
        // The login reply now contains the server's incorrect-credentials text, so the account is
        // gone.
        assertTrue(login, login.contains("incorrect"));

        Activity again = AccountScreens.accountTab();
        String tab = texts(again.getWindow().getDecorView());
        // The tab offers Join and shows no trace of the old name, so the app has signed out.
        assertTrue(tab, tab.contains(again.getString(R.string.join)) && !tab.contains("Asha"));
    }
}
