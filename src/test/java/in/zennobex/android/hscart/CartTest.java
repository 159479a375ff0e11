/*
 * Puts two of one dress in the bag through the server, opens the Bag tab and checks the total,
 * then changes the line's quantity from its swipe menu. It then checks the new quantity on the
 * server, the new total on screen and an analytics event in the client's disk queue. The totals
 * follow from one unit at 899: two give 1,798 and three give 2,697.
 */
package in.zennobex.android.hscart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.R;
import in.zennobex.android.hscart.ui.viewholder.CartItemViewHolder;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/**
 * The Bag tab shows the server's lines and totals; a quantity changed on a line (within one and the line's
 * maximum) reaches the server and the totals.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CartTest {

    private ShopServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void quantityChangeReachesTheServerAndTheTotals() throws Exception {
        server = ShopServer.start(0);
        AppTestSupport.startApp(server);
        CartScreens.bag(server, "2001-3-4Y", 2);
        Activity home = CartScreens.openBag();
        View window = home.getWindow().getDecorView();
        assertTrue(AppTestSupport.texts(window), AppTestSupport.texts(window).contains("Floral Tiered Party Dress\n"));
        // 1,798 is 2 × 899, the two units bagged above.
        AppTestSupport.until(home, home.getString(R.string.order_total, "1,798"));

        CartScreens.swipe(home, 0);
        AppTestSupport.tap(home, home.getString(R.string.change_quantity));
        RecyclerView lines = home.findViewById(R.id.productsRv);
        CartItemViewHolder line = (CartItemViewHolder) lines.findViewHolderForAdapterPosition(0);
        // "-" stops at one; "+" steps up from there.
        for (int i = 0; i < 2; i++) {
            AppTestSupport.tap(home, line.getChangeQuantityContainer().decrementBtn);
        }
        // From two, the first "-" gives one and the second is held there; the two "+" taps then
        // give three.
        assertEquals("1", line.getChangeQuantityContainer().quantityText.getText().toString());
        for (int i = 0; i < 2; i++) {
            AppTestSupport.tap(home, line.getChangeQuantityContainer().incrementBtn);
        }
        AppTestSupport.tap(home, line.getChangeQuantityContainer().updateQuantityBtn);

        // 2,697 is 3 × 899, shown once the server accepts the update.
        AppTestSupport.until(home, home.getString(R.string.order_total, "2,697"));
        String bag = CartScreens.call(server, "GET", "shopping-cart/v5", null);
        // The trailing comma keeps a quantity such as 30 from matching.
        assertTrue(bag, bag.contains("\"quantity\":3,"));
        assertTrue(AppTestSupport.texts(window), AppTestSupport.texts(window).contains(home.getString(R.string.order_total, "2,697")));
        // The change goes to analytics: the client queues a product_updated event for upload.
        File queue = home.getDir("segment-disk-queue", Context.MODE_PRIVATE);
        // The analytics client writes its queue asynchronously, so the test polls the files before
        // asserting.
        AppTestSupport.until(() -> queued(queue).contains("\"event\":\"product_updated\""));
        assertTrue("no product_updated event queued", queued(queue).contains("\"event\":\"product_updated\""));
    }

    /** The events the analytics client holds for upload, as its queue files store them. */
    private static String queued(File queue) {
        StringBuilder events = new StringBuilder();
        for (File file : queue.listFiles()) {
            try {
                // ISO_8859_1 maps each byte to one char and never rejects a byte sequence, so the
                // ASCII JSON keys match whatever else the files hold.
                events.append(new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1));
            } catch (IOException e) {
                // Wrapping the IOException lets queued be called from the until condition and the
                // assertion without a throws clause.
                throw new UncheckedIOException(e);
            }
        }
        return events.toString();
    }
}
