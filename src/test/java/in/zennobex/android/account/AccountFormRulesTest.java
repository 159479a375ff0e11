/*
 * Drives three account forms with bad input through the running app against a local ShopServer,
 * and checks two things each time: the refusal shown on screen, and the server's own state
 * afterwards. One test method does all three cases because the app starts once per JVM. Each case
 * begins again from the home Activity that was opened once after sign-in.
 */
package in.zennobex.android.account;

import static in.zennobex.android.AppTestSupport.next;
import static in.zennobex.android.AppTestSupport.tap;
import static in.zennobex.android.AppTestSupport.texts;
import static in.zennobex.android.AppTestSupport.type;
import static in.zennobex.android.AppTestSupport.until;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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

/** Form rules of the account screens: what a form refuses before anything is sent, and the server is unchanged. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h731dp")
public class AccountFormRulesTest {

    private ShopServer server;

    @After
    public void stopServer() {
        // Null when the test failed before ShopServer.start returned.
        if (server != null) {
            server.stop();
        }
    }

    /** The app starts once a test JVM, so the three forms run in one test, each from the Account tab. */
    @Test
    public void formsRefuseBadInput() throws Exception {
        server = ShopServer.start(0);
        AppTestSupport.startApp(server);
        // signIn stores the login in the app before accountTab launches home, so the tab opens for
        // a signed-in shopper.
        AccountScreens.signIn(server);
        Activity home = AccountScreens.accountTab();

        // An empty name is not saved.
        tap(home, home.getString(R.string.edit));
        Activity profile = until(next(home), "Asha Rao");
        tap(profile, "Asha Rao");
        Activity name = next(profile);
        // Typing an empty string clears the prefilled name, so Save meets an empty field.
        type(name.findViewById(R.id.edit_name), "");
        tap(name, name.getString(R.string.save));
        assertTrue(texts(name.getWindow().getDecorView()).contains(name.getString(R.string.enter_your_name_please)));
        // The screen is still open, so Save did not finish it.
        assertFalse(name.isFinishing());
        // The server still holds the old name, which shows that nothing was sent.
        assertTrue(AccountScreens.call(server, "GET", "customer/myaccount/v2", null).contains("Asha Rao"));

        // A malformed IFSC code is refused and the credits stay.
        Activity transfer = CreditsTest.openTransfer(home);
        AccountScreens.check(transfer, R.id.radio_bank_transfer);
        type(transfer.findViewById(R.id.edit_name), "Asha Rao");
        type(transfer.findViewById(R.id.edit_account), "50100234567812");
        // Six characters, while CreditsTest gets an 11-character code accepted on the same screen.
        type(transfer.findViewById(R.id.edit_ifsc), "HDFC12");
        tap(transfer, transfer.findViewById(R.id.btn_click_here));
        String shown = texts(transfer.getWindow().getDecorView());
        assertTrue(shown, shown.contains(transfer.getString(R.string.enter_a_valid_ifsc_code)));
        // The balance is still the 200.0 that openTransfer waited for on the tab.
        assertTrue(AccountScreens.call(server, "GET", "myaccount", null).contains("\"credit\":200.0"));

        // A kid's name is letters only; "Ann Lee" is not saved.
        Activity kid = KidsTest.addKid(home, "Ann Lee");
        assertFalse(kid.isFinishing());
        assertFalse(AccountScreens.call(server, "GET", "questionnaire/list", null).contains("Ann"));
    }
}
