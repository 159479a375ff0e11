/*
 * Drives a first launch end to end against a local ShopServer. Each step builds the screen the
 * previous one started, lets it settle, checks what a shopper would see and prints its texts.
 * Navigation is read from Robolectric's queue of started intents, so screens are opened in the
 * order they were started. The server is stopped after the test whether it passes or fails.
 */
package in.zennobex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import in.zennobex.android.activity.FeatureCardActivity;
import in.zennobex.android.activity.HomePageActivity;
import in.zennobex.android.activity.OnBoardingActivity;
import in.zennobex.android.activity.SplashActivity;
import in.zennobex.android.activity.customerinfo.LoginActivity;
import in.zennobex.android.components.carousel.CarouselAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.time.Duration;
import standin.server.ShopServer;

/**
 * The start, as the README's start command runs it: the application, the launcher (which loads
 * the app config from the stand-in server), onboarding on a first launch ("Join" opens the login,
 * "Explore" the home screen with the server's home feed), and a next launch straight to home.
 * Each screen passed through is printed with the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AppStartTest {

    private ShopServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void firstStartGoesThroughOnboardingToHome() throws Exception {
        server = ShopServer.start(0);
        // Must run before any activity is built, because it writes the stored host and creates the
        // application.
        AppTestSupport.startApp(server);

        Activity splash = show(Robolectric.buildActivity(SplashActivity.class).setup().get());
        // The splash queues its launch services as jobs, and they run only when this is called.
        AppTestSupport.runScheduledJobs();
        // The launch services' feature card opens over onboarding; the shopper closes it with its "Maybe later".
        Activity card = show(AppTestSupport.next(splash));
        assertEquals(FeatureCardActivity.class, card.getClass());
        AppTestSupport.tap(card, "Maybe later");
        assertTrue(card.isFinishing());
        // This second call takes the splash's next started intent, the one left after the card.
        Activity onboarding = show(AppTestSupport.next(splash));
        assertEquals(OnBoardingActivity.class, onboarding.getClass());
        ImageView logo = onboarding.findViewById(R.id.zennobex_logo);
        // A width above zero proves the logo was laid out, and a non-null drawable proves it
        // loaded.
        assertTrue("no logo", logo.isShown() && logo.getWidth() > 0 && logo.getDrawable() != null);

        AppTestSupport.tap(onboarding, onboarding.findViewById(R.id.joinBtn));
        // Join only starts the login screen here. The onboarding instance stays, so Explore can be
        // tapped on it next.
        assertEquals(LoginActivity.class.getName(), shadowOf(onboarding).getNextStartedActivity().getComponent().getClassName());
        AppTestSupport.tap(onboarding, onboarding.findViewById(R.id.exploreBtn));
        Intent home = shadowOf(onboarding).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), home.getComponent().getClassName());

        // The Home tab shows the server's home page: its hero carousel, then its collections.
        Activity homePage = show(Robolectric.buildActivity(HomePageActivity.class, home).setup().get());
        View hero = homePage.findViewById(R.id.heroCarouselList);
        // The hero pager's adapter must hold exactly the server's two carousel items.
        assertEquals(2, ((CarouselAdapter<?>) ((ViewPager) hero).getAdapter()).getListCount());
        // Its page dots show whole inside the square hero row, over the pager's bottom edge.
        View dots = homePage.findViewById(R.id.pageIndicator);
        Rect dotsShown = new Rect();
        // A visible rectangle as tall as the view itself means no part of the dots is clipped.
        assertTrue("hero dots cut off", dots.isShown() && dots.getGlobalVisibleRect(dotsShown) && dotsShown.height() == dots.getHeight());
        assertTrue(texts(homePage.getWindow().getDecorView()).contains("Shop by department"));
        // Its hero, department, shop-by and boutique rows show their images (the boutique row its heading too), loaded
        // from the server; the last row its testimonials.
        RecyclerView feed = homePage.findViewById(R.id.homepageList);
        // Rows are scrolled to one at a time because the RecyclerView lays out only rows near the
        // screen; findViewByPosition would return null for the others.
        for (int row = 0; row < 4; row++) {
            feed.scrollToPosition(row);
            AppTestSupport.settle(homePage);
            assertTrue("row " + row + " shows no image", loadedImages(feed.getLayoutManager().findViewByPosition(row)) > 0);
        }
        assertTrue("boutique row has no heading", loadedImages(feed.getLayoutManager().findViewByPosition(3).findViewById(R.id.title)) > 0);
        // The last adapter position holds the testimonials. until waits for its text because the
        // reply may arrive late.
        feed.scrollToPosition(feed.getAdapter().getItemCount() - 1);
        AppTestSupport.until(homePage, "Quick delivery and lovely quality.");
        // texts indents each line by two spaces, which is why the name and the city are preceded
        // by spaces.
        assertTrue(texts(feed).contains("Quick delivery and lovely quality.\n  Meera\n  Pune"));
        // Leaving the Home tab keeps the tab row: the shopper goes to the Bag and back home.
        AppTestSupport.tap(homePage, homePage.getString(R.string.bag));
        // Both taps need their labels shown and clickable, so this checks that the tab row
        // survived the switch.
        AppTestSupport.tap(homePage, homePage.getString(R.string.Home));

        // The next launch restores the session: the launcher goes straight to home.
        Activity relaunch = show(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertEquals(HomePageActivity.class.getName(), shadowOf(relaunch).getNextStartedActivity().getComponent().getClassName());
    }

    /** Lets the screen load (network replies, posted work, animations), then prints what it shows. */
    private static Activity show(Activity activity) throws InterruptedException {
        // Runs 40 rounds of 250 ms of looper time (10 s in all), each with a 50 ms real pause, so
        // network threads can post their replies between rounds.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(50);
        }
        System.out.println("SCREEN " + activity.getClass().getSimpleName() + "\n" + texts(activity.getWindow().getDecorView()));
        return activity;
    }

    /** The shown images in the view that came from the network (the placeholders are shapes). */
    private static int loadedImages(View view) {
        // Counts only shown ImageViews that hold a BitmapDrawable, summed over the whole subtree;
        // placeholder shapes count as zero.
        int n = view instanceof ImageView && view.isShown() && ((ImageView) view).getDrawable() instanceof BitmapDrawable ? 1 : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                n += loadedImages(((ViewGroup) view).getChildAt(i));
            }
        }
        return n;
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A view that is not VISIBLE is skipped along with its whole subtree. Each non-empty text
        // becomes one line with two leading spaces.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
