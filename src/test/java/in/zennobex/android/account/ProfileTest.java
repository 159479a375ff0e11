/*
 * Runs the profile flow against a local ShopServer started on a free port: sign in, read the
 * Account tab, open profile details, then edit the name and the phone number. Saved state is read
 * straight from the server through AccountScreens.call, so the checks see what was stored and not
 * only what the screen shows. The order matters: the name edits run while signed in, the logout
 * call makes the next save fail, and signing in again lets the retry on the same page go through.
 */
package in.zennobex.android.account;

import static in.zennobex.android.AppTestSupport.next;
import static in.zennobex.android.AppTestSupport.tap;
import static in.zennobex.android.AppTestSupport.texts;
import static in.zennobex.android.AppTestSupport.type;
import static in.zennobex.android.AppTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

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

/** The Account tab shows the signed-in shopper and opens the profile, which shows her account; a new name is saved on the server (signed out elsewhere, the save shows the reason in an error bar). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h731dp")
public class ProfileTest {

    private ShopServer server;

    /**
     * The null check covers a test that failed before ShopServer.start assigned the field.
     */
    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void profileShowsTheAccountAndSavesANewName() throws Exception {
        server = ShopServer.start(0);
        AppTestSupport.startApp(server);
        AccountScreens.signIn(server);
        Activity home = AccountScreens.accountTab();
        // until waits for the rupee amount because the tab's texts arrive from the server after
        // the screen opens; reading them at once could miss them.
        String tab = texts(until(home, "\u20B9200.0").getWindow().getDecorView());
        assertTrue(tab, tab.contains("Asha") && tab.contains("+91 98765 43210") && tab.contains("\u20B9200.0"));
        tap(home, home.getString(R.string.account_item_text_profile_details));
        Activity profile = next(home);
        String shown = texts(until(profile, "asha.rao@mail.example").getWindow().getDecorView());
        // The same number appears unformatted here, while the tab shows it as "+91 98765 43210".
        assertTrue(shown, shown.contains("Asha Rao") && shown.contains("9876543210"));

        tap(profile, "Asha Rao");
        Activity left = next(profile);
        type(left.findViewById(R.id.edit_name), "Asha Iyer");
        left.onBackPressed(); // Leave on the dialog leaves the page and the name unsaved
        // settle lets the leave dialog appear before ShadowDialog.getLatestDialog reads it.
        AppTestSupport.settle(left);
        tap(left, ShadowDialog.getLatestDialog().getWindow().getDecorView(), left.getString(R.string.leave));
        assertTrue(texts(left.getWindow().getDecorView()), left.isFinishing());
        // Reading the account from the server confirms that Leave discarded the typed name.
        assertTrue(!AccountScreens.call(server, "GET", "customer/myaccount/v2", null).contains("Asha Iyer"));

        tap(profile, "Asha Rao");
        Activity name = next(profile);
        type(name.findViewById(R.id.edit_name), "Asha Menon");
        name.onBackPressed(); // an unsaved name asks before leaving; Cancel stays on the page
        AppTestSupport.settle(name);
        // The dialog is kept so the check below can see that Cancel closed it while the page
        // stayed open.
        Dialog leave = ShadowDialog.getLatestDialog();
        tap(name, leave.getWindow().getDecorView(), name.getString(R.string.cancel));
        assertTrue(texts(name.getWindow().getDecorView()), !leave.isShowing() && !name.isFinishing());
        // The session ends on the server only, so the app still holds its sign-in and the save
        // reaches the server, which refuses it.
        AccountScreens.call(server, "GET", "customer/logout", null); // signed out elsewhere: the save shows the server's reason
        tap(name, name.getString(R.string.save));
        String refused = texts(until(name, "Please log in").getWindow().getDecorView());
        assertTrue(refused, refused.contains("Please log in") && !name.isFinishing());
        ImageView icon = name.findViewById(R.id.messageBarContainer).findViewById(R.id.imageView2);
        // Comparing the resource the drawable was created from shows the bar is in its error form,
        // not merely that some icon is drawn.
        assertEquals(R.drawable.ic_error, shadowOf(icon.getDrawable()).getCreatedFromResId()); // the error bar's own icon
        // A fresh sign-in restores the session, so the same page with the unsaved name can save
        // again.
        AccountScreens.signIn(server);
        tap(name, name.getString(R.string.save));
        until(name::isFinishing);
        assertTrue(texts(name.getWindow().getDecorView()), name.isFinishing());
        assertTrue(AccountScreens.call(server, "GET", "customer/myaccount/v2", null).contains("Asha Menon"));

        AccountScreens.dragUp(home, home.findViewById(R.id.accountRecyclerView)); // the last rows come clear of the bottom bar
        int[] bar = new int[2];
        home.findViewById(R.id.bottom_navigation).getLocationOnScreen(bar);
        for (int row : new int[] {R.string.account_text_rate, R.string.sign_out}) {
            View rowView = AppTestSupport.find(home.getWindow().getDecorView(), home.getString(row));
            int[] at = new int[2];
            rowView.getLocationOnScreen(at);
            // Both values are screen y coordinates: a bar whose top is at 1400 passes a row at
            // 1300 with a height of 100, and fails it with a height of 120.
            assertTrue(home.getString(row) + " under the bottom bar", at[1] + rowView.getHeight() <= bar[1]);
        }
        tap(home, home.getString(R.string.account_text_rate));

        // The profile page is still open under the finished name page, so it can be tapped again.
        tap(profile, "9876543210"); // a new number gets its code, and the code screen asks for that number's code
        Activity phone = next(profile);
        type(phone.findViewById(R.id.edit_phone), "9123456780");
        tap(phone, phone.getString(R.string.save_and_verify));
        // The code screen starts only after the server call returns, so the test waits for a
        // started activity before calling next.
        until(() -> shadowOf(phone).peekNextStartedActivity() != null);
        Activity otp = next(phone);
        String sentTo = texts(otp.getWindow().getDecorView());
        // Stripping everything but digits and newlines turns a shown "+91 91234 56780" into
        // "919123456780", which still contains the number; a non-null lastOtp shows the server
        // issued a code.
        assertTrue(sentTo, sentTo.replaceAll("[^0-9\n]", "").contains("9123456780") && server.lastOtp("9123456780") != null);
    }
}
