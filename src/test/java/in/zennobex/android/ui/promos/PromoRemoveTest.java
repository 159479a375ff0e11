/*
 * On the offers page reached from the Bag tab, TOYS20 must be refused with the server's reason and
 * stay out of the bag. FLAT150 is then applied and removed, after which the page must offer Apply
 * again, drop its applied message and re-enable the field. Applying FLAT150 again and tapping the
 * WELCOME10 card must leave WELCOME10 in the server's bag, with 179 shown as saved.
 */
package in.zennobex.android.ui.promos;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.R;
import in.zennobex.android.hscart.CartScreens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/**
 * Rules: a code the server refuses shows the server's reason and stays unapplied; an applied code removed
 * leaves the server's bag and the page offers Apply again; another code's card tapped then replaces the applied one.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PromoRemoveTest {

    private ShopServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void refusedCodeShowsWhyAndRemovedCodeLeavesTheBag() throws Exception {
        server = ShopServer.start(0);
        AppTestSupport.startApp(server);
        CartScreens.bag(server, "2001-3-4Y", 2);
        Activity home = CartScreens.openBag();
        AppTestSupport.tap(home, home.getString(R.string.apply_promo_code));
        Activity offers = AppTestSupport.next(home);
        // Every code is typed into this one EditText, so the page must keep the same field across
        // apply and remove.
        EditText code = offers.findViewById(R.id.offer_code_edit_text);
        // The dress is not in the toy boutique the code is for.
        AppTestSupport.type(code, "TOYS20");
        AppTestSupport.tap(offers, offers.getString(R.string.apply));
        AppTestSupport.until(offers, "No item in your bag is eligible for TOYS20");
        assertFalse(CartScreens.call(server, "GET", "shopping-cart/v5", null).contains("\"code\":\"TOYS20\""));

        AppTestSupport.type(code, "FLAT150");
        AppTestSupport.tap(offers, offers.getString(R.string.apply));
        // Each tap first waits for the label it needs, Remove after applying and Apply after
        // removing, so no tap lands before the page has changed.
        AppTestSupport.until(offers, offers.getString(R.string.remove));
        AppTestSupport.tap(offers, offers.getString(R.string.remove));

        AppTestSupport.until(offers, offers.getString(R.string.apply));
        assertFalse(CartScreens.call(server, "GET", "shopping-cart/v5", null).contains("\"code\":\"FLAT150\""));
        String shown = AppTestSupport.texts(offers.getWindow().getDecorView());
        assertFalse(shown, shown.contains("Promo Applied!"));
        assertTrue(code.isEnabled());

        // With a code applied, a tap on another code's card swaps it: the bag then holds the new code.
        AppTestSupport.type(code, "FLAT150");
        AppTestSupport.tap(offers, offers.getString(R.string.apply));
        AppTestSupport.until(offers, offers.getString(R.string.remove));
        AppTestSupport.tap(offers, "WELCOME10");
        // The saving shown moves from 150 to 179, so the page itself shows that WELCOME10 has
        // replaced FLAT150.
        AppTestSupport.until(offers, "Promo Applied! You saved \u20b9179");
        assertTrue(CartScreens.call(server, "GET", "shopping-cart/v5", null).contains("\"code\":\"WELCOME10\""));
    }
}
