/*
 * Injection entry point that receives the orders main activity to fill in.
 */
package in.zennobex.android.ui.orders;

public interface OrdersMainInjector {

  void injectOrdersMain(OrdersMainActivity ordersMainActivity);
}
