/*
 * Runs three independent exchange requests: confirmation data, exchange analytics info, and firing
 * a product-exchanged event. Each request has its own LiveData of Resource. Every public method
 * first posts LOADING, then passes a fresh inner observer to its use case, and that observer posts
 * SUCCESS or ERROR to the matching LiveData. The event request completes without a value, so its
 * SUCCESS carries no data. onCleared disposes all three use cases.
 */
package `in`.zennobex.android.presentation.viewmodel.exchange

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import `in`.zennobex.android.domain.model.exchange.ProductExchangedAnalyticsResponse
import `in`.zennobex.android.domain.response.exchange.ExchangeConfirmationResponse
import `in`.zennobex.android.domain.usecase.exchange.FetchExchangeInfo
import `in`.zennobex.android.domain.usecase.exchange.FetchExchangeOptions
import `in`.zennobex.android.domain.usecase.exchange.ProductExchangedAnalytics
import `in`.zennobex.android.presentation.state.LoadState
import `in`.zennobex.android.presentation.state.Resource
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableSingleObserver

class ExchangeViewModel(
    private val getConfirmationData: FetchExchangeOptions,
    private val getExchangedAnalyticsResponse: FetchExchangeInfo,
    private val fireProductExchangeEvent: ProductExchangedAnalytics
) : ViewModel() {
    val confirmationResponseLiveData = MutableLiveData<Resource<ExchangeConfirmationResponse>>()
    val exchangedAnalyticsResponseLiveData =
        MutableLiveData<Resource<ProductExchangedAnalyticsResponse>>()
    /**
     * Typed Any because completion carries no payload; only the status and error text matter here.
     */
    val fireProductExchangeEventLiveData = MutableLiveData<Resource<Any>>()

    fun fetchConfirmationData() {
        confirmationResponseLiveData.postValue(Resource(LoadState.LOADING, null, null, null))
        // Passes null params, so this use case gets no input from here.
        getConfirmationData.execute(ConfirmationSubscriber(), null)
    }

    fun fireExchangeEvent(analyticsResponse: ProductExchangedAnalyticsResponse) {
        fireProductExchangeEventLiveData.postValue(Resource(LoadState.LOADING, null, null, null))
        // Wraps the given analytics response as the event's params.
        fireProductExchangeEvent.execute(
            FireEventObserver(),
            ProductExchangedAnalytics.Params(analyticsResponse)
        )
    }

    fun fetchExchangedAnalyticsResponse() {
        exchangedAnalyticsResponseLiveData.postValue(Resource(LoadState.LOADING, null, null, null))
        getExchangedAnalyticsResponse.execute(AnalyticsSubscriber(), null)
    }

    inner class ConfirmationSubscriber : DisposableSingleObserver<Any>() {
        override fun onError(e: Throwable) {
            // Only the throwable's message is kept, and that message may be null.
            confirmationResponseLiveData.postValue(Resource(LoadState.ERROR, null, e.message, null))
        }

        override fun onSuccess(data: Any) {
            // Unlike the department flow, no action field is checked; any emitted value counts as
            // success once cast.
            val exchangeConfirmationResponse = data as ExchangeConfirmationResponse
            confirmationResponseLiveData.postValue(
                Resource(
                    LoadState.SUCCESS,
                    exchangeConfirmationResponse,
                    null,
                    null
                )
            )
        }
    }

    inner class FireEventObserver : DisposableCompletableObserver() {
        override fun onComplete() {
            // Posts SUCCESS with null data, since completion has nothing to carry.
            fireProductExchangeEventLiveData.postValue(Resource(LoadState.SUCCESS, null, null, null))
        }

        override fun onError(e: Throwable) {
            fireProductExchangeEventLiveData.postValue(
                Resource(
                    LoadState.ERROR,
                    null,
                    e.message,
                    null
                )
            )
        }
    }

    inner class AnalyticsSubscriber : DisposableSingleObserver<Any>() {
        override fun onSuccess(data: Any) {
            // Same pattern as confirmation: the value is cast and posted as SUCCESS without
            // further checks.
            val productExchangedAnalyticsResponse = data as ProductExchangedAnalyticsResponse
            exchangedAnalyticsResponseLiveData.postValue(
                Resource(
                    LoadState.SUCCESS,
                    productExchangedAnalyticsResponse,
                    null,
                    null
                )
            )
        }

        override fun onError(e: Throwable) {
            exchangedAnalyticsResponseLiveData.postValue(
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
     * Each of the three use cases gets its own dispose call, so a use case added to this class
     * needs one here too.
     */
    override fun onCleared() {
        getConfirmationData.dispose()
        getExchangedAnalyticsResponse.dispose()
        fireProductExchangeEvent.dispose()
    }
}
