package in.zennobex.android.hspdp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.R;
import in.zennobex.android.common.environment.ApiEnvironment;
import in.zennobex.android.hspdp.ui.activity.ProductDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import standin.server.ShopServer;

/** Wishlist on the product page: signed out, the heart opens the login screen (CustomerInfoActivity) first. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WishlistTest {

    private ShopServer server;

    @Before
    public void start() throws Exception {
        server = ShopServer.start(0);
        // A device always has an ANDROID_ID (the API headers carry it); Robolectric starts with none.
        Settings.Secure.putString(AppTestSupport.startApp().getContentResolver(), Settings.Secure.ANDROID_ID, "5d9b1e2f3a4c6e70");
        ApiEnvironment.setApiHost("http://127.0.0.1:" + server.port());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void wishlistTapWhenSignedOutOpensLogin() throws Exception {
        Activity pdp = PdpScreens.open("2001");
        pdp.findViewById(R.id.wishlist).performClick();
        PdpScreens.settle(pdp);
        Intent next = shadowOf(pdp).getNextStartedActivity();
        assertTrue(String.valueOf(next), next != null && next.getComponent().getClassName().endsWith(".CustomerInfoActivity"));
    }

}
