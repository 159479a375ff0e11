/*
 * Declares an empty final class with no fields or methods.
 */
package in.zennobex.android.ui.orders.listing;

public final class ShipmentItemMapper {
}
