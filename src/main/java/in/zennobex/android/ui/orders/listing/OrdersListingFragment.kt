/*
 * Builds the list view, wires the adapter's row tap and the empty-state button, then observes
 * OrdersViewModel and asks it for the first page. The scroll listener and the observer share the
 * local loadingNext flag. The listener sets it when it asks for more, and every emission resets it
 * from the status, so only one next-page request runs at a time. On each successful emission the
 * trailing support row is removed and added back after the new page.
 */
package `in`.zennobex.android.ui.orders.listing

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider
import `in`.zennobex.android.activity.OrderDetailsActivity
import `in`.zennobex.android.application.IntentRouter
import `in`.zennobex.android.databinding.FragmentOrdersListingBinding
import `in`.zennobex.android.model.OrdersListingWrapper
import `in`.zennobex.android.presentation.state.LoadState
import `in`.zennobex.android.presentation.viewmodel.orders.listing.OrdersViewModel
import `in`.zennobex.android.ui.base.HeaderFooterItem
import `in`.zennobex.android.analytics.impl.orders.listing.OrdersListingAnalytics
import `in`.zennobex.android.core.util.AppLogger

/**
 * The orders list of the orders screen: its injected adapter in a vertical list, filled from
 * OrdersViewModel page by page.
 */
class OrdersListingFragment : OrdersListingFragmentBase() {

    /**
     * Must be assigned before onCreateView runs, because it is read there; an unset lateinit
     * throws on access.
     */
    lateinit var ordersListingAdapter: OrdersListingAdapter
    lateinit var shipmentItemMapper: ShipmentItemMapper
    lateinit var ordersListingAnalytics: OrdersListingAnalytics
    lateinit var logger: AppLogger

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentOrdersListingBinding.inflate(inflater, container)
        val list = binding.ordersListingView
        list.layoutManager = LinearLayoutManager(inflater.context)
        list.adapter = ordersListingAdapter
        // A tapped order opens its details screen with its order id and bar code.
        ordersListingAdapter.setClickHandler { orderId, barCode ->
            startActivity(Intent(requireContext(), OrderDetailsActivity::class.java)
                .putExtra("MY_ORDERS_ORDER_ID", orderId).putExtra("MY_ORDERS_BARCODE", barCode))
        }
        // With no orders, Shop now opens the home screen.
        binding.emptyLayout.shopNowButton.setOnClickListener { startActivity(IntentRouter.homeIntent(requireContext())) }
        // Scoped to this fragment, so the same view model instance is returned across view
        // recreation.
        val ordersViewModel = ViewModelProvider(this)[OrdersViewModel::class.java]
        // Local to this view and shared by the scroll listener and the observer.
        var loadingNext = false
        // Scrolled to the list's end with fewer orders shown than the total, the next page loads (once at a time).
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Support rows are left out of the count; with 20 shipments and one help row,
                // shown is 20, which is then compared with the total.
                val shown = ordersListingAdapter.getItems().count { it.data?.type != OrdersListingWrapper.VIEW_TYPE_SUPPORT_SECTION }
                // canScrollVertically(1) being false means the list cannot move further down, that
                // is, its end is reached.
                if (!loadingNext && !recyclerView.canScrollVertically(1) && shown < ordersViewModel.getTotalOrders()) {
                    loadingNext = true
                    ordersViewModel.loadNextOrders()
                }
            }
        })
        ordersViewModel.getOrdersLiveData().observe(viewLifecycleOwner) { resource ->
            loadingNext = resource.status == LoadState.LOADING_NEXT
            // The full loader shows only for LOADING; a LOADING_NEXT page shows no loader here.
            binding.dotLoader.visibility = if (resource.status == LoadState.LOADING) View.VISIBLE else View.GONE
            binding.emptyOrdersContainer.visibility = if (resource.status == LoadState.NO_RESULT) View.VISIBLE else View.GONE
            if (resource.status == LoadState.SUCCESS) {
                // Each page of shipments is appended, followed by the help section once.
                ordersListingAdapter.getItems().removeAll { it.data?.type == OrdersListingWrapper.VIEW_TYPE_SUPPORT_SECTION }
                // Example: a first page of 10 gives 11 rows; a second page of 10 drops the help
                // row and appends 10 plus a new help row, giving 21. Null data still re-adds the
                // help row.
                ordersListingAdapter.addAllItems(resource.data.orEmpty().map { HeaderFooterItem(null, null, OrdersListingWrapper.addProduct(it)) }
                        + HeaderFooterItem(null, null, OrdersListingWrapper.addSupportSection()))
            }
        }
        // Asks for the first page only; every later page comes from the scroll listener.
        ordersViewModel.loadOrders()
        return binding.root
    }
}
