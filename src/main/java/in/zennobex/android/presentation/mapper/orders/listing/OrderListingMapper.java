/*
 * Declares a final class with no fields, methods or state.
 */
package in.zennobex.android.presentation.mapper.orders.listing;

public final class OrderListingMapper {
}
