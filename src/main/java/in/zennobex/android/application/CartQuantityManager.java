/*
 * Keeps a process-wide cart item count in a lazily created singleton and keeps it in step with
 * local broadcasts that carry the "cart_quantity" action. The constructor registers a receiver
 * that copies each broadcast's "quantity" extra into the singleton. setCartQuantity writes the
 * count and sends that broadcast, while broadcastCartQuantity re-sends the stored value.
 * initialize must run before any other static method, because they all dereference the instance
 * directly.
 */
package in.zennobex.android.application;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public final class CartQuantityManager {
    private static CartQuantityManager instance;
    public        int                  cartQuantity;

    private CartQuantityManager(final Context context) {
        final BroadcastReceiver cartQuantityReceiver = new BroadcastReceiver() {
            @Override
            public final void onReceive(final Context context, final Intent intent) {
                // A broadcast without the extra sets the count to 0. The receiver goes through
                // getInstance() because it runs after construction, once the static field has been
                // assigned.
                if (intent.getAction() != null && intent.getAction().equals("cart_quantity"))
                    getInstance().cartQuantity = intent.getIntExtra("quantity", 0);
            }
        };
        final Context appContext = context.getApplicationContext();
        cartQuantity = 0;
        final IntentFilter filter = new IntentFilter();
        filter.addAction("cart_quantity");
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(appContext).registerReceiver(cartQuantityReceiver, filter);
    }

    public static synchronized void initialize(final Context context) {
        // Synchronized and idempotent: later calls, even with a different context, keep the first
        // instance.
        if (instance == null) instance = new CartQuantityManager(context);
    }

    public static CartQuantityManager getInstance() {
        return instance;
    }

    public static int getCartQuantity() {
        return instance.cartQuantity;
    }

    public static void broadcastCartQuantity(final Context context) {
        final int quantity = instance.cartQuantity;
        final Intent quantityIntent = new Intent();
        quantityIntent.setAction("cart_quantity");
        quantityIntent.putExtra("quantity", quantity);
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).sendBroadcast(quantityIntent);
    }

    public static void setCartQuantity(final int count, final Context context) {
        // Sets the field immediately; the broadcast then delivers the same value back to this
        // receiver and to any other listeners.
        instance.cartQuantity = count;
        final Intent quantityIntent = new Intent();
        quantityIntent.setAction("cart_quantity");
        quantityIntent.putExtra("quantity", count);
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).sendBroadcast(quantityIntent);
    }
}
