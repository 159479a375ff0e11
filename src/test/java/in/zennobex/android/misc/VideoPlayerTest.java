/*
 * Opens home, scrolls the feed to the video tile, taps the tile's first view and checks that the
 * video screen loads the tile's video id into the player. The player is a dynamic proxy that
 * records the first argument of each loadVideo call. The test calls the screen's
 * onInitializationSuccess itself, since nothing else reports the player ready.
 */
package in.zennobex.android.misc;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.youtube.player.YouTubePlayer;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.R;
import in.zennobex.android.activity.VideoPlayerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import standin.server.ShopServer;

/**
 * The home video tile opens the video screen, which plays the tile's YouTube video once the player service is
 * ready. That service is the YouTube app's, absent here, so the YouTube library never reports it ready: the test does,
 * with a recording player.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VideoPlayerTest {

    private ShopServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void videoTilePlaysItsVideo() throws Exception {
        server = MiscScreens.startApp();
        Activity home = AppTestSupport.launch();
        RecyclerView feed = home.findViewById(R.id.homepageList);
        // Scrolling first makes RecyclerView bind row 5, because findViewHolderForAdapterPosition
        // answers null for a row that is not laid out.
        feed.scrollToPosition(5);
        AppTestSupport.until(home, "Summer lookbook");
        ViewGroup tiles = feed.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.grid_wrapper);
        AppTestSupport.tap(home, ((ViewGroup) tiles.getChildAt(0)).getChildAt(0));
        VideoPlayerActivity screen = AppTestSupport.next(home);

        List<String> played = new ArrayList<>();
        // Every other player method returns null, which works only for void or object-returning
        // methods; a proxied method with a primitive return type would throw.
        YouTubePlayer player = (YouTubePlayer) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {YouTubePlayer.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("loadVideo")) {
                        played.add((String) args[0]);
                    }
                    return null;
                });
        // The provider is passed as null and wasRestored as false, and exactly one loadVideo with
        // the tile's id is expected in return.
        screen.onInitializationSuccess(null, player, false);
        assertEquals(List.of("Xy12_ab-Q"), played);
    }
}
