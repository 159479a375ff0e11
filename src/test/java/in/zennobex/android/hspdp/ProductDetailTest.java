/*
 * Runs the app under Robolectric against a ShopServer. A brand link opens a listing, and a tap on
 * the dress tile there must open ProductDetailActivity. The page's texts must carry the server's
 * name, price and brand and both action labels, and a bounded scroll must reveal the
 * recommendations heading. The server and app start before the test and the server stops after it.
 */
package in.zennobex.android.hspdp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.R;
import in.zennobex.android.hspdp.ui.activity.ProductDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/**
 * Product detail (new module): a tile of a listing (a brand's, opened from its link) opens the new page, which
 * shows the server's product and its actions.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ProductDetailTest {

    private ShopServer server;

    @Before
    public void start() throws Exception {
        // The server starts first because startApp is handed this server.
        server = ShopServer.start(0);
        AppTestSupport.startApp(server);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void listingTileOpensTheServersProduct() throws Exception {
        // until returns the listing only once the tile's text shows, so the tap below finds its
        // target by text.
        Activity listing = AppTestSupport.until(PdpScreens.open("zennobex://brand?id=1"), "Floral Tiered Party Dress");
        AppTestSupport.tap(listing, "Floral Tiered Party Dress");
        Activity pdp = AppTestSupport.next(listing);
        assertEquals(ProductDetailActivity.class, pdp.getClass());
        String shown = AppTestSupport.texts(pdp.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Floral Tiered Party Dress") && shown.contains("\u20b9899") && shown.contains("Little Bloom")
                && shown.contains(pdp.getString(R.string.add_to_bag_txt)) && shown.contains(pdp.getString(R.string.buy_now)));
        // Scrolling down, the shopper reaches the server's recommendations under their heading.
        RecyclerView list = pdp.findViewById(R.id.pdpContentRv);
        // At most ten half-screen scrolls, settling after each so the list binds the rows it
        // reaches; a missing heading then fails at the assertion instead of looping forever.
        for (int i = 0; i < 10 && !AppTestSupport.texts(list).contains("You may also like"); i++) {
            list.scrollBy(0, list.getHeight() / 2);
            AppTestSupport.settle(pdp);
        }
        assertTrue(AppTestSupport.texts(list), AppTestSupport.texts(list).contains("You may also like"));
    }
}
