/*
 * Loads the selected order item and the abort settings, saves either one back, and requests
 * exchange sizes for an order item. Every public method posts LOADING to its own LiveData and
 * calls execute on one use case with a new inner observer. That observer then posts SUCCESS or
 * ERROR to the same LiveData. The observers are typed to the emitted value, so they post it
 * without casting. onCleared disposes all five use cases together.
 */
package `in`.zennobex.android.presentation.viewmodel.exchange

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import `in`.zennobex.android.domain.model.exchange.ExchangeAbortedItem
import `in`.zennobex.android.domain.model.exchange.OrderItem
import `in`.zennobex.android.domain.response.exchange.ExchangeSizeResponse
import `in`.zennobex.android.domain.usecase.exchange.AbortExchangeItem
import `in`.zennobex.android.domain.usecase.exchange.CreateExchangeUseCase
import `in`.zennobex.android.domain.usecase.exchange.FetchExchangeSettings
import `in`.zennobex.android.domain.usecase.exchange.FetchOrderItemExchange
import `in`.zennobex.android.domain.usecase.exchange.SubmitExchangeItem
import `in`.zennobex.android.presentation.state.LoadState
import `in`.zennobex.android.presentation.state.Resource
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableSingleObserver

/**
 * Covers the same four flows as OrderExchangeViewModel, plus the size fetch. The shared flows must
 * be kept in step with that class by hand.
 */
class SelectReasonViewModel(private val exchangeFetchSizeData: CreateExchangeUseCase,
                                 private val getSelectedItemData: FetchOrderItemExchange,
                                 private val saveOrderItemData: SubmitExchangeItem,
                                 private val getExchangeAbortedData: FetchExchangeSettings,
                                 private val saveExchangeAbortedData: AbortExchangeItem) : ViewModel() {

    /**
     * SUCCESS holds the size response; LOADING and ERROR always carry null data, like every
     * LiveData here.
     */
    val exchangeFetchSizeResponseLiveData =  MutableLiveData<Resource<ExchangeSizeResponse>>()
    /**
     * Fed only by loadSelectedItem. saveOrderItem reports to saveOrderItemLiveData instead, so a
     * save leaves this untouched.
     */
    val orderItemLiveData = MutableLiveData<Resource<OrderItem>>()
    val saveOrderItemLiveData = MutableLiveData<Resource<OrderItem>>()
    /**
     * Separate from saveExchangeAbortedDataLiveData, so saving settings never clears the settings
     * observers already received.
     */
    val getExchangeAbortedDataLiveData = MutableLiveData<Resource<ExchangeAbortedItem>>()
    val saveExchangeAbortedDataLiveData = MutableLiveData<Resource<ExchangeAbortedItem>>()

    /**
     * Passes null as Params, so this fetch depends on the use case accepting null input.
     */
    fun loadExchangeAbortedData() {
        getExchangeAbortedDataLiveData.postValue(Resource(LoadState.LOADING, null, null, null))
        getExchangeAbortedData.execute(ExchangeAbortedObserver(), null)
    }

    /**
     * The arguments are reordered into Params as (orderItemId, quantity, reasonId, reason). A
     * mix-up between quantity and reasonId still compiles because both are Int, so check the order
     * when editing.
     */
    fun fetchExchangeSize(quantity: Int, reasonId: Int, orderItemId: String, reason: String) {
        exchangeFetchSizeResponseLiveData.postValue(Resource(LoadState.LOADING, null, null, null))
        // The last argument is true, where FetchExchangeableSizeViewModel passes false; otherwise
        // both build Params the same way. For example, fetchExchangeSize(2, 5, "A1", "Tight")
        // builds Params("A1", 2, 5, "Tight", true).
        exchangeFetchSizeData.execute(FetchExchangeSizeObserver(),
            CreateExchangeUseCase.Params(orderItemId, quantity, reasonId, reason, true))
    }

    /**
     * Each call starts a new fetch with its own observer. If calls overlap, orderItemLiveData ends
     * on whichever result is posted last.
     */
    fun loadSelectedItem(orderItemId: String) {
        orderItemLiveData.postValue(Resource(LoadState.LOADING, null, null, null))
        getSelectedItemData.execute(OrderItemObserver(), FetchOrderItemExchange.Params.create(orderItemId))
    }

    /**
     * The item is wrapped by Params.create; neither success nor failure posts it back.
     */
    fun saveExchangeAbortedItem(exchangeAbortedItem: ExchangeAbortedItem) {
        saveExchangeAbortedDataLiveData.postValue(Resource(LoadState.LOADING, null, null, null))
        saveExchangeAbortedData.execute(SaveExchangeAbortedCallback(), AbortExchangeItem.Params.create(exchangeAbortedItem))
    }

    /**
     * An empty or partly filled OrderItem is passed on as is; nothing is checked here.
     */
    fun saveOrderItem(orderItemData: OrderItem) {
        saveOrderItemLiveData.postValue(Resource(LoadState.LOADING, null, null, null))
        saveOrderItemData.execute(SaveOrderItemCallback(), SubmitExchangeItem.Params.create(orderItemData))
    }

    /**
     * exchangeFetchSizeData is disposed as well. If it were left out, a size response arriving
     * after the screen closes would still post.
     */
    override fun onCleared() {
        exchangeFetchSizeData.dispose()
        getSelectedItemData.dispose()
        saveOrderItemData.dispose()
        getExchangeAbortedData.dispose()
        saveExchangeAbortedData.dispose()
    }

    /**
     * The response object is posted as received. No fields are checked here, so a SUCCESS may
     * still hold an empty size list.
     */
    inner class FetchExchangeSizeObserver: DisposableSingleObserver<ExchangeSizeResponse>() {
        override fun onSuccess(exchangeFetchSizeResponse: ExchangeSizeResponse) {
            exchangeFetchSizeResponseLiveData.postValue(Resource(LoadState.SUCCESS, exchangeFetchSizeResponse, null, null))
        }
        override fun onError(e: Throwable) {
            // ERROR carries only e.message, which may be null. The data slot stays null, so any
            // previously loaded sizes are replaced for observers.
            exchangeFetchSizeResponseLiveData.postValue(Resource(LoadState.ERROR, null, e.message, null))
        }
    }

    /**
     * The Single is typed OrderItem, so onSuccess posts the value with no cast and no check.
     */
    inner class OrderItemObserver : DisposableSingleObserver<OrderItem>() {
        override fun onSuccess(orderItem: OrderItem) {
            orderItemLiveData.postValue(Resource(LoadState.SUCCESS, orderItem, null, null))
        }
        /**
         * ERROR replaces any loaded item with null data and e.message, which can be null.
         */
        override fun onError(e: Throwable) {
            orderItemLiveData.postValue(Resource(LoadState.ERROR, null, e.message, null))
        }
    }

    /**
     * A Completable has no value, so SUCCESS posts null data even though the LiveData type is
     * OrderItem.
     */
    inner class SaveOrderItemCallback : DisposableCompletableObserver() {
        override fun onComplete() {
            saveOrderItemLiveData.postValue(Resource(LoadState.SUCCESS, null, null, null))
        }

        override fun onError(e: Throwable) {
            saveOrderItemLiveData.postValue(Resource(LoadState.ERROR, null, e.message, null))
        }
    }

    inner class ExchangeAbortedObserver : DisposableSingleObserver<ExchangeAbortedItem>() {
        override fun onSuccess(exchangeAbortedItem: ExchangeAbortedItem) {
            getExchangeAbortedDataLiveData.postValue(Resource(LoadState.SUCCESS, exchangeAbortedItem, null, null))
        }

        /**
         * Same shape on failure: ERROR, null data and the message, which may be null.
         */
        override fun onError(e: Throwable) {
            getExchangeAbortedDataLiveData.postValue(Resource(LoadState.ERROR, null, e.message, null))
        }
    }

    /**
     * The abort save completes without a result, so observers get SUCCESS with null data. A
     * follow-up loadExchangeAbortedData call is needed to see updated settings.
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
