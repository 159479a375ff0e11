package in.zennobex.android.hspdp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.application.IntentHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/** Size pick on the legacy product page: tapping a size chip makes it the size the delivery row speaks for. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LegacySizePickTest {

    private ShopServer server;

    @Before
    public void start() throws Exception {
        server = ShopServer.start(0);
        AppTestSupport.startApp();
        AppTestSupport.useServer(server);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void tappedSizeBecomesTheDeliverySize() throws Exception {
        Intent intent = IntentHelper.createProductDetailIntent(RuntimeEnvironment.getApplication());
        intent.putExtra("INTENT_EXTRA_ID", 2001);
        Activity pdp = PdpScreens.settle(Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get());
        String before = PdpScreens.texts(pdp.getWindow().getDecorView());
        PdpScreens.click(pdp, "5-6 Y");
        String after = PdpScreens.texts(pdp.getWindow().getDecorView());
        assertFalse(before, before.contains("for size 5-6 Y"));
        // Every size is offered as a chip, and the tapped one is now the delivery row's size.
        assertTrue(after, after.contains("3-4 Y") && after.contains("7-8 Y") && after.contains("for size 5-6 Y"));
    }
}
