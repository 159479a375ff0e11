package in.zennobex.android.account;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.DatePicker;
import android.widget.EditText;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.R;
import in.zennobex.android.activity.CreditTransferActivity;
import in.zennobex.android.activity.EditAndAddChildActivity;
import in.zennobex.android.activity.ProfileItemBaseActivity;
import in.zennobex.android.databinding.CheckoutFormBinding;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import standin.server.ShopServer;

/** Form rules of the account screens: what a form refuses before anything is sent, and the server is unchanged. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AccountFormRulesTest {

    private ShopServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /** The app starts once a test JVM, so the three forms run in one test. */
    @Test
    public void formsRefuseBadInput() throws Exception {
        server = ShopServer.start(0);
        AccountScreens.startApp();
        AppTestSupport.useServer(server);
        AccountScreens.signIn(server);

        // Job 24: an empty name is not saved.
        ProfileItemBaseActivity name = AccountScreens.open(ProfileItemBaseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProfileItemBaseActivity.class)
                        .putExtra("FROM_SCREEN", "ACCOUNT_NAME").putExtra("INTENT_EXTRA_VALUE", "Asha Rao"));
        ((EditText) name.findViewById(R.id.edit_name)).setText("");
        AccountScreens.click(name, "Save");
        assertTrue(AccountScreens.shown(name).contains(name.getString(R.string.enter_your_name_please)));
        assertFalse(name.isFinishing());
        assertTrue(AccountScreens.call(server, "GET", "customer/myaccount/v2", null).contains("Asha Rao"));

        // Job 37: a malformed IFSC code is refused and the credits stay.
        CreditTransferActivity transfer = AccountScreens.open(CreditTransferActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreditTransferActivity.class));
        CheckoutFormBinding form = CreditTransferActivity.Companion.getBinding(transfer);
        form.phoneInput.setText("Asha Rao");
        form.emailInput.setText("001234567890");
        form.passwordInput.setText("HDFC12");
        form.submitButton.performClick();
        AccountScreens.settleUntil(() -> AccountScreens.shown(transfer).contains(transfer.getString(R.string.enter_a_valid_ifsc_code)));
        assertTrue(AccountScreens.shown(transfer).contains(transfer.getString(R.string.enter_a_valid_ifsc_code)));
        assertTrue(AccountScreens.call(server, "GET", "myaccount", null).contains("\"credit\":200.0"));

        // Job 38: a kid's name is letters only; "Ann Lee" is not saved.
        EditAndAddChildActivity kid = AccountScreens.open(EditAndAddChildActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditAndAddChildActivity.class));
        kid.findViewById(R.id.girl_linear_layout).performClick();
        ((EditText) kid.findViewById(R.id.name_edit_text)).setText("Ann Lee");
        kid.findViewById(R.id.birthday_text_view).performClick();
        AccountScreens.settle();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((DatePicker) picker.findViewById(R.id.datePicker)).updateDate(2020, 5, 1);
        picker.findViewById(R.id.okButton).performClick();
        kid.findViewById(R.id.save_button).performClick();
        AccountScreens.settle();
        assertFalse(kid.isFinishing());
        assertFalse(AccountScreens.call(server, "GET", "questionnaire/list", null).contains("Ann"));
    }
}
