package in.zennobex.android.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.Uri;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.activity.FavouriteBrandsActivity;
import in.zennobex.android.activity.HomePageActivity;
import in.zennobex.android.activity.MomentDetailActivity;
import in.zennobex.android.activity.parent.ProductDetailPageBaselineActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/** Links of the misc jobs (34, 35), opened with the app signed in: favourite brands and a moment's photo. */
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

        Activity brands = AppTestSupport.launch(Uri.parse("https://www.shop.example/my/brands"));
        assertEquals(FavouriteBrandsActivity.class, brands.getClass());
        AppTestSupport.until(brands, "Tiny Trek");

        // The app's own favourite brands link, with no brand id, opens that page too.
        Activity favourites = AppTestSupport.launch(Uri.parse("shopapp://favoritebrands"));
        assertEquals(FavouriteBrandsActivity.class, favourites.getClass());
        AppTestSupport.until(favourites, "Tiny Trek");

        Activity photo = AppTestSupport.launch(Uri.parse("shopapp://photo?id=301"));
        assertEquals(MomentDetailActivity.class, photo.getClass());
        AppTestSupport.until(photo, "Party ready in the floral dress");
        assertTrue(AppTestSupport.texts(photo.getWindow().getDecorView()).contains("Asha Rao"));

        // A product link with a tracking query after its id opens that product.
        Activity product = AppTestSupport.launch(Uri.parse("https://www.shop.example/product/2001?utm_source=newsletter"));
        assertEquals(ProductDetailPageBaselineActivity.class, product.getClass());
        AppTestSupport.until(product, "5-6 Y");

        // A categories link naming its department by name, not number, opens home.
        assertEquals(HomePageActivity.class, AppTestSupport.launch(Uri.parse("shopapp://categories?id=girls")).getClass());
    }
}
