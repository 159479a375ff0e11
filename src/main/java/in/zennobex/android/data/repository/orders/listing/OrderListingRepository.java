/*
 * Declares one void call taking a query, page, count and refresh flag.
 */
package in.zennobex.android.data.repository.orders.listing;

import org.jetbrains.annotations.NotNull;

public interface OrderListingRepository {
   void loadOrders(@NotNull String query, int page, int count, boolean refresh);
}
