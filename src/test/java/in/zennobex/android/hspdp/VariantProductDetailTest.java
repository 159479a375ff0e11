package in.zennobex.android.hspdp;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.application.IntentHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/** Product detail (legacy variant page): with the variant toggle on, the intent a listing builds opens the variant page, showing the server's product. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VariantProductDetailTest {

    private ShopServer server;

    @Before
    public void start() throws Exception {
        server = ShopServer.start(0);
        AppTestSupport.startApp();
        AppTestSupport.useServer(server);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void showsTheServersProduct() throws Exception {
        // The instant-checkout experiment's variant arm, as the app stores it.
        in.zennobex.android.db.AppPreferences.getPreferences().edit().putString("instantCheckoutVariant", "variant").commit();
        Intent intent = IntentHelper.createProductDetailIntent(RuntimeEnvironment.getApplication());
        org.junit.Assert.assertEquals(in.zennobex.android.activity.ProductDetailPageVariantActivity.class.getName(), intent.getComponent().getClassName());
        intent.putExtra("INTENT_EXTRA_ID", 2001);
        intent.putExtra("FROM_SCREEN", "Product listing");
        Activity pdp = PdpScreens.settle(Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get());
        String shown = PdpScreens.texts(pdp.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Floral Tiered Party Dress") && shown.contains("899") && shown.contains("3-4 Y"));
    }
}
