/*
 * Injection entry point that receives the orders listing fragment to fill in.
 */
package in.zennobex.android.ui.orders.listing;

public interface OrdersListingInjector {

  void injectOrdersListing(OrdersListingFragment ordersListingFragment);
}
