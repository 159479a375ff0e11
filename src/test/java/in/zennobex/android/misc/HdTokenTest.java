package in.zennobex.android.misc;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import in.zennobex.android.application.HsApplication;
import in.zennobex.android.remote.config.HdTokenManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.concurrent.atomic.AtomicBoolean;
import standin.server.ShopServer;

/** Job 49: the app's bot-protection manager fetches a human-detector token from the server, then runs the guarded action. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HdTokenTest {

    private ShopServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void tokenIsFetchedBeforeTheGuardedAction() throws Exception {
        server = MiscScreens.startApp();
        AtomicBoolean ran = new AtomicBoolean();

        HsApplication.getInstance().sessionTracker.fetchHdToken(() -> ran.set(true));
        for (int i = 0; i < 50 && !ran.get(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertTrue(ran.get());
        String token = HdTokenManager.getHdToken();
        assertTrue(String.valueOf(token), token != null && token.matches("[0-9a-f]{32}\\d{6}"));
    }
}
