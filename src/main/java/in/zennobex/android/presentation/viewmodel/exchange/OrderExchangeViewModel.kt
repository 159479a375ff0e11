/*
 * Drives an order item exchange screen through four use cases, each paired with one LiveData field
 * and one inner observer class. Each public method first posts a LOADING Resource on its field,
 * then executes its use case with a new observer, and that observer later posts SUCCESS or ERROR
 * on the same field. The two load paths receive a value through single observers, while the two
 * save paths use completable observers and so report success with null data. onCleared disposes
 * all four use cases.
 */
package `in`.zennobex.android.presentation.viewmodel.exchange

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import `in`.zennobex.android.domain.model.exchange.ExchangeAbortedItem
import `in`.zennobex.android.domain.model.exchange.OrderItem
import `in`.zennobex.android.domain.usecase.exchange.AbortExchangeItem
import `in`.zennobex.android.domain.usecase.exchange.FetchExchangeSettings
import `in`.zennobex.android.domain.usecase.exchange.FetchOrderItemExchange
import `in`.zennobex.android.domain.usecase.exchange.SubmitExchangeItem
import `in`.zennobex.android.presentation.state.LoadState
import `in`.zennobex.android.presentation.state.Resource
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableSingleObserver

class OrderExchangeViewModel(private val getSelectedItemData: FetchOrderItemExchange,
                             private val saveOrderItemData: SubmitExchangeItem,
                             private val getExchangeAbortedData: FetchExchangeSettings,
                             private val saveExchangeAbortedData: AbortExchangeItem) : ViewModel() {

    /**
     * Each field holds the latest state of one request and is written only via postValue, so
     * observer callbacks may run on any thread.
     */
    val orderItemLiveData = MutableLiveData<Resource<OrderItem>>()
    val saveOrderItemLiveData = MutableLiveData<Resource<OrderItem>>()
    val getExchangeAbortedDataLiveData = MutableLiveData<Resource<ExchangeAbortedItem>>()
    val saveExchangeAbortedDataLiveData = MutableLiveData<Resource<ExchangeAbortedItem>>()

    fun loadExchangeAbortedData() {
        // postValue coalesces values posted before the main thread runs, so a very fast result can
        // replace LOADING before views see it.
        getExchangeAbortedDataLiveData.postValue(Resource(LoadState.LOADING, null, null, null))
        // Params are null because this fetch takes no input.
        getExchangeAbortedData.execute(ExchangeAbortedObserver(), null)
    }

    fun loadSelectedItem(orderItemId: String) {
        orderItemLiveData.postValue(Resource(LoadState.LOADING, null, null, null))
        // Params wrap the order item id given by the caller.
        getSelectedItemData.execute(OrderItemObserver(), FetchOrderItemExchange.Params.create(orderItemId))
    }

    fun saveExchangeAbortedItem(exchangeAbortedItem: ExchangeAbortedItem) {
        saveExchangeAbortedDataLiveData.postValue(Resource(LoadState.LOADING, null, null, null))
        saveExchangeAbortedData.execute(SaveExchangeAbortedCallback(), AbortExchangeItem.Params.create(exchangeAbortedItem))
    }

    fun saveOrderItem(orderItemData: OrderItem) {
        saveOrderItemLiveData.postValue(Resource(LoadState.LOADING, null, null, null))
        saveOrderItemData.execute(SaveOrderItemCallback(), SubmitExchangeItem.Params.create(orderItemData))
    }

    /**
     * Called by the framework when the ViewModel is cleared; each use case executed above is
     * disposed here.
     */
    override fun onCleared() {
        getSelectedItemData.dispose()
        saveOrderItemData.dispose()
        getExchangeAbortedData.dispose()
        saveExchangeAbortedData.dispose()
    }

    /**
     * Inner so it can write to the outer orderItemLiveData; a fresh instance is made per request.
     */
    inner class OrderItemObserver : DisposableSingleObserver<OrderItem>() {
        override fun onSuccess(orderItem: OrderItem) {
            orderItemLiveData.postValue(Resource(LoadState.SUCCESS, orderItem, null, null))
        }
        override fun onError(e: Throwable) {
            // The Throwable's message becomes the Resource message and may be null when the error
            // has none.
            orderItemLiveData.postValue(Resource(LoadState.ERROR, null, e.message, null))
        }
    }

    /**
     * A completable result carries no value, so success posts a Resource whose data is null.
     */
    inner class SaveOrderItemCallback : DisposableCompletableObserver() {
        override fun onComplete() {
            saveOrderItemLiveData.postValue(Resource(LoadState.SUCCESS, null, null, null))
        }

        override fun onError(e: Throwable) {
            saveOrderItemLiveData.postValue(Resource(LoadState.ERROR, null, e.message, null))
        }
    }

    /**
     * Same pattern as OrderItemObserver, writing to getExchangeAbortedDataLiveData.
     */
    inner class ExchangeAbortedObserver : DisposableSingleObserver<ExchangeAbortedItem>() {
        override fun onSuccess(exchangeAbortedItem: ExchangeAbortedItem) {
            getExchangeAbortedDataLiveData.postValue(Resource(LoadState.SUCCESS, exchangeAbortedItem, null, null))
        }

        override fun onError(e: Throwable) {
            getExchangeAbortedDataLiveData.postValue(Resource(LoadState.ERROR, null, e.message, null))
        }
    }

    /**
     * Same pattern as SaveOrderItemCallback, writing to saveExchangeAbortedDataLiveData.
     */
    inner class SaveExchangeAbortedCallback : DisposableCompletableObserver() {
        override fun onComplete() {
            saveExchangeAbortedDataLiveData.postValue(Resource(LoadState.SUCCESS, null, null, null))
        }

        override fun onError(e: Throwable) {
            saveExchangeAbortedDataLiveData.postValue(Resource(LoadState.ERROR, null, e.message, null))
        }
    }
}
