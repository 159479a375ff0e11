/*
 * Builds the order listing analytics: loadOrders puts the origin screen and the order counts into
 * a property map, optionally adds the first-screen common property, records the app launch, then
 * tracks the order_listing_viewed event with that map.
 */
package `in`.zennobex.android.analytics.impl.orders.listing

import `in`.zennobex.android.analytics.AnalyticsHelper
import `in`.zennobex.android.analytics.CommonPropertiesHelper
import `in`.zennobex.android.data.repository.orders.listing.OrderListingRepository

class OrdersListingAnalytics(private val analyticsHelper: AnalyticsHelper) : OrderListingRepository {
    override fun loadOrders(fromScreen: String, orderCount: Int, activeOrders: Int, isFirstScreen: Boolean) {
        val map = mutableMapOf<String, Any?>()
        map["from_screen"] = fromScreen
        map["order_count"] = orderCount
        map["active_orders"] = activeOrders

        // Only when isFirstScreen is true; otherwise the common properties are left as they are
        // here.
        if (isFirstScreen) CommonPropertiesHelper.getInstance().addCommonProperty("First screen")
        analyticsHelper.trackAppLaunched("Order listing")
        AnalyticsHelper.trackEvent("order_listing_viewed", map, true, true)
    }
}
