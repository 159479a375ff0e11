package in.zennobex.android.account;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.DatePicker;
import android.widget.EditText;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.R;
import in.zennobex.android.activity.EditAndAddChildActivity;
import in.zennobex.android.activity.MyKidsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import standin.server.ShopServer;

/** Job 38: the kids screen lists the shopper's kids from the server; a kid added on the form is saved and listed. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class KidsTest {

    private ShopServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void kidsListAndAddAKid() throws Exception {
        server = ShopServer.start(0);
        AccountScreens.startApp();
        AppTestSupport.useServer(server);
        AccountScreens.signIn(server);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyKidsActivity.class);
        MyKidsActivity kids = AccountScreens.open(MyKidsActivity.class, intent);
        AccountScreens.settleUntil(() -> AccountScreens.shown(kids).contains("Meera"));
        String shown = AccountScreens.shown(kids);
        assertTrue(shown, shown.contains("Meera"));

        kids.findViewById(R.id.btn_bottom_add_child).performClick();
        Intent add = shadowOf(kids).getNextStartedActivity();
        EditAndAddChildActivity form = AccountScreens.open(EditAndAddChildActivity.class, add);
        form.findViewById(R.id.boy_linear_layout).performClick();
        ((EditText) form.findViewById(R.id.name_edit_text)).setText("Kabir");
        form.findViewById(R.id.birthday_text_view).performClick();
        AccountScreens.settle();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((DatePicker) picker.findViewById(R.id.datePicker)).updateDate(2021, 2, 9);
        picker.findViewById(R.id.okButton).performClick();
        AccountScreens.settle();
        form.findViewById(R.id.save_button).performClick();
        AccountScreens.settleUntil(form::isFinishing);
        String list = AccountScreens.call(server, "GET", "questionnaire/list", null);
        assertTrue(list + "\n" + AccountScreens.shown(form), list.contains("Kabir"));
        assertTrue(form.isFinishing());
    }
}
