/*
 * Sets the app config's variant arm on the server before the app starts, so the web link for 2001
 * opens ProductDetailPageVariantActivity. One scenario on that activity then covers the size sheet
 * layout, add to cart, buy now, both pincodes, the size chart, share and go-to-top. The server's
 * cart is the record of each add. Started intents are taken off the queue as each step checks
 * them, so the final null check sees only what the arrow started.
 */
package in.zennobex.android.hspdp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.R;
import in.zennobex.android.activity.HomePageActivity;
import in.zennobex.android.activity.ProductDetailPageVariantActivity;
import in.zennobex.android.activity.SizeChartActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/**
 * Product detail (legacy variant page): with the app config's instant-checkout arm "variant", a product link opens
 * the variant page; the shopper taps ADD TO CART before a size, picks one in the sheet that opens (clear of the bottom
 * bar) and adds it, buys another now (the bag opens), checks an undelivered and a delivered pincode, opens the size chart
 * and shares the product; scrolled to the end, the "Go to top" arrow takes the page back to the top.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VariantProductDetailTest {

    private ShopServer server;

    @Before
    public void start() throws Exception {
        server = ShopServer.start(0);
        // Set before startApp, so the app starts with the variant arm already in its config.
        server.setAppConfig("instantCheckoutVariant", "variant");
        AppTestSupport.startApp(server);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void shopperAddsBuysChecksPincodesOpensTheChartAndShares() throws Exception {
        Activity pdp = PdpScreens.open(PdpScreens.WEB_PAGE + "2001");
        // getClass must be exactly the variant page, so any other product page fails here.
        assertEquals(ProductDetailPageVariantActivity.class, pdp.getClass());
        // Tapped before any size is chosen; the size list it opens is what the layout checks below
        // measure.
        AppTestSupport.tap(pdp, pdp.findViewById(R.id.bottomButton));
        int[] sizes = new int[2];
        int[] bar = new int[2];
        pdp.findViewById(R.id.select_list).getLocationOnScreen(sizes);
        pdp.findViewById(R.id.share_icon_layout).getLocationOnScreen(bar);
        // Screen y values: the list's bottom edge, its top plus its height, must not pass the top
        // of share_icon_layout. A list at 800 with height 400 passes only if the bar starts at
        // 1200 or below.
        assertTrue("the size sheet ends under the bottom bar", sizes[1] + pdp.findViewById(R.id.select_list).getHeight() <= bar[1]);
        // box gives each view's rectangle, and intersects is false only when the list and
        // floatingButton share no pixel.
        assertFalse("the cart button covers a size", Rect.intersects(PdpScreens.box(pdp.findViewById(R.id.select_list)),
                PdpScreens.box(pdp.findViewById(R.id.floatingButton))));
        AppTestSupport.tap(pdp, pdp.findViewById(R.id.select_list), "5-6 Y");
        // After a size is picked, the discount text formatted with "40%" must appear somewhere in
        // the window.
        assertTrue(AppTestSupport.texts(pdp.getWindow().getDecorView()).contains(pdp.getString(R.string.productDiscount, "40%")));
        // The add-to-cart label is matched inside share_icon_layout, so a same-named label
        // elsewhere is not tapped.
        AppTestSupport.tap(pdp, pdp.findViewById(R.id.share_icon_layout), pdp.getString(R.string.add_to_cart));
        assertTrue(PdpScreens.get(server, "shopping-cart/v5").contains("\"sku\":\"2001-5-6Y\""));
        AppTestSupport.tap(pdp, "3-4 Y");
        AppTestSupport.tap(pdp, pdp.findViewById(R.id.buyNowBottomButton));
        String cart = PdpScreens.get(server, "shopping-cart/v5");
        // The second size goes in through buy now, which the server records with addFrom BUY_NOW.
        assertTrue(cart, cart.contains("\"sku\":\"2001-3-4Y\"") && cart.contains("\"addFrom\":\"BUY_NOW\""));
        // Buy now starts home. The -1 default makes a missing HOME_TAB extra fail the check
        // instead of passing silently.
        Intent bag = shadowOf(pdp).getNextStartedActivity();
        assertTrue(String.valueOf(bag), bag.getComponent().getClassName().equals(HomePageActivity.class.getName())
                && bag.getIntExtra("HOME_TAB", -1) == 4);

        PdpScreens.checkLegacyPincode(pdp, pdp.getString(R.string.check_pincode), "123456");
        // 123456 is refused, so its dialog must be closed before 400001 is checked through the
        // same label.
        String refused = PdpScreens.closeDialog(pdp);
        assertTrue(refused, refused.contains("Sorry, we do not deliver to 123456 yet"));
        PdpScreens.checkLegacyPincode(pdp, pdp.getString(R.string.check_pincode), "400001");
        AppTestSupport.until(pdp, pdp.getString(R.string.delivery_to_pincode, "400001"));

        AppTestSupport.tap(pdp, pdp.findViewById(R.id.size_chart));
        // next takes the chart's intent off the queue, so the later null check is not tripped by
        // it.
        assertEquals(SizeChartActivity.class, AppTestSupport.next(pdp).getClass());

        AppTestSupport.tap(pdp, pdp.findViewById(R.id.actionbar_share));
        // The chooser is started only once the share work finishes, so until waits for it before
        // getNextStartedActivity takes it.
        AppTestSupport.until(() -> shadowOf(pdp).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(pdp).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(String.valueOf(send), Intent.ACTION_CHOOSER.equals(chooser.getAction())
                && send.getStringExtra(Intent.EXTRA_TEXT).contains("Floral Tiered Party Dress"));

        NestedScrollView scroller = pdp.findViewById(R.id.main_scroller);
        scroller.fullScroll(View.FOCUS_DOWN);
        AppTestSupport.settle(pdp);
        AppTestSupport.tap(pdp, pdp.findViewById(R.id.goTop));
        scroller.computeScroll(); // Robolectric draws no frames: the scroll's next frame
        assertEquals(0, scroller.getScrollY());
        // The bag, chart and chooser intents have all been consumed by now, so anything still
        // queued could only have been started by the arrow.
        assertNull("the arrow opened a screen", shadowOf(pdp).getNextStartedActivity());
    }
}
