/*
 * Wraps each row of an orders list as either a shipment entry or a support-section entry, told
 * apart by the type code.
 */
package `in`.zennobex.android.model

import `in`.zennobex.android.domain.model.orders.listing.Shipment

class OrdersListingWrapper(
    val type: Int = 0,
    val data: Shipment? = null
) {

    /**
     * Factory methods that pair each view type constant with its matching data.
     */
    companion object {
        const val VIEW_TYPE_PRODUCT: Int = 0
        const val VIEW_TYPE_SUPPORT_SECTION: Int = 1

        fun addProduct(data: Shipment): OrdersListingWrapper {
            return OrdersListingWrapper(VIEW_TYPE_PRODUCT, data)
        }

        /**
         * Support rows carry no shipment, so data stays null.
         */
        fun addSupportSection(): OrdersListingWrapper {
            return OrdersListingWrapper(VIEW_TYPE_SUPPORT_SECTION)
        }
    }
}
