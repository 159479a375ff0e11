/*
 * Starts the app cold from SplashActivity on a tall phone configuration and runs its scheduled
 * launch work, after which the next started activity is the feature card the server sends. The
 * card's text is checked as AppTestSupport.texts joins it, one view per line. Its primary button
 * must then start HomePageActivity with HOME_TAB set to 2 and close the card.
 */
package in.zennobex.android.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.activity.HomePageActivity;
import in.zennobex.android.activity.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/** The launch feature card (on a tall phone: its layout differs there) shows the server's card with both buttons and opens its feature. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h891dp")
public class FeatureCardTest {

    private ShopServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void launchFeatureCardIsShownAndOpensItsFeature() throws Exception {
        server = MiscScreens.startApp();
        // The launcher intent matches a tap on the app icon; settling lets the splash finish its
        // start-up before anything is checked.
        SplashActivity splash = AppTestSupport.settle(Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN)).setup().get());
        // The launch jobs are queued rather than run at once, and running them is what starts the
        // card.
        AppTestSupport.runScheduledJobs();
        Activity card = AppTestSupport.next(splash);
        String shown = AppTestSupport.texts(card.getWindow().getDecorView());
        // The title must be directly followed by its body line, and the two buttons must be
        // adjacent in that order.
        assertTrue(shown, shown.contains("Share your moments\nPost photos of your little ones in their favourite outfits.")
                && shown.contains("Maybe later\nSee moments"));

        AppTestSupport.tap(card, "See moments");
        Intent next = shadowOf(card).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), next.getComponent().getClassName());
        // The default of -1 makes a missing extra fail rather than match.
        assertEquals(2, next.getIntExtra("HOME_TAB", -1));
        // The card closes itself, so going back does not return to it.
        assertTrue(card.isFinishing());
    }
}
