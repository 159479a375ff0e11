package in.zennobex.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.activity.customerinfo.AddressListingActivity;
import in.zennobex.android.activity.customerinfo.ManageAddressActivity;
import in.zennobex.android.common.util.AppPreferences;
import in.zennobex.android.databinding.ActivityManageAddressBinding;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/** Job 25: the saved-addresses screen opens the add form; the pincode fills city and state; the saved address is listed. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AddressesTest {

    private ShopServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void addAddressShowsInTheList() throws Exception {
        server = ShopServer.start(0);
        AppTestSupport.startApp();
        AppTestSupport.useServer(server);
        // The native address screens are used when the remote config's login flag is on.
        AppPreferences.INSTANCE.setFeatureFlagLogin(true);
        Intent intent = AddressListingActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), "Account", "Account",
                "ADDRESSES", false);
        AddressListingActivity listing = AccountScreens.open(AddressListingActivity.class, intent);
        AddressListingActivity.Companion.getBinding(listing).addAddressButton.performClick();
        AccountScreens.settle();
        Intent add = shadowOf(listing).getNextStartedActivity();
        assertEquals(ManageAddressActivity.class.getName(), add.getComponent().getClassName());

        ManageAddressActivity form = AccountScreens.open(ManageAddressActivity.class, add);
        ActivityManageAddressBinding fields = ManageAddressActivity.Companion.getBinding(form);
        fields.fullName.setText("Meera Iyer");
        fields.mobile.setText("9988776655");
        fields.address.setText("12 Lake View Road");
        fields.pinCode.setText("560001");
        AccountScreens.settleUntil(() -> fields.city.getText().length() > 0);
        assertEquals("Bengaluru", fields.city.getText().toString());
        fields.headerText.performClick();
        AccountScreens.settleUntil(form::isFinishing);
        assertTrue("form closes after saving; it shows " + AccountScreens.shown(form), form.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        AddressListingActivity again = AccountScreens.open(AddressListingActivity.class, intent);
        AccountScreens.settleUntil(() -> AccountScreens.shown(again).contains("Meera Iyer"));
        String shown = AccountScreens.shown(again);
        assertTrue(shown, shown.contains("Meera Iyer") && shown.contains("Bengaluru"));
    }
}
