package in.zennobex.android.misc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.activity.HomePageActivity;
import in.zennobex.android.activity.MomentDetailActivity;
import in.zennobex.android.api.model.MomentsPhotos;
import in.zennobex.android.util.DeepLinkHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/** Job 35: the moments tab shows the community's approved photos, newest first; tapping one opens it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MomentsFeedTest {

    private ShopServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void momentsTabShowsTheFeedAndOpensAPhoto() throws Exception {
        server = MiscScreens.startApp();
        Intent intent = DeepLinkHelper.getDeepLinkIntent(RuntimeEnvironment.getApplication(), "shopapp://moments", "", null, null, null, null, null);
        HomePageActivity home = MiscScreens.settle(Robolectric.buildActivity(HomePageActivity.class, intent).setup().get());

        RecyclerView feed = home.findViewById(R.id.moment_feed_recycler_view);
        assertEquals(2, feed.getChildCount());
        feed.getChildAt(0).findViewById(R.id.moment_item_image).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(MomentDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(302, ((MomentsPhotos) opened.getSerializableExtra("MOMENT_PHOTO_DETAILS")).id);
    }
}
