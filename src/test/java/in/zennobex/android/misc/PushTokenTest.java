/*
 * Gives the FCM listener a new token and checks the registration path. onNewToken must start
 * RegistrationIntentService, whose intent the test finds among the started services and runs by
 * hand. The service sends the token to the server. The test then polls until the app's preferences
 * mark the token as sent and hold the same token.
 */
package in.zennobex.android.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import in.zennobex.android.db.AppPreferences;
import in.zennobex.android.notification.FCMMessageListenerService;
import in.zennobex.android.service.RegistrationIntentService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/** A new FCM token is registered with the server, which the app then records as sent. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PushTokenTest {

    private ShopServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aNewPushTokenIsRegisteredWithTheServer() throws Exception {
        server = MiscScreens.startApp();
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildService(FCMMessageListenerService.class).create().get().onNewToken("fcm-token-7d41");
        // Other services may be started as well, so the queue is drained until the registration
        // intent turns up or nothing is left.
        Intent register = shadowOf(app).getNextStartedService();
        // Intents with no component are skipped, since they carry no class name to compare.
        while (register != null && (register.getComponent() == null || !register.getComponent().getClassName().equals(RegistrationIntentService.class.getName()))) {
            register = shadowOf(app).getNextStartedService();
        }
        assertTrue(register != null);
        // onHandleIntent runs directly on the test thread, but the server's reply is handled
        // asynchronously, so the sent flag is polled afterwards.
        Robolectric.buildIntentService(RegistrationIntentService.class, register).create().get().onHandleIntent(register);
        // At most 30 rounds of 100 ms, about three seconds, stopping early once isDeviceTokenSent
        // is true.
        for (int i = 0; i < 30 && !AppPreferences.getPreferences().getBoolean("isDeviceTokenSent", false); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertTrue(AppPreferences.getPreferences().getBoolean("isDeviceTokenSent", false));
        // GCM_TOKEN must hold exactly the token passed to onNewToken.
        assertEquals("fcm-token-7d41", AppPreferences.getPreferences().getString("GCM_TOKEN", null));
    }
}
