package in.zennobex.android.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import in.zennobex.android.application.HsApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicBoolean;
import standin.server.ShopServer;

/** Job 49 error path: with no token to be had, the guarded action does not run and the shopper is told to try later. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HdTokenFailureTest {

    @Test
    public void noTokenMeansNoActionAndAMessage() throws Exception {
        ShopServer server = MiscScreens.startApp();
        server.stop();
        AtomicBoolean ran = new AtomicBoolean();

        HsApplication.getInstance().sessionTracker.fetchHdToken(() -> ran.set(true));
        for (int i = 0; i < 50 && ShadowToast.getLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertFalse(ran.get());
        assertEquals("Our systems are acting up..!!! Please try after some time", ShadowToast.getTextOfLatestToast());
    }
}
