/*
 * Drives the app against a local ShopServer and asks for product 9999, which the server does not
 * have, first through the new-page link form and then through the web link form. Each test gets a
 * fresh server: @Before starts it and points the app at it, and @After stops it. The new page is
 * checked for layout and text. The legacy page is checked for the server's message, which arrives
 * in a dialog.
 */
package in.zennobex.android.hspdp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import standin.server.ShopServer;

/**
 * Error path of the product pages: a product the server does not have shows the error, no product, in both
 * link forms (the app's own link on the new page, where the error page lies over the bottom bar, the web link on the
 * legacy page).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ProductNotFoundTest {

    private ShopServer server;

    @Before
    public void start() throws Exception {
        // Port 0 lets the server take any free port, and startApp is handed the running server, so
        // it has to come after start.
        server = ShopServer.start(0);
        AppTestSupport.startApp(server);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void unknownProductShowsTheError() throws Exception {
        Activity pdp = PdpScreens.open(PdpScreens.NEW_PAGE + "9999");
        // The error layout must be shown before its rectangle is read; a hidden view would give a
        // meaningless empty rectangle.
        assertTrue(pdp.findViewById(R.id.errorLayout).isShown());
        Rect error = new Rect();
        Rect bar = new Rect();
        pdp.findViewById(R.id.errorLayout).getGlobalVisibleRect(error);
        pdp.findViewById(R.id.bottomLayout).getGlobalVisibleRect(bar);
        // contains is true only when the error rectangle fully covers the bar's, so a partial
        // overlap fails; both rectangles go into the message so a failure shows their coordinates.
        assertTrue("the error page lies over the bottom bar: " + error + " " + bar, error.contains(bar));
        // Text is gathered from the whole window, so the absence check below covers every view and
        // not just the error layout.
        String shown = AppTestSupport.texts(pdp.getWindow().getDecorView());
        assertTrue(shown, shown.contains(pdp.getString(R.string.something_went_wrong)));
        assertFalse(shown, shown.contains("\u20b9"));

        // The same id in the web form opens the legacy page the app config picks, which tells the server's message.
        Activity legacy = PdpScreens.open(PdpScreens.WEB_PAGE + "9999");
        // The legacy page shows its dialog only after loading, so until polls for a showing dialog
        // before closeDialog reads it.
        AppTestSupport.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // closeDialog returns the dialog's text; the server's message names the requested id 9999.
        String told = PdpScreens.closeDialog(legacy);
        assertTrue(told, told.contains("No such product: 9999"));
        assertFalse(AppTestSupport.texts(legacy.getWindow().getDecorView()).contains("\u20b9"));
    }
}
