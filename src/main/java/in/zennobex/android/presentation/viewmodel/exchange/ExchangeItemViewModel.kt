/*
 * Holds the state of the exchange-item flow by pairing each of seven use cases with a private
 * LiveData of Resource and an inner observer class. Each action method posts LOADING, then calls
 * its use case's execute with a new observer and any params. That observer posts SUCCESS or ERROR
 * back to the same LiveData. The screen reaches the LiveData only through getter functions, which
 * return the mutable instances themselves. onCleared disposes all seven use cases.
 */
package `in`.zennobex.android.presentation.viewmodel.exchange

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import `in`.zennobex.android.domain.model.exchange.ExchangeAbortedItem
import `in`.zennobex.android.domain.model.exchange.OrderItem
import `in`.zennobex.android.domain.response.exchange.ExchangeOrderResponse
import `in`.zennobex.android.domain.usecase.exchange.AbortExchangeItem
import `in`.zennobex.android.domain.usecase.exchange.AbortExchangeUseCase
import `in`.zennobex.android.domain.usecase.exchange.CancelExchangeItemUseCase
import `in`.zennobex.android.domain.usecase.exchange.ClearExchangeUseCase
import `in`.zennobex.android.domain.usecase.exchange.FetchExchangeSettings
import `in`.zennobex.android.domain.usecase.exchange.SubmitExchangeItem
import `in`.zennobex.android.domain.usecase.exchange.UpdateOrderExchange
import `in`.zennobex.android.presentation.state.LoadState
import `in`.zennobex.android.presentation.state.Resource
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableSingleObserver

/**
 * Several properties share a name with a function of this class, such as getExchangeAbortedData,
 * saveExchangeAbortedData, fireExchangeItemClickedEvent and fireExchangeAbortedEvent. Written as a
 * receiver like getExchangeAbortedData.execute, the name resolves to the property, so a rename has
 * to keep the two apart.
 */
class ExchangeItemViewModel(
  private val getExchangeableItemsData: UpdateOrderExchange,
  private val getExchangeAbortedData: FetchExchangeSettings,
  private val saveExchangeAbortedData: AbortExchangeItem,
  private val saveOrderItemData: SubmitExchangeItem,
  private val fireExchangeItemClickedEvent: CancelExchangeItemUseCase,
  private val deleteSavedItemResponse: ClearExchangeUseCase,
  private val fireExchangeAbortedEvent: AbortExchangeUseCase
) : ViewModel() {

    /**
     * This LiveData and the six below are private, so observers have to use the matching getter
     * functions.
     */
    private val exchangeableItemResponseLiveData: MutableLiveData<Resource<ExchangeOrderResponse>> =
        MutableLiveData()
    private val orderItemLiveData: MutableLiveData<Resource<OrderItem>> = MutableLiveData()
    private val getExchangeAbortedDataLiveData: MutableLiveData<Resource<ExchangeAbortedItem>> = MutableLiveData()
    private val saveExchangeAbortedDataLiveData: MutableLiveData<Resource<ExchangeAbortedItem>> = MutableLiveData()
    private val fireExchangeItemClickedEventLiveData: MutableLiveData<Resource<Any>> = MutableLiveData()
    private val deleteItemLiveData: MutableLiveData<Resource<Void>> = MutableLiveData()
    private val fireExchangeAbortedEventLiveData: MutableLiveData<Resource<Any>> = MutableLiveData()

    /**
     * orderId and isMakeRemoteRequest are forwarded unchanged in UpdateOrderExchange.Params, and
     * this class does not interpret the flag.
     */
    fun getExchangeableItems(orderId: String, isMakeRemoteRequest: Boolean) {
      // postValue only schedules delivery on the main thread, so if the result arrives before that
      // delivery, observers may see only SUCCESS or ERROR and never LOADING.
      exchangeableItemResponseLiveData.postValue(Resource(LoadState.LOADING, null, null, null))
      getExchangeableItemsData.execute(ExchangeableItemsObserver(), UpdateOrderExchange.Params(orderId, isMakeRemoteRequest))
    }

    fun deleteItem() {
        deleteItemLiveData.postValue(Resource(LoadState.LOADING, null, null, null))
        // No params are passed here, so ClearExchangeUseCase needs none.
        deleteSavedItemResponse.execute(DeleteItemObserver(), null)
    }

    inner class DeleteItemObserver : DisposableCompletableObserver() {
        override fun onComplete() {
            deleteItemLiveData.postValue(Resource(LoadState.SUCCESS, null, null, null))
        }

        override fun onError(e: Throwable) {
            deleteItemLiveData.postValue(Resource(LoadState.ERROR, null, e.message, null))
        }
    }

    inner class ExchangeableItemsObserver : DisposableSingleObserver<ExchangeOrderResponse>() {
        /**
         * Only this observer and GetExchangeAbortedDataObserver post data with SUCCESS; every
         * other observer in this class reports state alone.
         */
        override fun onSuccess(exchangeableItemResponse: ExchangeOrderResponse) {
            exchangeableItemResponseLiveData.postValue(Resource(LoadState.SUCCESS, exchangeableItemResponse, null, null))
        }

        override fun onError(e: Throwable) {
            exchangeableItemResponseLiveData.postValue(Resource(LoadState.ERROR, null, e.message, null))
        }
    }

    /**
     * Each use case is disposed whether or not its action was ever called.
     */
    override fun onCleared() {
        getExchangeableItemsData.dispose()
        saveOrderItemData.dispose()
        getExchangeAbortedData.dispose()
        saveExchangeAbortedData.dispose()
        fireExchangeItemClickedEvent.dispose()
        fireExchangeAbortedEvent.dispose()
        deleteSavedItemResponse.dispose()
    }

    /**
     * The mutable instance is returned, so a caller can also post values into it.
     */
    fun getOrderItemLiveData(): MutableLiveData<Resource<OrderItem>> {
        return orderItemLiveData
    }

    fun saveOrderItem(orderItemData: OrderItem) {
        orderItemLiveData.postValue(Resource(LoadState.LOADING, null, null, null))
        saveOrderItemData.execute(SaveOrderItemObserver(), SubmitExchangeItem.Params.create(orderItemData))
    }

    inner class SaveOrderItemObserver : DisposableCompletableObserver() {
        override fun onComplete() {
            // The LiveData is typed for OrderItem, but the saved item is not echoed back and
            // SUCCESS carries null data.
            orderItemLiveData.postValue(Resource(LoadState.SUCCESS, null, null, null))
        }

        override fun onError(e: Throwable) {
            orderItemLiveData.postValue(Resource(LoadState.ERROR, null, e.message, null))
        }
    }

    fun getExchangeAbortedDataLiveData(): MutableLiveData<Resource<ExchangeAbortedItem>> {
        return getExchangeAbortedDataLiveData
    }

    /**
     * Inside this function the bare name getExchangeAbortedData refers to the use case property,
     * not to this function.
     */
    fun getExchangeAbortedData() {
        getExchangeAbortedDataLiveData.postValue(Resource(LoadState.LOADING, null, null, null))
        getExchangeAbortedData.execute(GetExchangeAbortedDataObserver(), null)
    }

    fun saveExchangeAbortedDataLiveData(): MutableLiveData<Resource<ExchangeAbortedItem>> {
        return saveExchangeAbortedDataLiveData
    }

    fun saveExchangeAbortedData(exchangeAbortedItem: ExchangeAbortedItem) {
        saveExchangeAbortedDataLiveData.postValue(Resource(LoadState.LOADING, null, null, null))
        // The item is wrapped by AbortExchangeItem.Params.create. SUCCESS then carries null data
        // even though the LiveData is typed for ExchangeAbortedItem.
        saveExchangeAbortedData.execute(SaveExchangeAbortedDataObserver(), AbortExchangeItem.Params.create(exchangeAbortedItem))
    }

    fun fireExchangeItemClickedEventLiveData(): MutableLiveData<Resource<Any>> {
        return fireExchangeItemClickedEventLiveData
    }

    fun fireExchangeItemClickedEvent(orderItemId: String) {
        fireExchangeItemClickedEventLiveData.postValue(Resource(LoadState.LOADING, null, null, null))
        // orderItemId is the only input and is sent as CancelExchangeItemUseCase.Params, and
        // completion reports state only.
        fireExchangeItemClickedEvent.execute(FireExchangeItemClickedEventObserver(), CancelExchangeItemUseCase.Params(orderItemId))
    }

    fun getDeleteItemLiveData(): MutableLiveData<Resource<Void>> {
      return deleteItemLiveData
    }

    fun getFireExchangeAbortedEventLiveData(): MutableLiveData<Resource<Any>> {
      return fireExchangeAbortedEventLiveData
    }

    fun fireExchangeAbortedEvent(exchangeAbortedItem: ExchangeAbortedItem) {
      fireExchangeAbortedEventLiveData.postValue(Resource(LoadState.LOADING, null, null, null))
      // Unlike saveExchangeAbortedData, this passes the item to AbortExchangeUseCase and reports
      // to a separate LiveData, so the two outcomes are observed independently.
      fireExchangeAbortedEvent.execute(FireExchangeAbortedEventObserver(), AbortExchangeUseCase.Params.create(exchangeAbortedItem))
    }

    fun getExchangeableItemResponseLiveData(): MutableLiveData<Resource<ExchangeOrderResponse>> {
      return exchangeableItemResponseLiveData
    }

    /**
     * It is an inner class so it can post to this view model's LiveData, and internal keeps it
     * within the module.
     */
    internal inner class GetExchangeAbortedDataObserver : DisposableSingleObserver<ExchangeAbortedItem>() {
        override fun onSuccess(response: ExchangeAbortedItem) {
            getExchangeAbortedDataLiveData.postValue(Resource(LoadState.SUCCESS, response as ExchangeAbortedItem, null, null))
        }

        override fun onError(e: Throwable) {
            // As in every observer here, the message slot holds e.message, which can be null.
            getExchangeAbortedDataLiveData.postValue(Resource(LoadState.ERROR, null, e.message, null))
        }
    }

    internal inner class SaveExchangeAbortedDataObserver : DisposableCompletableObserver() {
        override fun onComplete() {
            saveExchangeAbortedDataLiveData.postValue(Resource(LoadState.SUCCESS, null, null, null))
        }

        override fun onError(e: Throwable) {
            saveExchangeAbortedDataLiveData.postValue(Resource(LoadState.ERROR, null, e.message, null))
        }
    }

    internal inner class FireExchangeItemClickedEventObserver : DisposableCompletableObserver() {
        override fun onComplete() {
            fireExchangeItemClickedEventLiveData.postValue(Resource(LoadState.SUCCESS, null, null, null))
        }

        override fun onError(e: Throwable) {
            fireExchangeItemClickedEventLiveData.postValue(Resource(LoadState.ERROR, null, e.message, null))
        }
    }

    /**
     * Completion of the abort event is posted as SUCCESS with no data, and failures go to the same
     * LiveData as ERROR.
     */
    internal inner class FireExchangeAbortedEventObserver : DisposableCompletableObserver() {
        override fun onComplete() {
            fireExchangeAbortedEventLiveData.postValue(Resource(LoadState.SUCCESS, null, null, null))
        }

        override fun onError(e: Throwable) {
            fireExchangeAbortedEventLiveData.postValue(Resource(LoadState.ERROR, null, e.message, null))
        }
    }
}
