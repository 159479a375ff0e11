package in.zennobex.android.hspdp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/** Error path of the product page: a product the server does not have shows the error layout, not a product. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ProductNotFoundTest {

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
    public void unknownProductShowsTheErrorLayout() throws Exception {
        Activity pdp = PdpScreens.open("9999");
        assertEquals(View.VISIBLE, pdp.findViewById(R.id.errorLayout).getVisibility());
        String shown = PdpScreens.texts(pdp.getWindow().getDecorView());
        assertFalse(shown, shown.contains("₹"));
    }
}
