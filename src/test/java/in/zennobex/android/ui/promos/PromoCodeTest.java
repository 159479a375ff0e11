/*
 * Puts two of the dress in a local server's bag, opens the Bag tab's offers page and applies
 * FLAT150 by typing it. The server's bag must then hold the code and the field must be disabled.
 * Once the page's result reaches the bag, the bag must show the 150 saving and the code. A product
 * page built straight from an intent then opens the offers through See all, where tapping the
 * FLAT150 card must take the code out of the server's bag.
 */
package in.zennobex.android.ui.promos;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.R;
import in.zennobex.android.activity.ProductDetailPageActivityNew;
import in.zennobex.android.hscart.CartScreens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/** A code typed on the offers page (opened from the Bag tab) is applied to the server's bag, and both pages show its saving; opened from a product's page, the applied code's card takes it off. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PromoCodeTest {

    private ShopServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void typedCodeIsAppliedToTheBag() throws Exception {
        server = ShopServer.start(0);
        AppTestSupport.startApp(server);
        CartScreens.bag(server, "2001-3-4Y", 2);
        Activity home = CartScreens.openBag();
        AppTestSupport.tap(home, home.getString(R.string.apply_promo_code));
        Activity offers = AppTestSupport.next(home);
        AppTestSupport.type(offers.findViewById(R.id.offer_code_edit_text), "FLAT150");
        AppTestSupport.tap(offers, offers.getString(R.string.apply));

        AppTestSupport.until(offers, "Promo Applied! You saved \u20b9150");
        String bag = CartScreens.call(server, "GET", "shopping-cart/v5", null);
        assertTrue(bag, bag.contains("\"code\":\"FLAT150\""));
        assertTrue(!((EditText) offers.findViewById(R.id.offer_code_edit_text)).isEnabled());
        // Back on the bag (the page hands its result back), the tile shows the applied code and what it saves.
        offers.onBackPressed();
        // Robolectric does not pass the offers page's result back on its own. Its code and intent
        // are given to the bag by hand before the saving line is awaited.
        shadowOf(home).receiveResult(offers.getIntent(), shadowOf(offers).getResultCode(), shadowOf(offers).getResultIntent());
        AppTestSupport.until(home, home.getString(R.string.you_saved_on_your_bill, 150));
        assertTrue(AppTestSupport.texts(home.getWindow().getDecorView()).contains("FLAT150\n"));

        // A product page's "See all" opens the offers with no bag handed over; the applied code's card takes it off.
        Intent product = new Intent(home, ProductDetailPageActivityNew.class).putExtra("INTENT_EXTRA_ID", 2001)
                .putExtra("INTENT_EXTRA_TITLE", "Floral Tiered Party Dress").putExtra("IS_FROM_PLP", false);
        // The product page is built directly from its id, title and IS_FROM_PLP extras rather than
        // reached by taps, and settled before See all is tapped.
        Activity pdp = AppTestSupport.settle(Robolectric.buildActivity(ProductDetailPageActivityNew.class, product).setup().get());
        AppTestSupport.tap(pdp, pdp.findViewById(R.id.see_all_promo));
        Activity productOffers = AppTestSupport.next(pdp);
        AppTestSupport.tap(productOffers, "FLAT150");
        // The server's bag is read only after REMOVE has left the page, so the check follows the
        // removal.
        AppTestSupport.until(() -> !AppTestSupport.texts(productOffers.getWindow().getDecorView()).contains("REMOVE"));
        assertTrue(!CartScreens.call(server, "GET", "shopping-cart/v5", null).contains("\"code\":\"FLAT150\""));
    }
}
