/*
 * Adds a kid from the signed-in Account tab and checks that the server's kid list gains it. It
 * then opens an existing kid's edit form and checks that Save is visible and not overlapped by the
 * cart button. addKid is shared with AccountFormRulesTest, which passes a name with a space to
 * check the refusal.
 */
package in.zennobex.android.account;

import static in.zennobex.android.AppTestSupport.next;
import static in.zennobex.android.AppTestSupport.tap;
import static in.zennobex.android.AppTestSupport.texts;
import static in.zennobex.android.AppTestSupport.type;
import static in.zennobex.android.AppTestSupport.until;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import standin.server.ShopServer;

/**
 * The kids screen from the Account tab lists the shopper's kids; a kid added on the form is saved on the server;
 * a kid's edit form shows its Save clear of the cart button.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h731dp")
public class KidsTest {

    private ShopServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /** From the Account tab's kids (which lists Meera), fills the add-child form (a boy, the name, the birthday offered) and saves it. */
    static Activity addKid(Activity home, String name) throws Exception {
        tap(home, home.getString(R.string.account_item_text_my_kids));
        // Waits for the existing kid to be listed, so the screen has loaded before Add is tapped.
        Activity kids = until(next(home), "Meera");
        tap(kids, kids.findViewById(R.id.btn_bottom_add_child));
        Activity form = next(kids);
        tap(form, form.getString(R.string.kid_boy));
        type(form.findViewById(R.id.name_edit_text), name);
        tap(form, form.findViewById(R.id.birthday_text_view));
        // Tapping the birthday opens a date dialog, and its OK accepts the date it offers.
        tap(form, ShadowDialog.getLatestDialog().getWindow().getDecorView(), form.getString(R.string.okay));
        tap(form, form.findViewById(R.id.save_button));
        // Returns the form without waiting, so callers decide what to expect: it finishes for a
        // valid name and stays open for a refused one.
        return form;
    }

    @Test
    public void addAKid() throws Exception {
        server = ShopServer.start(0);
        AppTestSupport.startApp(server);
        AccountScreens.signIn(server);
        Activity home = AccountScreens.accountTab();
        Activity form = addKid(home, "Kabir");
        // The form finishes only after the server has saved the kid.
        until(form::isFinishing);
        String list = AccountScreens.call(server, "GET", "questionnaire/list", null);
        assertTrue(list, list.contains("Kabir") && form.isFinishing());

        // Goes back through the Account tab row, so the kids list is opened and loaded again.
        tap(home, home.getString(R.string.account_item_text_my_kids));
        Activity kids = until(next(home), "Meera");
        tap(kids, "Meera");
        Activity meera = next(kids);
        String edit = texts(meera.getWindow().getDecorView());
        // The title names the kid and the add-child text is absent, so this is the edit form.
        assertTrue(edit, edit.contains("Edit Meera") && !edit.contains(kids.getString(R.string.add_child)));
        Rect save = new Rect();
        Rect cart = new Rect();
        // getGlobalVisibleRect fills each Rect with the view's visible area in window coordinates.
        meera.findViewById(R.id.save_button).getGlobalVisibleRect(save);
        meera.findViewById(R.id.floatingButton).getGlobalVisibleRect(cart);
        // An empty Rect means Save is not visible at all, so it must be non-empty as well as clear
        // of the cart button.
        assertTrue("the cart button covers Save: " + save + " " + cart, !save.isEmpty() && !Rect.intersects(save, cart));
    }
}
