package in.zennobex.android.hspdp;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import in.zennobex.android.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/** Product detail (new module): the screen opened with the intent its launcher builds shows the server's product. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ProductDetailTest {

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
        Activity pdp = PdpScreens.open("2001");
        String shown = PdpScreens.texts(pdp.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Floral Tiered Party Dress") && shown.contains("₹899") && shown.contains("Little Bloom"));
    }
}
