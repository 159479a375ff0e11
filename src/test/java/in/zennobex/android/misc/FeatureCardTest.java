package in.zennobex.android.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import in.zennobex.android.activity.FeatureCardActivity;
import in.zennobex.android.activity.HomePageActivity;
import in.zennobex.android.service.applaunch.FeatureCardIntentService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/** Job 42: the launch-time feature card from the server is shown, and its button opens the feature. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FeatureCardTest {

    private ShopServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void launchFeatureCardIsShownAndOpensItsFeature() throws Exception {
        server = MiscScreens.startApp();
        Application app = RuntimeEnvironment.getApplication();

        // As the launcher enqueues it (SplashActivity.startLaunchServices).
        Intent work = new Intent().putExtra("fromScreen", "Splash");
        Robolectric.buildService(FeatureCardIntentService.class).create().get().onHandleWork(work);
        Intent card = shadowOf(app).getNextStartedActivity();
        assertEquals(FeatureCardActivity.class.getName(), card.getComponent().getClassName());

        FeatureCardActivity screen = MiscScreens.settle(Robolectric.buildActivity(FeatureCardActivity.class, card).setup().get());
        String shown = MiscScreens.texts(screen.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Share your moments") && shown.contains("Post photos of your little ones"));

        MiscScreens.find(screen.getWindow().getDecorView(), "See moments").performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("HOME_TAB", -1));
        assertTrue(screen.isFinishing());
    }
}
