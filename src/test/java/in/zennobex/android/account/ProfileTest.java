package in.zennobex.android.account;

import static in.zennobex.android.AppTestSupport.next;
import static in.zennobex.android.AppTestSupport.tap;
import static in.zennobex.android.AppTestSupport.texts;
import static in.zennobex.android.AppTestSupport.type;
import static in.zennobex.android.AppTestSupport.until;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/** Job 24: the Account tab shows the signed-in shopper and opens the profile, which shows her account; a new name is saved on the server. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h731dp")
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
        AppTestSupport.startApp(server);
        AccountScreens.signIn(server);
        Activity home = AccountScreens.accountTab();
        String tab = texts(until(home, "\u20B9200.0").getWindow().getDecorView());
        assertTrue(tab, tab.contains("Asha") && tab.contains("+91 98765 43210") && tab.contains("\u20B9200.0"));
        tap(home, home.getString(R.string.account_item_text_profile_details));
        Activity profile = next(home);
        String shown = texts(until(profile, "asha.rao@mail.example").getWindow().getDecorView());
        assertTrue(shown, shown.contains("Asha Rao") && shown.contains("9876543210"));

        tap(profile, "Asha Rao");
        Activity name = next(profile);
        type(name.findViewById(R.id.edit_name), "Asha Menon");
        tap(name, name.getString(R.string.save));
        until(name::isFinishing);
        assertTrue(texts(name.getWindow().getDecorView()), name.isFinishing());
        assertTrue(AccountScreens.call(server, "GET", "customer/myaccount/v2", null).contains("Asha Menon"));
    }
}
