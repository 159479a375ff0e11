package in.zennobex.android.misc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import in.zennobex.android.activity.FavouriteBrandsActivity;
import in.zennobex.android.activity.MomentDetailActivity;
import in.zennobex.android.util.DeepLinkHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/**
 * Job 45: a link the app was opened with goes to its screen, routed as the launcher routes it
 * (SplashActivity.proceed: DeepLinkHelper.startDeepLink): a web app link through AppLinkUtil, an
 * app-scheme link by its host.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DeepLinkRoutingTest {

    private ShopServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void linksOpenTheirScreens() throws Exception {
        server = MiscScreens.startApp();
        MiscScreens.signIn(server);
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();

        Intent brands = open(launcher, "https://www.shop.example/my/brands");
        assertEquals(FavouriteBrandsActivity.class.getName(), brands.getComponent().getClassName());
        assertEquals(true, brands.getBooleanExtra("EXTERNAL_ACTION", false));

        Intent photo = open(launcher, "shopapp://photo?id=301");
        assertEquals(MomentDetailActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals("301", photo.getStringExtra("photo_id"));
    }

    private static Intent open(Activity launcher, String link) throws InterruptedException {
        DeepLinkHelper.startDeepLink(launcher, link, "", null, "DeepLink", "", null, null, 0, 0, new Bundle());
        MiscScreens.settle(launcher);
        return shadowOf(launcher).getNextStartedActivity();
    }
}
