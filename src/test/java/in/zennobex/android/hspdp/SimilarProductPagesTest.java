/*
 * Runs one long scenario on two product activities, each built directly with the intent startPDP
 * would send, so link routing is skipped. The new page is checked for its title and button labels
 * and for the pincode sheet, first refused and then accepted. It is also checked for the sticky
 * tab copy after scrolling, for go-to-top, and for surviving recreate. The legacy page then adds a
 * size, which is read back from the server's cart, edits the pincode and follows a recommendation.
 * Both pages use the home activity as their intent context and share the one server.
 */
package in.zennobex.android.hspdp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.tabs.TabLayout;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.R;
import in.zennobex.android.activity.ProductDetailPageActivity;
import in.zennobex.android.activity.ProductDetailPageActivityNew;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/**
 * Product detail (the legacy ProductDetailPageActivity and ProductDetailPageActivityNew): each is opened only by
 * its own similar-product row (startPDP), so the test starts where that intent would, after the launcher. The New page
 * opens its product, with its rows below the header (shipping and returns) and both buy buttons labelled, and its "Check
 * pincode" link checks an undelivered then a delivered pincode; scrolled past its tabs (picked one), their copy sticks at
 * the top, and the "Go to top" arrow takes the page back; on the legacy page the shopper adds one of a size,
 * changes the pincode and opens a similar product (the row under its title).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SimilarProductPagesTest {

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
    public void shopperAddsOneChecksAPincodeAndOpensASimilarProduct() throws Exception {
        // Brings the app up to home, which open() needs as the context of the intent it builds.
        Activity home = AppTestSupport.launch();
        // until waits for the product title, so product 2008 has loaded from the server before
        // anything is checked.
        Activity other = AppTestSupport.until(open(home, ProductDetailPageActivityNew.class), "Light-Up Velcro Sneakers");
        String shown = AppTestSupport.texts(other.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Light-Up Velcro Sneakers") && shown.contains(other.getString(R.string.shippingAndReturns)));
        assertEquals(other.getString(R.string.add_to_bag_txt), ((TextView) other.findViewById(R.id.addToCart)).getText().toString());
        assertEquals(other.getString(R.string.buy_now), ((TextView) other.findViewById(R.id.buyNow)).getText().toString());

        // 123456 is a pincode the server refuses, so a dialog with its message follows the check.
        PdpScreens.checkLegacyPincode(other, other.getString(R.string.check_pincode), "123456");
        String refused = PdpScreens.closeDialog(other);
        assertTrue(refused, refused.contains("Sorry, we do not deliver to 123456 yet"));
        // The pincode bottom sheet is still open after the refusal dialog; closing it lets the
        // next check reopen it from the label.
        AppTestSupport.tap(other, PdpScreens.sheet(other, "bottom sheet").findViewById(R.id.pinCodeDialogClose));
        PdpScreens.checkLegacyPincode(other, other.getString(R.string.check_pincode), "560001");
        // Waiting for the text ensures the server's answer has been applied before
        // tv_pin_code_value is read.
        AppTestSupport.until(other, "560001");
        assertEquals("560001", ((TextView) other.findViewById(R.id.tv_pin_code_value)).getText().toString());

        NestedScrollView page = other.findViewById(R.id.main_scroller);
        page.fullScroll(View.FOCUS_DOWN);
        AppTestSupport.settle(other);
        AppTestSupport.tap(other, ((TabLayout) page.findViewById(R.id.tab_layout)).getTabAt(1).view);
        // The page is scrolled to the end again after tab 1 is picked, so the sticky check runs
        // with the real tabs out of view and the second tab's content in place.
        page.fullScroll(View.FOCUS_DOWN);
        AppTestSupport.settle(other);
        // This index path depends on the child order of the scroller's parent; reordering that
        // layout breaks the lookup.
        View sticky = ((ViewGroup) ((ViewGroup) page.getParent()).getChildAt(1)).getChildAt(0); // the copy beside the page
        assertTrue("the sticky tabs are not shown", sticky.isShown());
        // Equal tops mean the copy sits flush with the top of the scroller, which is what sticking
        // means here.
        assertEquals(PdpScreens.box(page).top, PdpScreens.box(sticky).top);
        AppTestSupport.tap(other, other.findViewById(R.id.goTop));
        page.computeScroll(); // Robolectric draws no frames: the scroll's next frame
        assertEquals(0, page.getScrollY());
        // Recreated, as on a configuration change, the page is destroyed without a crash.
        other.recreate();
        AppTestSupport.settle(other);
        // isDestroyed is asked of the old instance; the test needs only that tearing it down
        // finished without throwing.
        assertTrue(other.isDestroyed());

        // The legacy page gets the same extras from the same home activity, so it also shows
        // product 2008.
        Activity pdp = open(home, ProductDetailPageActivity.class);
        AppTestSupport.tap(pdp, "UK 10");
        AppTestSupport.tap(pdp, pdp.findViewById(R.id.bottomButton));
        String cart = PdpScreens.get(server, "shopping-cart/v5");
        // The cart is read from the server, so the check proves the add reached it. The sku is the
        // product id with the tapped size, its space dropped ("UK 10" gives 2008-UK10), at
        // quantity 1.
        assertTrue(cart, cart.contains("\"sku\":\"2008-UK10\"") && cart.contains("\"quantity\":1,"));

        ExpandableListView list = pdp.findViewById(R.id.expListView);
        // Brings the list back to its first group, and settle runs the layout so the edit-pincode
        // label can be found and tapped.
        list.setSelectedGroup(0);
        AppTestSupport.settle(pdp);
        PdpScreens.checkLegacyPincode(pdp, pdp.getString(R.string.edit_pincode), "400001");
        // delivery_to_pincode is a format string, so the same formatted text is waited for and
        // then checked across the whole window.
        AppTestSupport.until(pdp, pdp.getString(R.string.delivery_to_pincode, "400001"));
        assertTrue(AppTestSupport.texts(pdp.getWindow().getDecorView()).contains(pdp.getString(R.string.delivery_to_pincode, "400001")));

        // The second-to-last row scrolls the list near its end, and settle lays out the
        // recommendations carousel so its position can be measured.
        list.setSelection(list.getCount() - 2);
        AppTestSupport.settle(pdp);
        View carousel = pdp.findViewById(R.id.recommendedProductsScrollView);
        int[] title = new int[2];
        int[] row = new int[2];
        pdp.findViewById(R.id.productRecommendationsProductsTitle).getLocationOnScreen(title);
        carousel.getLocationOnScreen(row);
        int footer = ((View) carousel.getParent()).getHeight();
        // Screen y values: the title must lie above the row. The footer must be less than twice
        // the carousel's height, so a 300 px carousel allows a footer under 600 px.
        assertTrue(title[1] + " " + row[1] + " " + footer, title[1] < row[1] && footer < 2 * carousel.getHeight());
        AppTestSupport.tap(pdp, pdp.findViewById(R.id.recommendedProductItemContainer));
        // next returns the activity the tap started; a similar product opens another legacy page.
        assertEquals(ProductDetailPageActivity.class, AppTestSupport.next(pdp).getClass());
    }

    /** The intent startPDP builds for a similar product (here 2008). */
    private static Activity open(Activity from, Class<? extends Activity> page) throws Exception {
        Intent intent = new Intent(from, page).putExtra("INTENT_EXTRA_ID", 2008).putExtra("INTENT_EXTRA_TITLE", "Tiny Trek")
                .putExtra("IS_FROM_PLP", false).putExtra("PRODUCT_LISTING_PRICE", 1259.0);
        // setup takes the activity through create, start and resume, and settle then runs the work
        // it queued, so callers get a page that has begun loading. The extra names are literal
        // strings here and must stay in step with the keys the pages read.
        return AppTestSupport.settle(Robolectric.buildActivity(page, intent).setup().get());
    }
}
