/*
 * Drives a paged list of the user's orders. loadOrders clears both counters and requests a first
 * page with Params(true), and loadNextOrders requests a further page with Params(false). Each
 * request gets a fresh OrdersObserver. The observer maps the page into Shipment objects, updates
 * the shared counters and posts a Resource with a LoadState to ordersLiveData, which is the only
 * channel to the UI. onCleared disposes the use case.
 */
package `in`.zennobex.android.presentation.viewmodel.orders.listing

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import `in`.zennobex.android.domain.model.orders.listing.Shipment
import `in`.zennobex.android.domain.response.orders.listing.OrdersListingResponse
import `in`.zennobex.android.domain.response.wrapper.ResultWrapper
import `in`.zennobex.android.domain.usecase.orders.listing.OrdersListingUseCase
import `in`.zennobex.android.presentation.mapper.orders.listing.OrderListingMapper
import `in`.zennobex.android.presentation.state.LoadState
import `in`.zennobex.android.presentation.state.Resource

import io.reactivex.observers.DisposableSingleObserver

class OrdersViewModel(
    private val getUserOrders: OrdersListingUseCase,
    private val ordersToShipmentMapper: OrderListingMapper
) : ViewModel() {

    /**
     * Taken from the first successful page that reports a nonzero total, then kept until
     * loadOrders resets it.
     */
    private var totalOrders: Int = 0
    /**
     * Running count of shipments mapped across every page since the last loadOrders.
     */
    private var totalOrdersLoaded: Int = 0
    private val ordersLiveData = MutableLiveData<Resource<List<Shipment>>>()

    fun getTotalOrders() = totalOrders

    /**
     * Leaves the counters as they are, so this page's items add to the earlier totals;
     * LOADING_NEXT lets the UI tell a next-page load apart from a full reload.
     */
    fun loadNextOrders() {
        ordersLiveData.postValue(Resource(LoadState.LOADING_NEXT, null, null, null))
        getUserOrders.execute(OrdersObserver(), OrdersListingUseCase.Params(false))
    }

    fun loadOrders() {
        ordersLiveData.postValue(Resource(LoadState.LOADING, null, null, null))
        // Reset before execute so the observer's empty-result check starts from zero.
        totalOrders = 0
        totalOrdersLoaded = 0
        getUserOrders.execute(OrdersObserver(), OrdersListingUseCase.Params(true))
    }

    fun getOrdersLiveData() = ordersLiveData

    override fun onCleared() {
        super.onCleared()
        getUserOrders.dispose()
    }

    /**
     * Inner class so it can update the view model's counters; a new instance is made per request
     * because a DisposableSingleObserver can only be subscribed once.
     */
    inner class OrdersObserver : DisposableSingleObserver<ResultWrapper<OrdersListingResponse>>() {
        override fun onSuccess(result: ResultWrapper<OrdersListingResponse>) {
            val ordersResponse = result.data
            if (ordersResponse != null) {
                // NO_RESULT is posted only when nothing has been loaded yet; an empty later page
                // falls through and posts SUCCESS with an empty list.
                if (ordersResponse.getTotalRecords() == 0 && totalOrdersLoaded == 0) {
                    ordersLiveData.postValue(Resource(LoadState.NO_RESULT, null, null, null))
                } else {
                    if (ordersResponse.action == "success") {
                        val orders = ordersResponse.items
                        val ordersList = orders.map {
                            Shipment(
                                it.barCode, it.orderId, it.iconStatus,
                                it.productId, it.hsBrandLabel, it.productName,
                                it.productImageUrl, it.productSize, it.orderItemId,
                                it.itemCounts, it.amount, it.deliveryMessage, it.returnTagMessage
                            )
                        }
                        totalOrdersLoaded += ordersList.size
                        if (totalOrders == 0) {
                            totalOrders = ordersResponse.getTotalRecords()
                        }
                        // Prompt to sign in when not every order has been loaded
                        val warningMessage: String? = if (
                            (ordersResponse.getTotalRecords() == 0 && totalOrders > totalOrdersLoaded)
                            || (totalOrdersLoaded < 20 && totalOrders > totalOrdersLoaded)
                            ) {
                            "Can't see all your orders? <u><b>Sign in</b></u>"
                        } else {
                            null
                        }
                        // Example: the first page reports 50 records and holds 10 items, so the
                        // counters become 10 and 50; since 10 < 20 and 50 > 10, the sign-in prompt
                        // is attached. After a second page of 10, the loaded count is 20 and the
                        // prompt is dropped unless that page reports zero records.
                        ordersLiveData.postValue(Resource(LoadState.SUCCESS, ordersList, null, warningMessage))
                    } else {
                        ordersLiveData.postValue(Resource(LoadState.ERROR, null, ordersResponse.message, null))
                    }
                }
            } else {
                // A null payload posts the wrapper's error text, or a fixed fallback when that is
                // null too.
                ordersLiveData.postValue(Resource(LoadState.ERROR, null, result.error
                    ?: "Something went wrong!", null))
            }
        }

        override fun onError(error: Throwable) {
            ordersLiveData.postValue(Resource(LoadState.ERROR, null, error.message, null))
        }
    }
}
