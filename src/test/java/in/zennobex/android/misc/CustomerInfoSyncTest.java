/*
 * Opens product 2001 through its web link as a guest, picks a size and adds it to the bag. It then
 * runs the scheduled jobs and checks that guest data appears in AppPreferences only after that
 * sequence.
 */
package in.zennobex.android.misc;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.Uri;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.R;
import in.zennobex.android.db.AppPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/**
 * A guest's first add to bag queues the background customer-info sync (the app's own job service), which brings
 * the server's view of the guest (a bag the server holds for the guest) into the app.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CustomerInfoSyncTest {

    private ShopServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void addingToTheBagSyncsTheGuestsData() throws Exception {
        server = MiscScreens.startApp();
        Activity pdp = AppTestSupport.launch(Uri.parse("https://www.shop.example/product/2001"));
        AppTestSupport.tap(pdp, "5-6 Y");
        // Waiting for the size confirmation makes sure the size is applied before the add is
        // tapped.
        AppTestSupport.until(pdp, "for size 5-6 Y");
        // False before the add, so the true below can only come from this add and the job it
        // queued.
        assertFalse(AppPreferences.hasGuestData());
        AppTestSupport.tap(pdp, pdp.findViewById(R.id.bottomButton));
        // The add only queues the sync; running the queued jobs here is what lets hasGuestData
        // turn true before the assert.
        AppTestSupport.runScheduledJobs();
        assertTrue(AppPreferences.hasGuestData());
    }
}
