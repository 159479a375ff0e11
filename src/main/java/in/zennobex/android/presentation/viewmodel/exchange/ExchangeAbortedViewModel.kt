/*
 * Drives the state of the aborted-exchange screen through three actions, each with its own
 * LiveData of Resource. Every action posts LOADING, then passes a new inner observer to its use
 * case's execute, and that observer later posts SUCCESS or ERROR to the same LiveData. The three
 * LiveData fields are public and mutable, and the screen reads every outcome from them. onCleared
 * disposes all three use cases.
 */
package `in`.zennobex.android.presentation.viewmodel.exchange

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import `in`.zennobex.android.domain.model.exchange.ExchangeAbortedItem
import `in`.zennobex.android.domain.usecase.exchange.AbortExchangeUseCase
import `in`.zennobex.android.domain.usecase.exchange.ClearExchangeUseCase
import `in`.zennobex.android.domain.usecase.exchange.FetchExchangeSettings
import `in`.zennobex.android.presentation.state.LoadState
import `in`.zennobex.android.presentation.state.Resource
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableSingleObserver

/**
 * Each constructor use case is paired with one LiveData and one observer class below, and each one
 * is disposed in onCleared.
 */
class ExchangeAbortedViewModel(private val deleteSavedItemResponse:ClearExchangeUseCase,
                            private val fireExchangeAbortedEvent: AbortExchangeUseCase,
                            private val getExchangeAbortedData: FetchExchangeSettings):ViewModel() {

        val deleteItemLiveData = MutableLiveData<Resource<Void>>()
        val fireExchangeAbortedEventLiveData = MutableLiveData<Resource<Any>>()
        val getExchangeAbortedDataLiveData = MutableLiveData<Resource<ExchangeAbortedItem>>()

        fun deleteItem() {
            // LOADING is posted before execute, but postValue only schedules delivery on the main
            // thread, so a result posted right after it can replace it and observers then see only
            // the final state.
            deleteItemLiveData.postValue(Resource(LoadState.LOADING, null, null, null))
            deleteSavedItemResponse.execute(DeleteItemObserver(), null)
        }

        fun fireExchangeAbortedEvent(exchangeAbortedItem: ExchangeAbortedItem) {
            fireExchangeAbortedEventLiveData.postValue(Resource(LoadState.LOADING, null, null, null))
            // The item goes through AbortExchangeUseCase.Params.create, and completion reports
            // state only, with null data.
            fireExchangeAbortedEvent.execute(FireAbortedEventObserver(), AbortExchangeUseCase.Params.create(exchangeAbortedItem))
        }

        fun fetchExchangeAbortedData() {
            getExchangeAbortedDataLiveData.postValue(Resource(LoadState.LOADING, null, null, null))
            getExchangeAbortedData.execute(GetExchangeAbortedObserver(), null)
        }

        override fun onCleared() {
            deleteSavedItemResponse.dispose()
            fireExchangeAbortedEvent.dispose()
            getExchangeAbortedData.dispose()
        }

        inner class DeleteItemObserver : DisposableCompletableObserver(){
            override fun onComplete() {
                deleteItemLiveData.postValue(Resource(LoadState.SUCCESS, null, null, null))
            }

            override fun onError(e: Throwable) {
                // The message slot holds e.message, which can be null, so the screen cannot count
                // on error text being present.
                deleteItemLiveData.postValue(Resource(LoadState.ERROR, null, e.message, null))
            }
        }

        inner class FireAbortedEventObserver : DisposableCompletableObserver() {
            override fun onComplete() {
                fireExchangeAbortedEventLiveData.postValue(Resource(LoadState.SUCCESS, null, null, null))
            }

            override fun onError(e: Throwable) {
                fireExchangeAbortedEventLiveData.postValue(Resource(LoadState.ERROR, null, e.message, null))
            }
        }

        inner class GetExchangeAbortedObserver : DisposableSingleObserver<ExchangeAbortedItem>() {
            override fun onSuccess(t: ExchangeAbortedItem) {
                val exchangeAbortedItem = t as ExchangeAbortedItem
                // The fetched item is the only data this class posts; the other two SUCCESS states
                // carry null.
                getExchangeAbortedDataLiveData.postValue(Resource(LoadState.SUCCESS, exchangeAbortedItem, null, null))
            }

            override fun onError(e: Throwable) {
                getExchangeAbortedDataLiveData.postValue(Resource(LoadState.ERROR, null, e.message, null))
            }
        }
}
