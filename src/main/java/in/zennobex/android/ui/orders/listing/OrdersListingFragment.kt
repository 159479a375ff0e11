package `in`.zennobex.android.ui.orders.listing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.analytics.impl.orders.listing.OrdersListingAnalytics
import `in`.zennobex.android.core.util.AppLogger

/**
 * The orders list of the orders screen: its injected adapter in a vertical list.
 */
class OrdersListingFragment : OrdersListingFragmentBase() {

    lateinit var ordersListingAdapter: OrdersListingAdapter
    lateinit var shipmentItemMapper: ShipmentItemMapper
    lateinit var ordersListingAnalytics: OrdersListingAnalytics
    lateinit var logger: AppLogger

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(inflater.context)
        list.layoutManager = LinearLayoutManager(inflater.context)
        list.adapter = ordersListingAdapter
        return list
    }
}
