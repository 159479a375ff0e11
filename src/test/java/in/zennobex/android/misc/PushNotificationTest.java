/*
 * Creates the FCM listener service under Robolectric and hands it a CleverTap-style campaign push.
 * The push carries wzrk keys with the account id from the app's resources, the title in nt, the
 * message in nm and a deep link. The notification is posted asynchronously, so the test idles the
 * main looper for about two seconds. It then checks that exactly one notification was posted, with
 * the given title and text.
 */
package in.zennobex.android.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import in.zennobex.android.R;
import in.zennobex.android.notification.FCMMessageListenerService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/** A campaign push arriving through FCM is shown as a notification with its title and message. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PushNotificationTest {

    private ShopServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aPushIsShownAsANotification() throws Exception {
        server = MiscScreens.startApp();
        FCMMessageListenerService service = Robolectric.buildService(FCMMessageListenerService.class).create().get();

        // The account id comes from the same resource the app uses, so the push names the app's
        // own account.
        service.onMessageReceived(new RemoteMessage.Builder("campaign@fcm.googleapis.com")
                .addData("wzrk_acct_id", RuntimeEnvironment.getApplication().getString(R.string.clevertap_account_id))
                .addData("wzrk_pn", "true").addData("wzrk_id", "c_101").addData("wzrk_pid", "101")
                .addData("nt", "New boutique is live").addData("nm", "Summer dresses from Little Bloom")
                .addData("wzrk_dl", "shopapp://moments").build());
        // Twenty rounds of idling with 100 ms sleeps give background work about two seconds. The
        // loop always runs to the end, even once the notification is up.
        for (int i = 0; i < 20; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification: a push posted twice would fail here.
        assertEquals(1, shadowOf(manager).size());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("New boutique is live", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)));
        // Only the brand name is required in the text, not the whole message.
        assertTrue(String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)).contains("Little Bloom"));
    }
}
