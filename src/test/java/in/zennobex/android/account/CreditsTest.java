/*
 * Signs in, opens the credits transfer screen from the Account tab, fills in bank details and
 * checks that the server's balance drops from 200.0 to 0.0. openTransfer is shared with
 * CreditsUpiTest, which picks UPI instead, and with AccountFormRulesTest, which types a bad IFSC
 * code.
 */
package in.zennobex.android.account;

import static in.zennobex.android.AppTestSupport.next;
import static in.zennobex.android.AppTestSupport.tap;
import static in.zennobex.android.AppTestSupport.type;
import static in.zennobex.android.AppTestSupport.until;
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

/** The Account tab shows the shopper's credits from the server; the credits screen's bank transfer, typed where a shopper does, moves them out. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h731dp")
public class CreditsTest {

    private ShopServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /** Opens the credits from the Account tab of a signed-in shopper and its transfer screen. */
    static Activity openTransfer(Activity home) throws Exception {
        // Waits until the tab shows the balance of 200.0, proving the account has loaded, before
        // the credits row is tapped.
        until(home, "\u20B9200.0");
        tap(home, home.getString(R.string.account_item_text_credits));
        Activity credits = next(home);
        tap(credits, credits.getString(R.string.transfer_my_zennobex_credits_to_my_bank_account));
        // The transfer screen is the Activity that the credits screen's link starts.
        return next(credits);
    }

    @Test
    public void bankTransferMovesTheCredits() throws Exception {
        server = ShopServer.start(0);
        AppTestSupport.startApp(server);
        AccountScreens.signIn(server);
        Activity transfer = openTransfer(AccountScreens.accountTab());
        // Bank transfer is a radio button, so AccountScreens.check selects it instead of tap.
        AccountScreens.check(transfer, R.id.radio_bank_transfer);
        type(transfer.findViewById(R.id.edit_name), "Asha Rao");
        type(transfer.findViewById(R.id.edit_account), "50100234567812");
        // An 11-character IFSC code that the form accepts.
        type(transfer.findViewById(R.id.edit_ifsc), "ICIC0004321");
        tap(transfer, transfer.findViewById(R.id.btn_click_here));
        until(transfer, transfer.getString(R.string.thank_you));
        String account = AccountScreens.call(server, "GET", "myaccount", null);
        // The whole balance moved out, leaving 0.0.
        assertTrue(account, account.contains("\"credit\":0.0"));
    }
}
