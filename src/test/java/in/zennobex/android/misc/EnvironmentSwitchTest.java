/*
 * Runs two servers: the app starts on the first, then onboarding's custom host is set to the
 * second and the app restarts from its launcher. The test checks the stored host, that onboarding
 * is finishing and that a restart intent for the splash was started. The first server is then
 * stopped, and the restart intent is replayed. Home, the Categories tab and the bestseller
 * boutiques must load, and with the old host gone they can only come from the second server. Only
 * the field server is stopped in @After; first is stopped partway through the test.
 */
package in.zennobex.android.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.R;
import in.zennobex.android.activity.OnBoardingActivity;
import in.zennobex.android.activity.SplashActivity;
import in.zennobex.android.db.AppPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.server.ShopServer;

/**
 * The developer's custom host on onboarding is stored for every client and the app restarts at its launcher,
 * whose every client then talks to the new host: home, the Categories tab and the bestseller boutiques load from a second
 * server while the first is gone. Onboarding is reached as the launcher opens it; its environment buttons are hidden for
 * every user (the code forces them GONE), so that one click is the only step no user can make.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class EnvironmentSwitchTest {

    private ShopServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void customHostRestartsTheAppOnThatHost() throws Exception {
        ShopServer first = ShopServer.start(0);
        // The field holds the second server so @After stops it even when the test fails before
        // first.stop().
        server = ShopServer.start(0);
        AppTestSupport.startApp(first);
        Activity onboarding = toOnboarding(new Intent(Intent.ACTION_MAIN));

        onboarding.findViewById(R.id.chooseCustomEnvBtn).performClick();
        AppTestSupport.settle(onboarding);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's custom view is the text field; the address typed here has no /api suffix.
        AppTestSupport.type((EditText) shadowOf(dialog).getView(), "http://127.0.0.1:" + server.port());
        AppTestSupport.tap(onboarding, dialog.getButton(DialogInterface.BUTTON_POSITIVE));

        // The stored environment is the typed address with /api added.
        assertEquals("http://127.0.0.1:" + server.port() + "/api", AppPreferences.getEnvironment());
        assertTrue(onboarding.isFinishing());
        Intent restart = shadowOf(onboarding).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());

        // The first server is gone: the restarted app loads everything from the new one.
        first.stop();
        // The restart intent the onboarding screen started is replayed into a fresh splash, as the
        // system would do on restart.
        onboarding = toOnboarding(restart);
        AppTestSupport.tap(onboarding, onboarding.findViewById(R.id.exploreBtn));
        Activity home = AppTestSupport.until(AppTestSupport.next(onboarding), "Shop by department");
        AppTestSupport.tap(home, home.getString(R.string.categories_tab));
        String shown = AppTestSupport.texts(home.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Girls") && shown.contains("Toys"));
        AppTestSupport.tap(home, home.getString(R.string.Home));
        RecyclerView feed = home.findViewById(R.id.homepageList);
        // Scrolling to the last feed item makes the RecyclerView bind the row with "View all",
        // which until then waits for.
        feed.scrollToPosition(feed.getAdapter().getItemCount() - 1);
        AppTestSupport.tap(AppTestSupport.until(home, "View all"), "View all");
        // The boutique list opened from home must show both boutique names from the second server.
        shown = AppTestSupport.texts(AppTestSupport.until(AppTestSupport.next(home), "Back to School").getWindow().getDecorView());
        assertTrue(shown, shown.contains("Back to School") && shown.contains("Summer Party Edit"));
    }

    /** As AppTestSupport.launch(), up to onboarding: the launcher, then the feature card over onboarding is closed. */
    private static Activity toOnboarding(Intent launcher) throws Exception {
        SplashActivity splash = AppTestSupport.settle(Robolectric.buildActivity(SplashActivity.class, launcher).setup().get());
        // Runs the work the splash scheduled, so it starts its next screen before next is called.
        AppTestSupport.runScheduledJobs();
        Activity next = AppTestSupport.next(splash);
        // When the splash started more than one screen, the first is taken as the feature card:
        // back is pressed on it, and the screen it then starts is used.
        if (shadowOf(splash).peekNextStartedActivity() != null) {
            next.onBackPressed();
            next = AppTestSupport.next(AppTestSupport.settle(next));
        }
        // Either way the caller is handed onboarding, or the test fails here.
        assertEquals(OnBoardingActivity.class, next.getClass());
        return next;
    }
}
