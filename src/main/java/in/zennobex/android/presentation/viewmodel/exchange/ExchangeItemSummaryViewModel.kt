/*
 * Serves the exchange summary flow. It fetches the summary for an item and order, confirms the
 * exchange and sends dialog actions. It also reads, saves, fires and clears aborted-exchange data.
 * Eight use cases each feed one LiveData through one inner observer class. Five of the use case
 * types, and the LiveData they feed, match ExchangeAddressesViewModel by name, so observers of
 * either view model read those calls the same way.
 */
package `in`.zennobex.android.presentation.viewmodel.exchange

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import `in`.zennobex.android.domain.model.exchange.ConfirmationParams
import `in`.zennobex.android.domain.model.exchange.ExchangeAbortedItem
import `in`.zennobex.android.domain.model.exchange.OrderItem
import `in`.zennobex.android.domain.response.exchange.ExchangeConfirmationResponse
import `in`.zennobex.android.domain.response.exchange.ExchangeItemResponse
import `in`.zennobex.android.domain.usecase.exchange.AbortExchangeItem
import `in`.zennobex.android.domain.usecase.exchange.AbortExchangeUseCase
import `in`.zennobex.android.domain.usecase.exchange.ClearExchangeUseCase
import `in`.zennobex.android.domain.usecase.exchange.ConfirmExchangeUseCase
import `in`.zennobex.android.domain.usecase.exchange.FetchExchangeSettings
import `in`.zennobex.android.domain.usecase.exchange.FetchOrderItemExchange
import `in`.zennobex.android.domain.usecase.exchange.SubmitExchangeItemUseCase
import `in`.zennobex.android.domain.usecase.exchange.UpdateExchangeActionUseCase
import `in`.zennobex.android.presentation.state.LoadState
import `in`.zennobex.android.presentation.state.Resource
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableSingleObserver

/**
 * Each public fetch or fire method pairs one use case with one LiveData: it posts LOADING first,
 * then hands the use case a fresh inner observer that posts SUCCESS or ERROR to that same
 * LiveData. Observers read the LoadState to choose between spinner, content and error.
 */
class ExchangeItemSummaryViewModel(
    private val exchangeSummaryData: SubmitExchangeItemUseCase,
    private var exchangeConfirmationData: ConfirmExchangeUseCase,
    private val fireDialogActionEvent: UpdateExchangeActionUseCase,
    private val getSelectedItemData: FetchOrderItemExchange,
    private val getExchangeAbortedData: FetchExchangeSettings,
    private val saveExchangeAbortedData: AbortExchangeItem,
    private val deleteSavedItemResponse: ClearExchangeUseCase,
    private val fireExchangeAbortedEvent: AbortExchangeUseCase
) : ViewModel() {

    /**
     * Filled by fetchExchangeSummary: LOADING, then the ExchangeItemResponse on SUCCESS or a
     * message on ERROR.
     */
    val exchangeItemSummaryLiveData = MutableLiveData<Resource<ExchangeItemResponse>>()
    /**
     * This LiveData is a var, so the field can be reassigned; anything observing the old instance
     * would then stop getting confirmation results.
     */
    var exchangeItemConfirmationLiveData =
        MutableLiveData<Resource<ExchangeConfirmationResponse>>()
    /**
     * Filled by fetchSelectedItem through GetOrderItemObserver.
     */
    val getOrderItemLiveData: MutableLiveData<Resource<OrderItem>> = MutableLiveData()
    /**
     * Typed Any, but FireDialogActionObserver posts null data on SUCCESS, so only the state
     * carries meaning.
     */
    val fireDialogActionEventLiveData: MutableLiveData<Resource<Any>> = MutableLiveData()
    /**
     * Read side, filled by fetchExchangeAbortedData with the fetched item.
     */
    val getExchangeAbortedDataLiveData: MutableLiveData<Resource<ExchangeAbortedItem>> =
        MutableLiveData()
    /**
     * Write side, filled by saveExchangeAborted. Because it is separate, a save's result never
     * replaces the loaded item in getExchangeAbortedDataLiveData.
     */
    val saveExchangeAbortedDataLiveData: MutableLiveData<Resource<ExchangeAbortedItem>> =
        MutableLiveData()
    /**
     * The element type is Void, so this LiveData only ever reports its state (LOADING, SUCCESS,
     * ERROR) and never carries data.
     */
    val deleteItemLiveData: MutableLiveData<Resource<Void>> = MutableLiveData()
    /**
     * Filled by fireExchangeAborted. It is typed Any, but only the state is ever set.
     */
    val fireExchangeAbortedEventLiveData: MutableLiveData<Resource<Any>> = MutableLiveData()

    /**
     * For example, fetchExchangeSummary(item, "1001") wraps both arguments into
     * SubmitExchangeItemUseCase.Params. It ends with the summary response in the data slot, or
     * with ERROR and null data.
     */
    fun fetchExchangeSummary(orderItem: OrderItem, orderId: String) {
        // postValue is used rather than setValue, so this method can be called from any thread.
        // Because postValue only keeps the last pending value, a result posted before the main
        // thread runs can replace this LOADING, and observers then never see it.
        exchangeItemSummaryLiveData.postValue(Resource(LoadState.LOADING, null, null, null))
        exchangeSummaryData.execute(
            ExchangeSummaryObserver(),
            SubmitExchangeItemUseCase.Params(orderItem, orderId)
        )
    }

    /**
     * Wraps the ConfirmationParams into ConfirmExchangeUseCase.Params. The response reaches
     * exchangeItemConfirmationLiveData through ExchangeConfirmationObserver.
     */
    fun fetchExchangeConfirmation(confirmationParams: ConfirmationParams) {
        exchangeItemConfirmationLiveData.postValue(Resource(LoadState.LOADING, null, null, null))
        exchangeConfirmationData.execute(
            ExchangeConfirmationObserver(),
            ConfirmExchangeUseCase.Params(confirmationParams)
        )
    }

    /**
     * Loads the order item by id. This is the same use case type and LiveData name as
     * loadOrderItem in ExchangeAddressesViewModel.
     */
    fun fetchSelectedItem(orderItemId: String) {
        getOrderItemLiveData.postValue(Resource(LoadState.LOADING, null, null, null))
        // Params.create wraps the id, and GetOrderItemObserver posts the result.
        getSelectedItemData.execute(
            GetOrderItemObserver(),
            FetchOrderItemExchange.Params.create(orderItemId)
        )
    }

    /**
     * For example, an action "A" becomes Params("EDD", "A"). The LiveData goes from LOADING to
     * either SUCCESS with null data or ERROR with the message.
     */
    fun fireDialogAction(action: String) {
        fireDialogActionEventLiveData.postValue(Resource(LoadState.LOADING, null, null, null))
        // The first argument is the fixed key "EDD", so every dialog action from this screen goes
        // under that one key and only the action string changes between calls.
        fireDialogActionEvent.execute(
            FireDialogActionObserver(),
            UpdateExchangeActionUseCase.Params("EDD", action)
        )
    }

    /**
     * Reads the aborted-exchange item. The result lands on getExchangeAbortedDataLiveData with the
     * item as data.
     */
    fun fetchExchangeAbortedData() {
        getExchangeAbortedDataLiveData.postValue(Resource(LoadState.LOADING, null, null, null))
        // This use case takes no input, so null is passed for its params.
        getExchangeAbortedData.execute(GetExchangeAbortedObserver(), null)
    }

    /**
     * Stores the item through AbortExchangeItem. The counterpart that fires the event through
     * AbortExchangeUseCase is fireExchangeAborted.
     */
    fun saveExchangeAborted(exchangeAbortedItem: ExchangeAbortedItem) {
        saveExchangeAbortedDataLiveData.postValue(Resource(LoadState.LOADING, null, null, null))
        saveExchangeAbortedData.execute(
            SaveExchangeAbortedObserver(),
            AbortExchangeItem.Params.create(exchangeAbortedItem)
        )
    }

    /**
     * Passes the item to AbortExchangeUseCase and reports only the call's state on
     * fireExchangeAbortedEventLiveData.
     */
    fun fireExchangeAborted(exchangeAbortedItem: ExchangeAbortedItem) {
        fireExchangeAbortedEventLiveData.postValue(Resource(LoadState.LOADING, null, null, null))
        fireExchangeAbortedEvent.execute(
            FireExchangeAbortedObserver(),
            AbortExchangeUseCase.Params.create(exchangeAbortedItem)
        )
    }

    /**
     * Clears the saved item. DeleteItemObserver posts SUCCESS or ERROR.
     */
    fun deleteSavedItem() {
        deleteItemLiveData.postValue(Resource(LoadState.LOADING, null, null, null))
        // As with fetchExchangeAbortedData, null is passed because clearing the saved item needs
        // no input.
        deleteSavedItemResponse.execute(
            DeleteItemObserver(), null
        )
    }

    /**
     * Every use case injected in the constructor is disposed here, so any subscription still
     * running when the ViewModel is cleared is cut off and no SUCCESS or ERROR is posted
     * afterwards. A new use case added to the constructor needs its own dispose call here.
     */
    override fun onCleared() {
        exchangeSummaryData.dispose()
        exchangeConfirmationData.dispose()
        getSelectedItemData.dispose()
        fireDialogActionEvent.dispose()
        getExchangeAbortedData.dispose()
        saveExchangeAbortedData.dispose()
        deleteSavedItemResponse.dispose()
        fireExchangeAbortedEvent.dispose()
    }

    /**
     * The Single observers below (this one, GetOrderItemObserver, ExchangeSummaryObserver and
     * ExchangeConfirmationObserver) put the emitted value in the data slot on SUCCESS. The
     * Completable observers have no value, so their SUCCESS carries null data.
     */
    inner class GetExchangeAbortedObserver : DisposableSingleObserver<ExchangeAbortedItem>() {
        /**
         * The fetched item goes in the data slot, and the message and fourth argument stay null.
         */
        override fun onSuccess(t: ExchangeAbortedItem) {
            getExchangeAbortedDataLiveData.postValue(
                Resource(
                    LoadState.SUCCESS,
                    t,
                    null,
                    null
                )
            )
        }

        /**
         * Only e.message reaches the UI, so the exception type and stack trace are dropped. The
         * message can be null, so an ERROR state may arrive with no text.
         */
        override fun onError(e: Throwable) {
            getExchangeAbortedDataLiveData.postValue(
                Resource(
                    LoadState.ERROR,
                    null,
                    e.message,
                    null
                )
            )
        }
    }

    /**
     * Completion of the delete posts SUCCESS with every other field null. Callers must rely on the
     * LoadState alone to know the saved item was cleared.
     */
    inner class DeleteItemObserver : DisposableCompletableObserver() {
        override fun onComplete() {
            deleteItemLiveData.postValue(
                Resource(
                    LoadState.SUCCESS,
                    null,
                    null,
                    null
                )
            )
        }

        /**
         * ERROR replaces any earlier value, so the LiveData no longer holds the last SUCCESS.
         */
        override fun onError(e: Throwable) {
            deleteItemLiveData.postValue(
                Resource(
                    LoadState.ERROR,
                    null,
                    e.message,
                    null
                )

            )
        }

    }

    /**
     * Reports fireDialogAction. Being a Completable observer, it can only say the call finished or
     * failed.
     */
    inner class FireDialogActionObserver : DisposableCompletableObserver() {
        /**
         * SUCCESS has null data, and the action string that was sent is not echoed back.
         */
        override fun onComplete() {
            fireDialogActionEventLiveData.postValue(
                Resource(
                    LoadState.SUCCESS,
                    null,
                    null,
                    null
                )
            )
        }

        override fun onError(e: Throwable) {
            fireDialogActionEventLiveData.postValue(
                Resource(
                    LoadState.ERROR,
                    null,
                    e.message,
                    null
                )
            )
        }

    }

    /**
     * Saving the aborted item is a Completable, so SUCCESS here does not echo the saved
     * ExchangeAbortedItem. To read it back, call fetchExchangeAbortedData.
     */
    inner class SaveExchangeAbortedObserver : DisposableCompletableObserver() {
        override fun onComplete() {
            saveExchangeAbortedDataLiveData.postValue(
                Resource(
                    LoadState.SUCCESS,
                    null,
                    null,
                    null
                )
            )
        }

        override fun onError(e: Throwable) {
            saveExchangeAbortedDataLiveData.postValue(
                Resource(
                    LoadState.ERROR,
                    null,
                    e.message,
                    null
                )
            )
        }

    }

    /**
     * This observer writes to a different LiveData than SaveExchangeAbortedObserver, even though
     * both take an ExchangeAbortedItem. Observers must watch the right one to tell saving apart
     * from firing the aborted event.
     */
    inner class FireExchangeAbortedObserver : DisposableCompletableObserver() {
        /**
         * SUCCESS means the aborted event call finished. Nothing is emitted, so there is nothing
         * for the data slot.
         */
        override fun onComplete() {
            fireExchangeAbortedEventLiveData.postValue(
                Resource(
                    LoadState.SUCCESS,
                    null,
                    null,
                    null
                )
            )
        }

        override fun onError(e: Throwable) {
            fireExchangeAbortedEventLiveData.postValue(
                Resource(
                    LoadState.ERROR,
                    null,
                    e.message,
                    null
                )
            )
        }

    }

    /**
     * Reports fetchSelectedItem: the fetched OrderItem on SUCCESS, or null data and the message on
     * ERROR.
     */
    inner class GetOrderItemObserver : DisposableSingleObserver<OrderItem>() {
        override fun onSuccess(exchangeableItemResponse: OrderItem) {
            getOrderItemLiveData.postValue(
                Resource(
                    LoadState.SUCCESS,
                    exchangeableItemResponse,
                    null,
                    null
                )
            )
        }

        /**
         * ERROR posts null data and replaces any earlier item, so a screen that still shows the
         * old item needs its own copy.
         */
        override fun onError(e: Throwable) {
            getOrderItemLiveData.postValue(
                Resource(
                    LoadState.ERROR,
                    null,
                    e.message,
                    null
                )
            )
        }

    }

    /**
     * Reports fetchExchangeSummary. Its data slot holds the whole ExchangeItemResponse.
     */
    inner class ExchangeSummaryObserver : DisposableSingleObserver<ExchangeItemResponse>() {
        override fun onSuccess(exchangeItemSummaryResponse: ExchangeItemResponse) {
            exchangeItemSummaryLiveData.postValue(
                Resource(
                    LoadState.SUCCESS,
                    exchangeItemSummaryResponse,
                    null,
                    null
                )
            )
        }

        /**
         * ERROR has null data, so a screen cannot read the summary from an ERROR value.
         */
        override fun onError(e: Throwable) {
            exchangeItemSummaryLiveData.postValue(
                Resource(
                    LoadState.ERROR,
                    null,
                    e.message,
                    null
                )
            )
        }
    }

    /**
     * Posts through the exchangeItemConfirmationLiveData property when a result arrives, so it
     * reaches whichever instance the var holds at that moment.
     */
    inner class ExchangeConfirmationObserver :
        DisposableSingleObserver<ExchangeConfirmationResponse>() {
        /**
         * The confirmation response goes into the data slot unchanged.
         */
        override fun onSuccess(t: ExchangeConfirmationResponse) {
            exchangeItemConfirmationLiveData.postValue(
                Resource(
                    LoadState.SUCCESS,
                    t,
                    null,
                    null
                )
            )
        }

        override fun onError(e: Throwable) {
            exchangeItemConfirmationLiveData.postValue(
                Resource(
                    LoadState.ERROR,
                    null,
                    e.message,
                    null
                )
            )
        }
    }
}
