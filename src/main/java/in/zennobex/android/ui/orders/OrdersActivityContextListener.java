/*
 * Forwards the AndroidX context-available callback to the orders main activity. When a context
 * exists, it calls the activity's inject method. The activity registers this listener from its
 * constructor.
 */
package in.zennobex.android.ui.orders;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class OrdersActivityContextListener implements OnContextAvailableListener {

  public final OrdersMainActivityBase activity;

  public OrdersActivityContextListener(OrdersMainActivityBase ordersMainActivityBase) {
    this.activity = ordersMainActivityBase;
  }

  @Override
  public final void onContextAvailable(Context context) {
    this.activity.inject();
  }
}
