/*
 * Opens the moments tab, waits for the feed to show its two approved photos, opens the first and
 * likes it. The like must show on screen as the new count in place of the "Like it" button. The
 * server must also have recorded it for photo 302, which the test reads back as JSON text.
 */
package in.zennobex.android.misc;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/** The moments tab shows the approved photos; a tap opens one, and "Like it" likes it: the label reads the new count. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MomentDetailTest {

    private ShopServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void likingAMomentFromTheMomentsTab() throws Exception {
        server = MiscScreens.startApp();
        Activity home = AppTestSupport.launch();
        MiscScreens.signIn(server);
        AppTestSupport.tap(home, home.getString(R.string.moment_tab));
        RecyclerView feed = home.findViewById(R.id.moment_feed_recycler_view);
        // The tap must wait until the adapter has bound both rows, because the feed loads from the
        // server after the tab opens.
        AppTestSupport.until(() -> feed.getChildCount() == 2);
        // The tap goes to the image inside the first row, the view that opens the detail screen.
        AppTestSupport.tap(home, feed.getChildAt(0).findViewById(R.id.moment_item_image));

        Activity photo = AppTestSupport.until(AppTestSupport.next(home), "First day at school");
        AppTestSupport.tap(photo, "Like it");
        AppTestSupport.until(photo, "1 like");
        String shown = AppTestSupport.texts(photo.getWindow().getDecorView());
        assertTrue(shown, shown.contains("1 like") && !shown.contains("Like it"));
        String held = MiscScreens.call(server, "GET", "moments/photo/302", null);
        // This is a plain text match on the server's JSON, so field order and spacing must be
        // exactly as written.
        assertTrue(held, held.contains("\"likes\":1,\"isLiked\":true"));
    }
}
