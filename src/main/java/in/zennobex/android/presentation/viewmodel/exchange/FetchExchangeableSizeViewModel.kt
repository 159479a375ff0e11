/*
 * Runs each step of an exchange request through its own use case: fetching sizes, loading and
 * saving the selected order item, loading and saving the abort settings, firing the abort event
 * and clearing the saved item. Each public method posts LOADING to the LiveData that belongs to
 * it. It then calls execute on one injected use case with a fresh inner observer, which later
 * posts SUCCESS or ERROR to the same LiveData. The view reads only these public LiveData, and the
 * ViewModel keeps no other state. postValue lets the observers report from whatever thread the use
 * case delivers on, and onCleared ends the use cases along with the ViewModel.
 */
package `in`.zennobex.android.presentation.viewmodel.exchange

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import `in`.zennobex.android.domain.model.exchange.ExchangeAbortedItem
import `in`.zennobex.android.domain.model.exchange.OrderItem
import `in`.zennobex.android.domain.response.exchange.ExchangeSizeResponse
import `in`.zennobex.android.domain.usecase.exchange.AbortExchangeItem
import `in`.zennobex.android.domain.usecase.exchange.AbortExchangeUseCase
import `in`.zennobex.android.domain.usecase.exchange.ClearExchangeUseCase
import `in`.zennobex.android.domain.usecase.exchange.CreateExchangeUseCase
import `in`.zennobex.android.domain.usecase.exchange.FetchExchangeSettings
import `in`.zennobex.android.domain.usecase.exchange.FetchOrderItemExchange
import `in`.zennobex.android.domain.usecase.exchange.SubmitExchangeItem
import `in`.zennobex.android.domain.usecase.exchange.UpdateExchangeActionUseCase
import `in`.zennobex.android.presentation.state.LoadState
import `in`.zennobex.android.presentation.state.Resource
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableSingleObserver

/**
 * Each use case has its own LiveData. Every call posts LOADING, then exactly one of SUCCESS or
 * ERROR from its observer.
 */
class FetchExchangeableSizeViewModel(private val exchangeFetchSizeData: CreateExchangeUseCase,
                        private val saveOrderItemData: SubmitExchangeItem,
                        private val fireDialogActionEvent: UpdateExchangeActionUseCase,
                        private val getSelectedItemData: FetchOrderItemExchange,
                        private val getExchangeAbortedData: FetchExchangeSettings,
                        private val saveExchangeAbortedData: AbortExchangeItem,
                        private val deleteSavedItemResponse: ClearExchangeUseCase,
                        private val fireExchangeAbortedEvent: AbortExchangeUseCase) : ViewModel() {

    /**
     * SUCCESS holds the size response as emitted; LOADING and ERROR carry null data here, as in
     * every LiveData below.
     */
    val exchangeFetchSizeResponseLiveData = MutableLiveData<Resource<ExchangeSizeResponse>>()
    val saveOrderItemLiveData = MutableLiveData<Resource<OrderItem>>()
    /**
     * Fed only by fetchSelectedItem; its SUCCESS carries the emitted OrderItem, while saves report
     * to a different LiveData.
     */
    val getOrderItemLiveData = MutableLiveData<Resource<OrderItem>>()
    val fireDialogActionEventLiveData = MutableLiveData<Resource<Any>>()
    /**
     * Fed by fetchExchangeAbortedData and kept apart from saveExchangeAbortedDataLiveData, so a
     * save never overwrites the loaded settings that observers hold.
     */
    val getExchangeAbortedDataLiveData = MutableLiveData<Resource<ExchangeAbortedItem>>()
    val saveExchangeAbortedDataLiveData = MutableLiveData<Resource<ExchangeAbortedItem>>()
    /**
     * Typed Void because the clear use case completes without a value; every state posted here has
     * null data.
     */
    val deleteItemLiveData = MutableLiveData<Resource<Void>>()
    /**
     * Reports only whether the abort event call completed; every post carries null data despite
     * the Any type.
     */
    val fireExchangeAbortedEventLiveData = MutableLiveData<Resource<Any>>()


    /**
     * Posts LOADING before starting the work so observers see it ahead of the result. postValue
     * keeps only the latest pending value, so if the result is posted before the main thread runs,
     * LOADING may never be delivered.
     */
    fun deleteItem() {
        deleteItemLiveData.postValue(Resource(LoadState.LOADING, null, null, null))
        // Passes null params, so the clear use case must accept null.
        deleteSavedItemResponse.execute(DeleteItemObserver(), null)
    }

    /**
     * The item goes into Params through create. SUCCESS does not echo it back, so observers learn
     * only that the call completed or why it failed.
     */
    fun fireExchangeAbortedEvent(exchangeAbortedItem: ExchangeAbortedItem) {
        fireExchangeAbortedEventLiveData.postValue(Resource(LoadState.LOADING, null, null, null))
        fireExchangeAbortedEvent.execute(FireAbortedEventObserver(), AbortExchangeUseCase.Params.create(exchangeAbortedItem))
    }

    /**
     * Each call starts another fetch with its own observer. If two overlap,
     * getExchangeAbortedDataLiveData ends on whichever result is posted last, which need not be
     * the one started last.
     */
    fun fetchExchangeAbortedData() {
        getExchangeAbortedDataLiveData.postValue(Resource(LoadState.LOADING, null, null, null))
        // Null params: this fetch takes no input.
        getExchangeAbortedData.execute(GetExchangeAbortedObserver(), null)
    }

    /**
     * quantity and reasonId go into Params unchanged with no range check, so zero or negative
     * values reach the use case as they are. For example, (1, 4, "X9", "Fit") becomes Params("X9",
     * 1, 4, "Fit", false).
     */
    fun fetchExchangeSize(quantity: Int, reasonId: Int, orderItemId: String, reason: String)
    {
        exchangeFetchSizeResponseLiveData.postValue(Resource(LoadState.LOADING, null, null, null))
        // The Params order is (orderItemId, quantity, reasonId, reason, flag), which differs from
        // this method's parameter order. The flag is always false from here.
        exchangeFetchSizeData.execute(FetchExchangeSizeObserver(), CreateExchangeUseCase.Params(orderItemId, quantity, reasonId, reason, false))
    }

    /**
     * An empty id is not rejected here; it goes straight into Params.create.
     */
    fun fetchSelectedItem(orderItemId:String)
    {
        getOrderItemLiveData.postValue(Resource(LoadState.LOADING, null, null, null))
        getSelectedItemData.execute(GetOrderItemObserver(), FetchOrderItemExchange.Params.create(orderItemId))
    }

    /**
     * Reports on saveOrderItemLiveData, not getOrderItemLiveData, so observers of the fetched item
     * see no change from a save.
     */
    fun saveOrderItem(orderItemData: OrderItem)
    {
        saveOrderItemLiveData.postValue(Resource(LoadState.LOADING, null, null, null))
        saveOrderItemData.execute(SaveOrderItemObserver(), SubmitExchangeItem.Params.create(orderItemData))
    }

    /**
     * The save reports on saveExchangeAbortedDataLiveData only; getExchangeAbortedDataLiveData
     * keeps its last state.
     */
    fun saveExchangeAbortedData(exchangeAbortedItem: ExchangeAbortedItem)
    {
        saveExchangeAbortedDataLiveData.postValue(Resource(LoadState.LOADING, null, null, null))
        saveExchangeAbortedData.execute(SaveExchangeAbortedObserver(), AbortExchangeItem.Params.create(exchangeAbortedItem))
    }


    /**
     * Disposes every injected use case, including ones with no call in flight, so no observer
     * posts to these LiveData after the ViewModel is gone.
     */
    override fun onCleared() {
        exchangeFetchSizeData.dispose()
        saveOrderItemData.dispose()
        getSelectedItemData.dispose()
        fireDialogActionEvent.dispose()
        getExchangeAbortedData.dispose()
        saveExchangeAbortedData.dispose()
        deleteSavedItemResponse.dispose()
        fireExchangeAbortedEvent.dispose()
    }

    /**
     * Inner class so callbacks can reach this ViewModel's LiveData. A new instance is made per
     * call.
     */
    inner class DeleteItemObserver : DisposableCompletableObserver(){
        /**
         * Completion carries no value, so SUCCESS posts null data and observers can tell only that
         * the clear finished.
         */
        override fun onComplete() {
            deleteItemLiveData.postValue(Resource(LoadState.SUCCESS, null, null, null))
        }

        /**
         * e.message can be null, so ERROR may arrive without a message text.
         */
        override fun onError(e: Throwable) {
            deleteItemLiveData.postValue(Resource(LoadState.ERROR, null, e.message, null))
        }
    }

    /**
     * Completable observer for the abort event call. It ends in exactly one of onComplete or
     * onError, which follows the LOADING posted before execute.
     */
    inner class FireAbortedEventObserver : DisposableCompletableObserver() {
        override fun onComplete() {
            fireExchangeAbortedEventLiveData.postValue(Resource(LoadState.SUCCESS, null, null, null))
        }

        override fun onError(e: Throwable) {
            fireExchangeAbortedEventLiveData.postValue(Resource(LoadState.ERROR, null, e.message, null))
        }
    }

    inner class GetExchangeAbortedObserver : DisposableSingleObserver<ExchangeAbortedItem>() {
        /**
         * The cast fails with ClassCastException if the use case emits anything other than
         * ExchangeAbortedItem.
         */
        override fun onSuccess(t: ExchangeAbortedItem) {
            val exchangeAbortedItem = t as ExchangeAbortedItem
            getExchangeAbortedDataLiveData.postValue(Resource(LoadState.SUCCESS, exchangeAbortedItem, null, null))
        }

        /**
         * ERROR replaces any loaded settings with null data and e.message, which can be null.
         */
        override fun onError(e: Throwable) {
            getExchangeAbortedDataLiveData.postValue(Resource(LoadState.ERROR, null, e.message, null))
        }
    }

    /**
     * Posts the response object unchanged; nothing in it is validated here, so SUCCESS carries
     * whatever the use case emitted.
     */
    inner class FetchExchangeSizeObserver:DisposableSingleObserver<ExchangeSizeResponse>() {

        /**
         * The Single is typed Any, so the cast is the only type check. A use case that emits
         * anything other than ExchangeSizeResponse throws ClassCastException here instead of
         * reaching onError.
         */
        override fun onSuccess(t: ExchangeSizeResponse) {
            val exchangeFetchSizeResponse = t as ExchangeSizeResponse
            exchangeFetchSizeResponseLiveData.postValue(Resource(LoadState.SUCCESS, exchangeFetchSizeResponse, null, null))
        }

        override fun onError(e: Throwable) {
            exchangeFetchSizeResponseLiveData.postValue(Resource(LoadState.ERROR, null, e.message, null))
        }

    }

    inner class GetOrderItemObserver:DisposableSingleObserver<OrderItem>() {

        /**
         * Same rule as the other single observers: the emitted value must be an OrderItem or the
         * cast throws.
         */
        override fun onSuccess(t: OrderItem) {
            val orderItem = t as OrderItem
            getOrderItemLiveData.postValue(Resource(LoadState.SUCCESS, orderItem, null, null))
        }

        override fun onError(e: Throwable) {
            getOrderItemLiveData.postValue(Resource(LoadState.ERROR, null, e.message, null))
        }

    }

    /**
     * The save is a Completable, so SUCCESS carries null data even though the LiveData is typed
     * OrderItem. Observers must not read data from this state.
     */
    inner class SaveOrderItemObserver:DisposableCompletableObserver() {
        override fun onComplete() {
            saveOrderItemLiveData.postValue(Resource(LoadState.SUCCESS, null, null, null))
        }

        override fun onError(e: Throwable) {
            saveOrderItemLiveData.postValue(Resource(LoadState.ERROR, null, e.message, null))
        }

    }

    /**
     * Completable result: SUCCESS has null data despite the ExchangeAbortedItem type.
     */
    inner class SaveExchangeAbortedObserver:DisposableCompletableObserver() {
        override fun onComplete() {
            saveExchangeAbortedDataLiveData.postValue(Resource(LoadState.SUCCESS, null, null, null))
        }

        /**
         * Failure has the same shape as in every other observer here: ERROR, null data and
         * e.message.
         */
        override fun onError(e: Throwable) {
            saveExchangeAbortedDataLiveData.postValue(Resource(LoadState.ERROR, null, e.message, null))
        }

    }
}
