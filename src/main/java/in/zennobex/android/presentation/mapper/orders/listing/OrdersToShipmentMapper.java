/*
 * Empty final class whose instances are built through its Dagger factory.
 */
package in.zennobex.android.presentation.mapper.orders.listing;

public final class OrdersToShipmentMapper {
}
