/*
 * Opens product 2001 on the new page, taps share, and inspects the chooser intent the activity
 * starts, along with the image file it points at. As in the other product tests, one server is
 * started per test and stopped afterwards.
 */
package in.zennobex.android.hspdp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;

import standin.server.ShopServer;

/** Share product: the new product page's share button offers the product link and its first image to other apps. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ShareProductTest {

    private ShopServer server;

    @Before
    public void start() throws Exception {
        server = ShopServer.start(0);
        AppTestSupport.startApp(server);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void shareOffersTheProductLinkAndImage() throws Exception {
        Activity pdp = PdpScreens.open(PdpScreens.NEW_PAGE + "2001");
        AppTestSupport.tap(pdp, pdp.findViewById(R.id.shareBtn));
        // The chooser is started only once the share work finishes, so until polls with
        // peekNextStartedActivity, which leaves the intent queued; getNextStartedActivity then
        // takes it off the queue.
        AppTestSupport.until(() -> shadowOf(pdp).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(pdp).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent under EXTRA_INTENT, so the text and stream are
        // read from that inner intent, not from the chooser.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The link must match in full: product id 2001 in the path and the three utm parameters in
        // this exact order.
        assertTrue(text, text.contains("Floral Tiered Party Dress") && text.contains(
                "https://www.shop.example/product/2001/Android?utm_medium=sharing&utm_term=Android&utm_campaign=product_shared"));
        // The image the server served, saved where the app's file provider hands it out.
        File saved = new File(pdp.getCacheDir(), "shared_images/shared_image.jpg");
        // The content URI and the File both end in shared_images/shared_image.jpg under the cache,
        // and the length check shows that bytes were actually written there.
        assertEquals("content://in.zennobex.android.provider/cache/shared_images/shared_image.jpg", String.valueOf(image));
        assertTrue(saved.length() > 0);
    }
}
