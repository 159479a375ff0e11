package in.zennobex.android.misc;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.android.youtube.player.YouTubePlayer;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.activity.VideoPlayerActivity;
import in.zennobex.android.util.TileAction;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import standin.server.ShopServer;

/**
 * Job 40: a home video tile opens the video screen, which plays the tile's YouTube video once the
 * player service (an outside app, stood in for by a recording player) is ready.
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
        Intent intent = TileAction.buildDeepLinkIntent(RuntimeEnvironment.getApplication(), "https://www.youtube.com/watch?v=Xy12_ab-Q&t=5",
                "Summer lookbook", "video", "Home", "Home", "Video tile", null);
        VideoPlayerActivity screen = AppTestSupport.settle(Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get());

        List<String> played = new ArrayList<>();
        YouTubePlayer player = (YouTubePlayer) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {YouTubePlayer.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("loadVideo")) {
                        played.add((String) args[0]);
                    }
                    return null;
                });
        screen.onInitializationSuccess(null, player, false);
        assertEquals(List.of("Xy12_ab-Q"), played);
    }
}
