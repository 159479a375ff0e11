/*
 * Opens an https bestsellers link as if it came from outside the app, against a local ShopServer,
 * and checks that the activity it reaches lists two of the server's boutiques. The After method
 * stops the server only if the test got as far as starting it.
 */
package in.zennobex.android.browse;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.Uri;

import in.zennobex.android.AppTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/** The bestsellers web link opens the app on the list of the server's bestseller boutiques. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BestsellersLinkTest {

    private ShopServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void bestsellersLinkListsItsBoutiques() throws Exception {
        server = ShopServer.start(0);
        AppTestSupport.startApp(server);
        // Waiting for the second boutique's name means the list has loaded before its texts are
        // read.
        Activity boutiques = AppTestSupport.until(AppTestSupport.launch(Uri.parse("https://www.shop.example/bestsellers")),
                "Back to School");
        String shown = AppTestSupport.texts(boutiques.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Summer Party Edit") && shown.contains("Back to School"));
    }
}
