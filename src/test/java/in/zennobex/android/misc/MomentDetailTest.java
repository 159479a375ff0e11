package in.zennobex.android.misc;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import in.zennobex.android.activity.MomentDetailActivity;
import in.zennobex.android.util.DeepLinkHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/** Job 35: a moment opened from its link shows the photo's details, and "Like it" likes it on the server. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MomentDetailTest {

    private ShopServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void likingAMomentFromItsDetailPage() throws Exception {
        server = MiscScreens.startApp();
        MiscScreens.signIn(server);

        Intent intent = DeepLinkHelper.getDeepLinkIntent(RuntimeEnvironment.getApplication(), "shopapp://photo?id=302", "", null, null, null, null, null);
        MomentDetailActivity screen = MiscScreens.settle(Robolectric.buildActivity(MomentDetailActivity.class, intent).setup().get());
        String shown = MiscScreens.texts(screen.getWindow().getDecorView());
        assertTrue(shown, shown.contains("First day at school"));

        View like = MiscScreens.find(screen.getWindow().getDecorView(), "Like it");
        assertTrue(shown, like != null);
        like.performClick();
        MiscScreens.settle(screen);

        String held = MiscScreens.call(server, "GET", "moments/photo/302", null);
        assertTrue(held, held.contains("\"isLiked\":true"));
    }
}
