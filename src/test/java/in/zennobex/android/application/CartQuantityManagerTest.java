package in.zennobex.android.application;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The cart count that the cart badge shows is kept in step through "cart_quantity" broadcasts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CartQuantityManagerTest {

    @Test
    public void cartCountReachesListenersAndFollowsLaterBroadcasts() {
        Context context = RuntimeEnvironment.getApplication();
        CartQuantityManager.initialize(context);
        List<Integer> badge = new ArrayList<>();
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                badge.add(intent.getIntExtra("quantity", -1));
            }
        }, new IntentFilter("cart_quantity"));

        CartQuantityManager.setCartQuantity(3, context);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, CartQuantityManager.getCartQuantity());

        Intent fromElsewhere = new Intent("cart_quantity").putExtra("quantity", 5);
        LocalBroadcastManager.getInstance(context).sendBroadcast(fromElsewhere);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, CartQuantityManager.getCartQuantity());

        CartQuantityManager.broadcastCartQuantity(context);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(3, 5, 5), badge);
    }
}
