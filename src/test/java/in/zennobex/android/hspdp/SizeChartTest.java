/*
 * Opens product 2001 on the new page and follows the size chart label to SizeChartActivity. The
 * chart's table is read as text from the whole window, first in the unit shown by default and then
 * again after the inch radio is picked.
 */
package in.zennobex.android.hspdp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.R;
import in.zennobex.android.activity.SizeChartActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/** Size chart: the product page's size chart link opens the chart screen, which shows the server's chart for that product. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SizeChartTest {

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
    public void sizeChartLinkShowsTheProductsChart() throws Exception {
        Activity pdp = PdpScreens.open(PdpScreens.NEW_PAGE + "2001");
        AppTestSupport.tap(pdp, pdp.findViewById(R.id.sizeChartLabel));
        // next returns the activity the tap started, so the class check proves that the label
        // opens the chart screen.
        Activity chart = AppTestSupport.next(pdp);
        assertEquals(SizeChartActivity.class, chart.getClass());
        String shown = AppTestSupport.texts(chart.getWindow().getDecorView());
        // One row per size; the server's inch measures shown in cm, the unit checked first (chest 21 in = 53.3 cm).
        assertTrue(shown, shown.contains("3-4 Y") && shown.contains("7-8 Y") && shown.contains("Chest") && shown.contains("53.3"));
        // Tapping "in" shows the server's inch measures in the table shown (chest 21.0, no longer 53.3 cm).
        View in = AppTestSupport.find(chart.getWindow().getDecorView(), "in");
        // The radio must be enabled and laid out with a non-zero width, or clicking it would prove
        // nothing a shopper could do.
        assertTrue("no shown in radio", in != null && in.isEnabled() && in.getWidth() > 0);
        in.performClick(); // a radio has no click listener, so tap() would refuse it
        // settle lets the table redraw before its text is read again.
        AppTestSupport.settle(chart);
        shown = AppTestSupport.texts(chart.getWindow().getDecorView());
        // The newlines around 21.0 demand it as a whole line of text, so a longer number such as
        // 121.05 would not match.
        assertTrue(shown, shown.contains("\n21.0\n") && !shown.contains("53.3"));
    }
}
