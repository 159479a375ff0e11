package in.zennobex.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.R;
import in.zennobex.android.activity.HomePageActivity;
import in.zennobex.android.activity.ProfileDetailsActivity;
import in.zennobex.android.activity.ProfileItemBaseActivity;
import in.zennobex.android.common.util.AppPreferences;
import in.zennobex.android.util.AppLinkUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/** Job 24: the account tab shows the shopper and opens the profile; the profile screen shows the signed-in shopper's account; a new name is saved on the server and shown. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ProfileTest {

    private ShopServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void profileShowsTheAccountAndSavesANewName() throws Exception {
        server = ShopServer.start(0);
        AccountScreens.startApp();
        AppTestSupport.useServer(server);
        AccountScreens.signIn(server);
        // The profile screen is the native one when the remote config's profile flag is on.
        AppPreferences.INSTANCE.setFeatureFlagProfile(true);
        HomePageActivity home = AccountScreens.open(HomePageActivity.class,
                AppLinkUtil.createHomeTabIntent(RuntimeEnvironment.getApplication(), 3));
        AccountScreens.settleUntil(() -> AccountScreens.shown(home).contains("\u20B9200"));
        String tab = AccountScreens.shown(home);
        assertTrue(tab, tab.contains("Asha") && tab.contains("+91 98765 43210") && tab.contains("\u20B9200"));
        AccountScreens.click(home, home.getString(R.string.account_item_text_profile_details));
        ProfileDetailsActivity profile = AccountScreens.open(ProfileDetailsActivity.class, shadowOf(home).getNextStartedActivity());
        AccountScreens.settleUntil(() -> AccountScreens.shown(profile).contains("asha.rao@mail.example"));
        String shown = AccountScreens.shown(profile);
        assertTrue(shown, shown.contains("Asha Rao") && shown.contains("asha.rao@mail.example"));

        profile.findViewById(R.id.name_layout).performClick();
        Intent edit = shadowOf(profile).getNextStartedActivity();
        assertEquals("ACCOUNT_NAME", edit.getStringExtra("FROM_SCREEN"));
        ProfileItemBaseActivity nameScreen = AccountScreens.open(ProfileItemBaseActivity.class, edit);
        ((EditText) nameScreen.findViewById(R.id.edit_name)).setText("Asha Menon");
        AccountScreens.click(nameScreen, "Save");
        AccountScreens.settleUntil(nameScreen::isFinishing);
        assertTrue(AccountScreens.shown(nameScreen), nameScreen.isFinishing());
        assertTrue(AccountScreens.call(server, "GET", "customer/myaccount/v2", null).contains("Asha Menon"));
    }
}
