/*
 * Turns notifications off through the NotificationManager shadow, opens the Toys listing by deep
 * link and scrolls to its end. There the nudge row from the app config must show its title, text
 * and both buttons. "Allow" must start the in-app notification activity with the hard permission
 * dialog requested. "Not now" must remove the row from the list. Notifications are switched off
 * before the deep link opens, so the listing sees them off from its first load.
 */
package in.zennobex.android.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.clevertap.android.sdk.InAppNotificationActivity;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/**
 * With the app's notifications turned off, the Toys listing (11 products) ends in the app config's nudge to turn them on;
 * Allow asks for the permission, Not now takes the nudge away.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NotificationNudgeTest {

    private ShopServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void listingNudgesToTurnOnNotifications() throws Exception {
        server = MiscScreens.startApp();
        shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE))
                .setNotificationsEnabled(false);
        // A link to the Toys department opens the unified listing the app config's flag picks.
        Activity plp = AppTestSupport.until(AppTestSupport.launch(Uri.parse("zennobex://productslisting?id=4")),
                "Cuddly Bear Plush Toy");
        RecyclerView list = plp.findViewById(R.id.mainContentRV);
        // Scrolling to the last adapter position binds the row at the end of the listing, which
        // has no view while it is off screen.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Text is read from the list only, so the same words elsewhere on screen would not count.
        String shown = AppTestSupport.texts(AppTestSupport.until(plp, "Never miss a deal").findViewById(R.id.mainContentRV));
        // The title, body and both buttons must appear in this order, each on its own line.
        assertTrue(shown, shown.contains("Never miss a deal\nTurn on notifications to hear about new boutiques first.\nAllow\nNot now\n"));

        AppTestSupport.tap(plp, "Allow");
        Intent prompt = shadowOf(plp).getNextStartedActivity();
        assertEquals(InAppNotificationActivity.class.getName(), prompt.getComponent().getClassName());
        // The false default makes a missing extra fail rather than pass.
        assertTrue(prompt.getBooleanExtra("displayHardPermissionDialog", false));
        AppTestSupport.tap(plp, "Not now");
        // The same list is read again; the nudge text must be gone from it.
        assertFalse(AppTestSupport.texts(list).contains("Never miss a deal"));
    }
}
