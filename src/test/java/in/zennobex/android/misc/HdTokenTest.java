/*
 * Writes an activated Remote Config file that turns on the human-detector flag. It then gives
 * RxJava a TestScheduler as its computation scheduler, so the token refresh timer moves only when
 * the test advances it. No token exists right after launch. Once eight minutes of virtual time
 * have passed, the refresh must have fetched one from the server. The scheduler handler must be
 * installed before the app starts and is reset after the test, so later tests get real schedulers
 * again.
 */
package in.zennobex.android.misc;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.remote.config.HdTokenManager;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;
import standin.server.ShopServer;

/**
 * With the human detector switched on in Remote Config, the app, once open, refreshes its bot-protection token
 * from the server every eight minutes (the test's clock stands in for the minutes).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HdTokenTest {

    private ShopServer server;

    @After
    public void stop() {
        // Cleared before the server stops, so the test clock does not carry over into another
        // test.
        RxJavaPlugins.reset();
        server.stop();
    }

    @Test
    public void openAppFetchesATokenOnItsRefresh() throws Exception {
        server = ShopServer.start(0);
        // The operators' switch, as an earlier run's Remote Config fetch left it activated in the app's files.
        Path config = RuntimeEnvironment.getTempDirectory().createIfNotExists("in.zennobex.android-dataDir")
                .resolve("files/frc_firebase_activate.json");
        Files.createDirectories(config.getParent());
        // The flag sits under configs_key with the string value "true", as the written JSON shows.
        Files.write(config, "{\"configs_key\":{\"n7_human_detector_enabled\":\"true\"}}".getBytes(StandardCharsets.UTF_8));
        TestScheduler clock = new TestScheduler();
        // Every later request for the computation scheduler gets this clock, so delayed and
        // periodic work on it waits for advanceTimeBy.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        AppTestSupport.startApp(server);
        AppTestSupport.launch();
        // A null token here shows the token is not fetched at launch, only when the timer fires.
        assertNull(HdTokenManager.getHdToken());

        clock.advanceTimeBy(8, TimeUnit.MINUTES);
        // Advancing the clock starts the refresh, but the server call finishes asynchronously, so
        // the test polls until the token arrives.
        AppTestSupport.until(() -> HdTokenManager.getHdToken() != null);
        String token = HdTokenManager.getHdToken();
        // The token must be 32 lowercase hex digits followed by six decimal digits. String.valueOf
        // keeps the failure message printable when the token is null.
        assertTrue(String.valueOf(token), token != null && token.matches("[0-9a-f]{32}\\d{6}"));
    }
}
