package in.zennobex.android.account;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.R;
import in.zennobex.android.activity.CreditDetailsActivity;
import in.zennobex.android.activity.CreditTransferActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/** Job 37: the credits screen shows the shopper's balance from the server; a bank transfer request moves it out. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CreditsTest {

    private ShopServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void creditsShowTheBalanceAndTransferToABank() throws Exception {
        server = ShopServer.start(0);
        AccountScreens.startApp();
        AppTestSupport.useServer(server);
        AccountScreens.signIn(server);
        // The account tab opens the screen with no extras, so it fetches the balance itself.
        CreditDetailsActivity credits = AccountScreens.open(CreditDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreditDetailsActivity.class));
        AccountScreens.settleUntil(() -> AccountScreens.shown(credits).contains("200"));
        String shown = AccountScreens.shown(credits);
        assertTrue(shown, shown.contains("200"));

        credits.findViewById(R.id.btn_click_here).performClick();
        Intent next = shadowOf(credits).getNextStartedActivity();
        CreditTransferActivity transfer = AccountScreens.open(CreditTransferActivity.class, next);
        CreditTransferActivity.Companion.getBinding(transfer).phoneInput.setText("Asha Rao");
        CreditTransferActivity.Companion.getBinding(transfer).emailInput.setText("001234567890");
        CreditTransferActivity.Companion.getBinding(transfer).passwordInput.setText("HDFC0001234");
        CreditTransferActivity.Companion.getBinding(transfer).submitButton.performClick();
        AccountScreens.settleUntil(() -> AccountScreens.ask(server, "GET", "myaccount", null).contains("\"credit\":0.0"));
        String account = AccountScreens.call(server, "GET", "myaccount", null);
        assertTrue(account + "\n" + AccountScreens.shown(transfer), account.contains("\"credit\":0.0"));
    }
}
