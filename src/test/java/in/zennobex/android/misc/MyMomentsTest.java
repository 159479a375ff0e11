package in.zennobex.android.misc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.activity.MomentDetailActivity;
import in.zennobex.android.activity.MyMomentActivity;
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

/** Job 35: "my moments" lists the shopper's own photos, the one still in review included, and opens one. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MyMomentsTest {

    private ShopServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void myMomentsListsTheShoppersOwnPhotos() throws Exception {
        server = MiscScreens.startApp();
        MiscScreens.signIn(server);
        Intent intent = DeepLinkHelper.getDeepLinkIntent(RuntimeEnvironment.getApplication(), "shopapp://mymoment", "", null, null, null, null, null);
        MyMomentActivity screen = MiscScreens.settle(Robolectric.buildActivity(MyMomentActivity.class, intent).setup().get());

        RecyclerView grid = screen.findViewById(R.id.my_moment_feed_recycler_view);
        assertEquals(2, grid.getAdapter().getItemCount());
        grid.getChildAt(0).findViewById(R.id.moment_item_image).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(MomentDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(303, ((MomentsPhotos) opened.getSerializableExtra("MOMENT_PHOTO_DETAILS")).id);
    }
}
