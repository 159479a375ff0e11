/*
 * Dagger factory that builds a new OrdersToShipmentMapper on each get call. The factory itself is
 * a single instance that InstanceHolder creates on first use through class initialization.
 */
package in.zennobex.android.presentation.mapper.orders.listing;


public final class OrdersToShipmentMapper_Factory implements dagger.internal.Factory {
    @Override
    public Object get() {
        return new OrdersToShipmentMapper();
    }

    public static final class InstanceHolder {
        private static final OrdersToShipmentMapper_Factory INSTANCE = new OrdersToShipmentMapper_Factory();

        private InstanceHolder() {
        }

        public static OrdersToShipmentMapper_Factory create() {
            return INSTANCE;
        }
    }
}
