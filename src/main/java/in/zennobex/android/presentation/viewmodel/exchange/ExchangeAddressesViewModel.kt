/*
 * Loads and saves exchange data through seven use cases. Each use case is paired with one
 * MutableLiveData and one inner observer class. Single use cases (address, order item, aborted
 * data) put a value into SUCCESS, while Completable ones (save, delete, fire event) have none. The
 * abort, delete and order item pairs use the same use case types and LiveData names as
 * ExchangeItemSummaryViewModel, so observers read these calls the same way in both.
 */
package `in`.zennobex.android.presentation.viewmodel.exchange

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import `in`.zennobex.android.domain.model.exchange.ExchangeAbortedItem
import `in`.zennobex.android.domain.model.exchange.OrderItem
import `in`.zennobex.android.domain.response.exchange.ExchangeAddressResponse
import `in`.zennobex.android.domain.usecase.exchange.AbortExchangeItem
import `in`.zennobex.android.domain.usecase.exchange.AbortExchangeUseCase
import `in`.zennobex.android.domain.usecase.exchange.ClearExchangeUseCase
import `in`.zennobex.android.domain.usecase.exchange.ExchangeDeliveryAction
import `in`.zennobex.android.domain.usecase.exchange.FetchExchangeSettings
import `in`.zennobex.android.domain.usecase.exchange.FetchOrderItemExchange
import `in`.zennobex.android.domain.usecase.exchange.SubmitExchangeItem
import `in`.zennobex.android.presentation.state.LoadState
import `in`.zennobex.android.presentation.state.Resource
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableSingleObserver

/**
 * Each load or save call posts LOADING first, then exactly one SUCCESS or ERROR from its observer.
 * LiveData keeps only the latest value, so a screen that subscribes late still sees where the last
 * call ended.
 */
class ExchangeAddressesViewModel(
    private val getExchangeAddressData: ExchangeDeliveryAction,
    private val saveOrderItemData: SubmitExchangeItem,
    private val getSelectedItemData: FetchOrderItemExchange,
    private val getExchangeAbortedData: FetchExchangeSettings,
    private val saveExchangeAbortedData: AbortExchangeItem,
    private val deleteSavedItemResponse: ClearExchangeUseCase,
    private val fireExchangeAbortedEvent: AbortExchangeUseCase
) : ViewModel() {

    /**
     * These are public MutableLiveData, so any holder of the view model can post to them as well
     * as observe them.
     */
    val exchangeAddressResponseLiveData = MutableLiveData<Resource<ExchangeAddressResponse>>()
    /**
     * Written by saveOrderItem, while getOrderItemLiveData below is written by loadOrderItem. The
     * two share a type, but each gets only its own call's results.
     */
    val savedOrderItemLiveData = MutableLiveData<Resource<OrderItem>> ()
    val getOrderItemLiveData = MutableLiveData<Resource<OrderItem>> ()
    /**
     * Read side of the aborted item, filled by loadExchangeAborted.
     * saveExchangeAbortedDataLiveData below is the write side.
     */
    val getExchangeAbortedDataLiveData = MutableLiveData<Resource<ExchangeAbortedItem>> ()
    val saveExchangeAbortedDataLiveData = MutableLiveData<Resource<ExchangeAbortedItem>> ()
    /**
     * With Void as the type, only the LoadState and message carry meaning.
     */
    val deleteItemLiveData = MutableLiveData<Resource<Void>> ()
    /**
     * Typed Any, but both of its observer callbacks post null data, so only the state matters.
     */
    val fireExchangeAbortedEventLiveData = MutableLiveData<Resource<Any>> ()

    /**
     * Clears the saved exchange item. DeleteItemObserver reports the outcome to
     * deleteItemLiveData.
     */
    fun deleteSavedItem() {
        // postValue is used instead of setValue, so these calls are safe off the main thread. But
        // if LOADING and the result are both posted before the main thread runs, the observer may
        // only ever see the result.
        deleteItemLiveData.postValue(Resource( LoadState.LOADING, null , null, null))
        // The use case takes no input here, so null is passed as params.
        deleteSavedItemResponse.execute(DeleteItemObserver(), null)
    }

    /**
     * Fires the aborted event for the given item. saveExchangeAborted takes the same item type but
     * reports to its own LiveData.
     */
    fun fireExchangeAbortedEvent(exchangeAbortedItem: ExchangeAbortedItem) {
        fireExchangeAbortedEventLiveData.postValue(Resource( LoadState.LOADING, null , null, null))
        fireExchangeAbortedEvent.execute(FireEventObserver(),  AbortExchangeUseCase.Params.create(exchangeAbortedItem))
    }

    /**
     * Loads the aborted item with no input. SUCCESS puts it in the data slot of
     * getExchangeAbortedDataLiveData.
     */
    fun loadExchangeAborted() {
        getExchangeAbortedDataLiveData.postValue(Resource( LoadState.LOADING, null , null, null))
        getExchangeAbortedData.execute(ExchangeAbortedObserver(), null)
    }

    /**
     * Starts the address load. ExchangeAddressObserver puts the response, or the error message, on
     * exchangeAddressResponseLiveData.
     */
    fun loadExchangeAddress() {
        exchangeAddressResponseLiveData.postValue(Resource(LoadState.LOADING, null , null, null))
        // The action is always the fixed string "EXCHANGE". This view model never asks for any
        // other delivery action.
        getExchangeAddressData.execute(ExchangeAddressObserver(), ExchangeDeliveryAction.Params("EXCHANGE"))
    }

    /**
     * For example, loadOrderItem("42") posts LOADING, then either SUCCESS with the fetched
     * OrderItem as data or ERROR with a null data slot.
     */
    fun loadOrderItem(orderItemId: String) {
        getOrderItemLiveData.postValue(Resource( LoadState.LOADING, null , null, null))
        getSelectedItemData.execute(OrderItemObserver(), FetchOrderItemExchange.Params.create(orderItemId))
    }

    /**
     * Every use case is disposed here, so observers from calls still in flight stop receiving
     * results once the view model is gone. Without this, late results would still post to LiveData
     * that no screen reads.
     */
    override fun onCleared() {
        getExchangeAddressData.dispose()
        saveOrderItemData.dispose()
        getSelectedItemData.dispose()
        getExchangeAbortedData.dispose()
        saveExchangeAbortedData.dispose()
        fireExchangeAbortedEvent.dispose()
        deleteSavedItemResponse.dispose()
    }

    /**
     * Stores the aborted item. SaveExchangeAbortedObserver reports only whether the call
     * completed.
     */
    fun saveExchangeAborted(exchangeAbortedItem: ExchangeAbortedItem) {
        saveExchangeAbortedDataLiveData.postValue(Resource( LoadState.LOADING, null , null, null))
        saveExchangeAbortedData.execute(SaveExchangeAbortedObserver(),  AbortExchangeItem.Params.create(exchangeAbortedItem))
    }

    /**
     * Submits the item through SubmitExchangeItem. Its result lands on savedOrderItemLiveData, not
     * on getOrderItemLiveData.
     */
    fun saveOrderItem(orderItemData: OrderItem) {
        savedOrderItemLiveData.postValue(Resource( LoadState.LOADING, null , null, null))
        saveOrderItemData.execute(SaveOrderItemObserver(), SubmitExchangeItem.Params.create(orderItemData))
    }

    /**
     * Inner classes capture this view model, so each observer keeps it reachable until its use
     * case is disposed in onCleared.
     */
    inner class DeleteItemObserver : DisposableCompletableObserver() {
        /**
         * Completion posts SUCCESS with the data, message and fourth argument all null.
         */
        override fun onComplete() {
            deleteItemLiveData.postValue(Resource( LoadState.SUCCESS, null , null, null))
        }

        override fun onError(e: Throwable) {
            // ERROR carries only e.message, which can be null. The Throwable itself is dropped, so
            // observers cannot tell failure kinds apart.
            deleteItemLiveData.postValue(Resource( LoadState.ERROR, null , e.message, null))
        }
    }

    /**
     * Reports the call started by fireExchangeAbortedEvent to fireExchangeAbortedEventLiveData.
     */
    inner class FireEventObserver : DisposableCompletableObserver() {
        override fun onComplete() {
            fireExchangeAbortedEventLiveData.postValue(Resource( LoadState.SUCCESS, null , null, null))
        }

        override fun onError(e: Throwable) {
            fireExchangeAbortedEventLiveData.postValue(Resource( LoadState.ERROR, null , e.message, null))
        }
    }

    /**
     * A Single observer: onSuccess puts the fetched ExchangeAbortedItem in the data slot, and
     * onError leaves it null.
     */
    inner class ExchangeAbortedObserver : DisposableSingleObserver<ExchangeAbortedItem>() {
        override fun onSuccess(t: ExchangeAbortedItem) {
            getExchangeAbortedDataLiveData.postValue(Resource( LoadState.SUCCESS, t , null, null))
        }

        /**
         * The ERROR value replaces any earlier SUCCESS, so the last loaded item is no longer held
         * in the LiveData.
         */
        override fun onError(e: Throwable) {
            getExchangeAbortedDataLiveData.postValue(Resource( LoadState.ERROR, null , e.message, null))
        }
    }

    /**
     * Posts the fetched ExchangeAddressResponse as SUCCESS data for loadExchangeAddress.
     */
    inner class ExchangeAddressObserver : DisposableSingleObserver<ExchangeAddressResponse>() {
        override fun onSuccess(exchangeAddressResponse: ExchangeAddressResponse) {
            exchangeAddressResponseLiveData.postValue(Resource(LoadState.SUCCESS, exchangeAddressResponse , null, null))
        }

        override fun onError(e: Throwable) {
            exchangeAddressResponseLiveData.postValue(Resource(LoadState.ERROR, null , e.message, null))
        }
    }

    /**
     * Reports loadOrderItem. SUCCESS carries the fetched OrderItem, and ERROR carries a null item
     * and the message.
     */
    inner class OrderItemObserver : DisposableSingleObserver<OrderItem>() {
        override fun onSuccess(exchangeableItemResponse: OrderItem) {
            getOrderItemLiveData.postValue(Resource( LoadState.SUCCESS, exchangeableItemResponse , null, null))
        }

        override fun onError(e: Throwable) {
            getOrderItemLiveData.postValue(Resource( LoadState.ERROR, null , e.message, null))
        }
    }

    /**
     * The save calls complete without a value, so SUCCESS carries null data even though the
     * LiveData type names an item.
     */
    inner class SaveExchangeAbortedObserver : DisposableCompletableObserver() {
        override fun onComplete() {
            saveExchangeAbortedDataLiveData.postValue(Resource( LoadState.SUCCESS, null , null, null))
        }

        override fun onError(e: Throwable) {
            saveExchangeAbortedDataLiveData.postValue(Resource( LoadState.ERROR, null , e.message, null))
        }
    }

    /**
     * Reports saveOrderItem to savedOrderItemLiveData.
     */
    inner class SaveOrderItemObserver : DisposableCompletableObserver() {
        override fun onComplete() {
            // SUCCESS carries null rather than the saved OrderItem. The caller must keep its own
            // copy of what it sent.
            savedOrderItemLiveData.postValue(Resource( LoadState.SUCCESS, null , null, null))
        }

        override fun onError(e: Throwable) {
            savedOrderItemLiveData.postValue(Resource( LoadState.ERROR, null , e.message, null))
        }
    }

}
