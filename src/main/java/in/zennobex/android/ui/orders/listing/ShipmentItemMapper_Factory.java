package in.zennobex.android.ui.orders.listing;

import xi.d_2;

/**
 * Provider that builds a fresh ShipmentItemMapper on each get() call; nothing is cached here.
 */
public final class ShipmentItemMapper_Factory implements d_2 {
  @Override
  public Object get() {
    return new ShipmentItemMapper();
  }
}
