/*
 * Dagger factory whose get builds a new ShipmentItemMapper on every call.
 */
package in.zennobex.android.ui.orders.listing;


public final class ShipmentItemMapper_Factory implements dagger.internal.Factory {
  @Override
  public Object get() {
    return new ShipmentItemMapper();
  }
}
