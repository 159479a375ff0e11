/*
 * Walks the legacy product page through one shopper's session, in a fixed order that later steps
 * depend on. A size is added first, so the reopened page can be checked for remembering it. Two
 * pincodes follow: one the server refuses and one it accepts. Then come the size chart, the share
 * chooser and the layout at the scrolled-down end of the page. Screen positions are compared as
 * on-screen coordinates.
 */
package in.zennobex.android.hspdp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.R;
import in.zennobex.android.activity.SizeChartActivity;
import in.zennobex.android.activity.parent.ProductDetailPageBaselineActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/**
 * Product detail (legacy baseline page): a product link of the shop's web site opens the page the stand-in's app
 * config picks; the shopper picks a size and adds it, checks an undelivered and a delivered pincode, opens the size chart
 * and shares the product; scrolled to the end, the last of the similar products ends above the "Go to top" strip, whose
 * arrow lies above the cart button and takes the page back to the top (opening no screen); opened again, the page has
 * the size added before chosen.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LegacyProductDetailTest {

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
    public void shopperAddsASizeChecksPincodesOpensTheChartAndShares() throws Exception {
        Activity pdp = PdpScreens.open(PdpScreens.WEB_PAGE + "2001");
        // The web link must land on the baseline class, not the new product page.
        assertEquals(ProductDetailPageBaselineActivity.class, pdp.getClass());
        AppTestSupport.tap(pdp, "5-6 Y");
        // The 40% discount label is on screen once the page has loaded.
        assertTrue(AppTestSupport.texts(pdp.getWindow().getDecorView()).contains(pdp.getString(R.string.productDiscount, "40%")));
        // Waits for the size line before the bottom button is tapped, so the tap adds the 5-6 Y
        // sku.
        AppTestSupport.until(pdp, "for size 5-6 Y");
        AppTestSupport.tap(pdp, pdp.findViewById(R.id.bottomButton));
        String cart = PdpScreens.get(server, "shopping-cart/v5");
        assertTrue(cart, cart.contains("\"sku\":\"2001-5-6Y\""));

        PdpScreens.checkLegacyPincode(pdp, pdp.getString(R.string.check_pincode), "123456");
        String refused = PdpScreens.closeDialog(pdp);
        // The refusal comes in a plain dialog, read and closed with OK before the next pincode is
        // tried.
        assertTrue(refused, refused.contains("Sorry, we do not deliver to 123456 yet"));
        PdpScreens.checkLegacyPincode(pdp, pdp.getString(R.string.check_pincode), "400001");
        // The accepted pincode shows its delivery line on the page rather than in a dialog.
        AppTestSupport.until(pdp, pdp.getString(R.string.delivery_to_pincode, "400001"));

        AppTestSupport.tap(pdp, pdp.findViewById(R.id.size_chart));
        // next returns the activity the tap started.
        assertEquals(SizeChartActivity.class, AppTestSupport.next(pdp).getClass());

        AppTestSupport.tap(pdp, pdp.findViewById(R.id.actionbar_share));
        AppTestSupport.until(() -> shadowOf(pdp).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(pdp).getNextStartedActivity();
        // The chooser intent carries the actual send intent in EXTRA_INTENT, and that inner intent
        // holds the product's name.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(String.valueOf(send), Intent.ACTION_CHOOSER.equals(chooser.getAction())
                && send.getStringExtra(Intent.EXTRA_TEXT).contains("Floral Tiered Party Dress"));

        NestedScrollView scroller = pdp.findViewById(R.id.main_scroller);
        scroller.fullScroll(View.FOCUS_DOWN);
        // Settles after the jump so the positions below are read at the final scroll.
        AppTestSupport.settle(pdp);
        // Takes the similar-products grid as the second child of the scroller's content, so the
        // check follows the layout's child order.
        View grid = ((ViewGroup) scroller.getChildAt(0)).getChildAt(1);
        int[] end = new int[2];
        int[] strip = new int[2];
        grid.getLocationOnScreen(end);
        AppTestSupport.find(pdp.getWindow().getDecorView(), pdp.getString(R.string.go_to_top)).getLocationOnScreen(strip);
        // The grid's bottom edge, top plus height, must not pass the strip's top edge; the message
        // carries both numbers.
        assertTrue(end[1] + grid.getHeight() + " " + strip[1], end[1] + grid.getHeight() <= strip[1]);
        // The arrow's bottom edge must lie at or above the cart button's top edge.
        assertTrue("the cart button lies over the strip's arrow",
                PdpScreens.box(pdp.findViewById(R.id.goTop)).bottom <= PdpScreens.box(pdp.findViewById(R.id.floatingButton)).top);
        AppTestSupport.tap(pdp, pdp.findViewById(R.id.goTop));
        scroller.computeScroll(); // Robolectric draws no frames: the scroll's next frame
        // 0 means the arrow took the page all the way back to the top.
        assertEquals(0, scroller.getScrollY());
        assertNull("the arrow opened a screen", shadowOf(pdp).getNextStartedActivity());

        // Opened again, the page has the size added before chosen: its button adds that size once more.
        Activity again = AppTestSupport.settle(PdpScreens.open(PdpScreens.WEB_PAGE + "2001"));
        // The page was reopened with the size still chosen, so this tap adds the same sku again.
        AppTestSupport.tap(again, again.findViewById(R.id.bottomButton));
        AppTestSupport.settle(again);
        cart = PdpScreens.get(server, "shopping-cart/v5");
        // Quantity 2 is the first add plus this one on the same 5-6 Y line.
        assertTrue(cart, cart.contains("\"sku\":\"2001-5-6Y\"") && cart.contains("\"quantity\":2"));
    }
}
