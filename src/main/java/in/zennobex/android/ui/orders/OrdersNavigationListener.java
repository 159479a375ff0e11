/*
 * Listens to a NavController and, on every destination change, asks the orders main activity to
 * set its title from the controller and the new destination. The arguments bundle passed with each
 * change is not used.
 */
package in.zennobex.android.ui.orders;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

public final class OrdersNavigationListener implements NavController.OnDestinationChangedListener {

  public final OrdersMainActivity activity;

  public OrdersNavigationListener(OrdersMainActivity ordersMainActivity) {
    this.activity = ordersMainActivity;
  }

  @Override
  public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle bundle) {
    this.activity.setTitleFromDestination(controller, destination);
  }
}
