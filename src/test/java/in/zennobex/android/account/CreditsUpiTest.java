/*
 * Transfers credits by UPI. The UPI id is typed, verified by the server and then cleared with its
 * status icon, which must disable Send. It is then typed and verified again before the transfer,
 * which leaves a balance of 0.0 on the server.
 */
package in.zennobex.android.account;

import static in.zennobex.android.AppTestSupport.settle;
import static in.zennobex.android.AppTestSupport.tap;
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

/** Credits by UPI: a UPI id typed where a shopper does is verified by the server, and the transfer to it moves the credits out. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h731dp")
public class CreditsUpiTest {

    private ShopServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void upiTransferMovesTheCredits() throws Exception {
        server = ShopServer.start(0);
        AppTestSupport.startApp(server);
        AccountScreens.signIn(server);
        Activity transfer = CreditsTest.openTransfer(AccountScreens.accountTab());
        AccountScreens.check(transfer, R.id.radio_upi);
        type(transfer.findViewById(R.id.edit_upi_id), "9811122233@okbank");
        // settle lets the field's text handling finish before Verify is looked up and tapped.
        settle(transfer);
        tap(transfer, transfer.getString(R.string.verify));
        // Waits for the verified message, which appears only after the server has answered.
        until(transfer, transfer.getString(R.string.verified_upi));
        // Clearing the verified id with its icon leaves nothing to send the credits to.
        tap(transfer, transfer.findViewById(R.id.upi_status_icon));
        // With the id cleared, the send button is disabled.
        assertFalse(transfer.findViewById(R.id.btn_click_here).isEnabled());
        // The same id has to be typed and verified again before sending works.
        type(transfer.findViewById(R.id.edit_upi_id), "9811122233@okbank");
        settle(transfer);
        tap(transfer, transfer.getString(R.string.verify));
        until(transfer, transfer.getString(R.string.verified_upi));
        tap(transfer, transfer.findViewById(R.id.btn_click_here));
        until(transfer, transfer.getString(R.string.thank_you));
        String account = AccountScreens.call(server, "GET", "myaccount", null);
        // The transfer moved the whole balance out.
        assertTrue(account, account.contains("\"credit\":0.0"));
    }
}
