/*
 * Signs a shopper in on a local ShopServer, opens the Account tab and taps the saved cards row,
 * which must open StoredCardsActivity. It waits until Robolectric's latest dialog is gone or
 * hidden, asserts the same condition, then expects the no-stored-cards text on screen.
 */
package in.zennobex.android.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.R;
import in.zennobex.android.activity.StoredCardsActivity;
import in.zennobex.android.hscart.CartScreens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import standin.server.ShopServer;

/**
 * The Account tab's stored cards row opens the cards screen, whose payment-management session runs in the
 * payment SDK once it is initiated; with no card saved the screen ends on its empty state, no loader left over.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StoredCardsTest {

    private ShopServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void storedCardsOpenToTheirEmptyState() throws Exception {
        server = ShopServer.start(0);
        AppTestSupport.startApp(server);
        CartScreens.signIn(server);
        Activity home = AppTestSupport.launch();
        AppTestSupport.tap(home, home.getString(R.string.account_tab));
        AppTestSupport.tap(home, home.getString(R.string.account_item_text_saved_cards));

        Activity cards = AppTestSupport.next(home);
        assertEquals(StoredCardsActivity.class, cards.getClass());
        // A null latest dialog means none was shown at all. The assert that follows repeats the
        // condition, so the test fails if the wait ended with the loader still up.
        AppTestSupport.until(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        assertTrue("progress dialog left showing", ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        String shown = AppTestSupport.texts(cards.getWindow().getDecorView());
        assertTrue(shown, shown.contains(cards.getString(R.string.no_stored_cards)));
    }
}
