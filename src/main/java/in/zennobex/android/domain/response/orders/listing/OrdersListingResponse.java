/*
 * Holds an order listing result as a total record count plus a list of order entries, and
 * compares, hashes and prints instances by value over exactly those two fields.
 */
package in.zennobex.android.domain.response.orders.listing;

import in.zennobex.android.domain.model.orders.listing.OrderInfo;
import in.zennobex.android.domain.response.base.ActionResponse;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class OrdersListingResponse extends ActionResponse {

    private final int totalRecords;


    private final List<OrderInfo> items;

    public final List<OrderInfo> getItems() {
        return items;
    }

    public final int getTotalRecords() {
        return totalRecords;
    }

    public OrdersListingResponse(int totalRecords,List<OrderInfo> items) {
        this.totalRecords = totalRecords;
        this.items = items;
    }

    /**
     * The no-argument form gives zero records and Kotlin's shared empty list, so items is non-null
     * for instances built this way.
     */
    public OrdersListingResponse() {
        this(0, CollectionsKt.emptyList());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OrdersListingResponse)) {
            return false;
        } else {
            OrdersListingResponse response = (OrdersListingResponse) other;
            // Counts are compared first as a cheap check; the lists are then compared with
            // Intrinsics.areEqual, which treats two null lists as equal and otherwise uses
            // List.equals.
            if (this.totalRecords != response.totalRecords) {
                return false;
            } else if (!Intrinsics.areEqual(this.items, response.items)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Combines the two fields in the usual 31-multiplier style; for example 2 records with a
        // list hash of 5 give 2 * 31 + 5 = 67.
        int result = this.totalRecords * 31;
        return result + this.items.hashCode();
    }

    @Override
    public String toString() {
        return "OrdersListingResponse(totalRecords=" + this.totalRecords + ", items=" + this.items + ')';
    }


}
