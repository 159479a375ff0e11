/*
 * With no user signed in, opens product 2001 on the new page, taps the wishlist heart, and checks
 * that the intent started from the page targets LoginActivity. A fresh server is started and
 * stopped around the test.
 */
package in.zennobex.android.hspdp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.R;
import in.zennobex.android.activity.customerinfo.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/** Wishlist on the product page: signed out, the heart opens the login screen first. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WishlistTest {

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
    public void wishlistTapWhenSignedOutOpensLogin() throws Exception {
        Activity pdp = PdpScreens.open(PdpScreens.NEW_PAGE + "2001");
        AppTestSupport.tap(pdp, pdp.findViewById(R.id.wishlist));
        // getNextStartedActivity gives null when nothing was started, so a tap that opens no
        // screen fails with a NullPointerException here.
        Intent next = shadowOf(pdp).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
