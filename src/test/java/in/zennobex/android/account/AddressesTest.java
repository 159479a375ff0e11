package in.zennobex.android.account;

import static in.zennobex.android.AppTestSupport.next;
import static in.zennobex.android.AppTestSupport.settle;
import static in.zennobex.android.AppTestSupport.tap;
import static in.zennobex.android.AppTestSupport.texts;
import static in.zennobex.android.AppTestSupport.type;
import static in.zennobex.android.AppTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.R;
import in.zennobex.android.activity.customerinfo.ManageAddressActivity;
import in.zennobex.android.databinding.ActivityManageAddressBinding;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.util.ReflectionHelpers;

import standin.server.ShopServer;

/**
 * The saved addresses from the Account tab open the add form; the pincode fills city and state; the saved address is
 * listed; the phone turned while the remove dialog asks brings the list back.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h731dp")
public class AddressesTest {

    private ShopServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /** Opens the add-address form from the Account tab's saved addresses of a signed-in shopper and types a new address (no pincode); answers the list and the form. */
    static Activity[] openForm(Activity home) throws Exception {
        tap(home, home.getString(R.string.account_item_text_saved_addresses));
        Activity listing = until(next(home), "Asha Rao");
        tap(listing, listing.getString(R.string._add_address));
        ManageAddressActivity form = next(listing);
        ActivityManageAddressBinding fields = ManageAddressActivity.Companion.getBinding(form);
        type(fields.fullName, "Meera Iyer");
        type(fields.mobile, "9988776655");
        type(fields.address, "12 Lake View Road");
        return new Activity[] {listing, form};
    }

    @Test
    public void addAddressShowsInTheList() throws Exception {
        server = ShopServer.start(0);
        AppTestSupport.startApp(server);
        AccountScreens.signIn(server);
        Activity[] screens = openForm(AccountScreens.accountTab());
        Activity listing = screens[0];
        Activity form = screens[1];
        TextView city = ManageAddressActivity.Companion.getBinding((ManageAddressActivity) form).city;
        type(ManageAddressActivity.Companion.getBinding((ManageAddressActivity) form).pinCode, "560001");
        until(() -> city.length() > 0);
        assertEquals("Bengaluru", city.getText().toString());
        tap(form, form.getString(R.string.save_address));
        until(form::isFinishing);
        AccountScreens.returnResult(listing, form);
        String shown = texts(until(listing, "Meera Iyer").getWindow().getDecorView());
        assertTrue(shown, shown.contains("Meera Iyer") && shown.contains("12 Lake View Road"));

        // She taps Remove on an address and turns the phone while the dialog asks: the list comes back, the dialog closed.
        tap(listing, listing.getString(R.string.remove));
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) listing).getSupportFragmentManager().findFragmentByTag("CustomDialogFragment");
        assertTrue("no remove dialog", dialog != null && dialog.getDialog().isShowing());
        listing.recreate();
        settle(listing);
        ActivityController<?> turned = ReflectionHelpers.getField(shadowOf(listing), "controller");
        FragmentActivity again = until((FragmentActivity) turned.get(), "Meera Iyer");
        assertTrue(again != listing && again.getSupportFragmentManager().findFragmentByTag("CustomDialogFragment") == null);
    }
}
