/*
 * Checks that three Account-tab rows each start the right screen. It looks only at the Activity
 * class the tap starts and the Intent it carries, and loads no page. No sign-in is done here. The
 * server is started so the app has a base URL to work against.
 */
package in.zennobex.android.account;

import static in.zennobex.android.AppTestSupport.next;
import static in.zennobex.android.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.R;
import in.zennobex.android.activity.HSWebviewActivity;
import in.zennobex.android.ui.legal.LegalPageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/** The Account tab's Legal, Help and Contact us rows open their pages (the help rows open one page a visit). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w900dp-h1600dp")
public class AccountHelpTest {

    private ShopServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /** Opens the app and its Account tab, taps the row and answers the page it opens. */
    private static Activity open(int row) throws Exception {
        Activity home = AccountScreens.accountTab();
        tap(home, home.getString(row));
        return next(home);
    }

    @Test
    public void helpRowsOpenTheirPages() throws Exception {
        server = ShopServer.start(0);
        AppTestSupport.startApp(server);
        assertEquals(LegalPageActivity.class, open(R.string.legal).getClass());
        Activity help = open(R.string.account_text_help);
        assertEquals(HSWebviewActivity.class, help.getClass());
        // The URL is also the assertion message, so a failure shows which address was opened. Only
        // a path fragment is checked, not the whole URL.
        assertTrue(help.getIntent().getStringExtra("WEB_URL"), help.getIntent().getStringExtra("WEB_URL").contains("/helpcenter/"));
        Activity contact = open(R.string.account_text_feedback);
        assertEquals(HSWebviewActivity.class, contact.getClass());
        assertTrue(contact.getIntent().getStringExtra("WEB_URL"), contact.getIntent().getStringExtra("WEB_URL").contains("contact_us"));
    }
}
