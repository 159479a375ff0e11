/*
 * Runs three independent requests: loading the promo list for a location and optional product,
 * applying a code, and removing a code. Each posts LOADING, then SUCCESS or ERROR, to its own
 * EventLiveData through its own inner observer, so one flow never overwrites another's state.
 * Loading the list is timed by a Firebase Performance trace that loadPromos starts and
 * PromosListObserver stops on either outcome. onCleared disposes all three use cases before
 * calling super.
 */
package `in`.zennobex.android.presentation.viewmodel.promos

import androidx.lifecycle.ViewModel

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace

import `in`.zennobex.android.core.util.SingleLiveEvent as EventLiveData
import `in`.zennobex.android.domain.response.base.BaseResponse
import `in`.zennobex.android.domain.response.promos.PromoListResponse
import `in`.zennobex.android.domain.usecase.promos.ApplyPromoUseCase
import `in`.zennobex.android.domain.usecase.promos.GetPromosByLocationUseCase
import `in`.zennobex.android.domain.usecase.promos.GetPromosUseCase
import `in`.zennobex.android.presentation.state.LoadState
import `in`.zennobex.android.presentation.state.Resource

import io.reactivex.observers.DisposableSingleObserver

class PromoViewModel(private val getPromosListUseCase: GetPromosByLocationUseCase,
                     private val removePromoCodeUseCase: ApplyPromoUseCase,
                     private val applyPromoCodeUseCase: GetPromosUseCase) : ViewModel() {
    private val promosListResponseLiveData: EventLiveData<Resource<PromoListResponse>> = EventLiveData()
    private val removePromoCodeResponseLiveData: EventLiveData<Resource<BaseResponse>> = EventLiveData()
    private val applyPromoCodeResponseLiveData: EventLiveData<Resource<BaseResponse>> = EventLiveData()

    /**
     * Nullable because it is only created in loadPromos; the observer's safe-call stop tolerates
     * it never having been started.
     */
    private var promoLoadTrace: Trace? = null

    /**
     * Silences the warning for the cast of the nullable-valued map to Map<String, String> passed
     * to the use case below.
     */
    @Suppress("UNCHECKED_CAST")
    fun applyPromoCode(params: LinkedHashMap<String, String?>) {
        applyPromoCodeResponseLiveData.postValue(Resource(LoadState.LOADING, null, null, null))
        applyPromoCodeUseCase.execute(PromoApplyObserver(), GetPromosUseCase.Params(params as Map<String, String>))
    }

    fun loadPromos(fromLocation: String, productId: Int?) {
        // Started before the LOADING post and the request, so the measured time covers the whole
        // round trip until the observer stops it.
        promoLoadTrace = FirebasePerformance.startTrace("native_coupon_page_load_time")
        promosListResponseLiveData.postValue(Resource(LoadState.LOADING, null, null, null))
        getPromosListUseCase.execute(PromosListObserver(), GetPromosByLocationUseCase.Params(fromLocation, productId))
    }

    fun getApplyPromoCodeResponseLiveData() = applyPromoCodeResponseLiveData
    fun getPromosListResponseLiveData() = promosListResponseLiveData
    fun getRemovePromoCodeResponseLiveData() = removePromoCodeResponseLiveData

    fun removePromoCode(promoCode: String) {
        removePromoCodeResponseLiveData.postValue(Resource(LoadState.LOADING, null, null, null))
        removePromoCodeUseCase.execute(PromoRemoveObserver(), ApplyPromoUseCase.Params(promoCode))
    }

    /**
     * Disposes every use case before super.onCleared so no observer posts to LiveData once the
     * view model is gone.
     */
    override fun onCleared() {
        applyPromoCodeUseCase.dispose()
        removePromoCodeUseCase.dispose()
        getPromosListUseCase.dispose()
        super.onCleared()
    }

    /**
     * Writes only to the apply LiveData, wrapping the response as SUCCESS or the exception message
     * as ERROR.
     */
    inner class PromoApplyObserver : DisposableSingleObserver<BaseResponse>() {
        override fun onSuccess(response: BaseResponse) {
            applyPromoCodeResponseLiveData.postValue(Resource(LoadState.SUCCESS, response, null, null))
        }

        override fun onError(e: Throwable) {
            applyPromoCodeResponseLiveData.postValue(Resource(LoadState.ERROR, null, e.message, null))
        }
    }

    inner class PromosListObserver : DisposableSingleObserver<PromoListResponse>() {
        override fun onSuccess(promosListResponse: PromoListResponse) {
            // Stopped on both the success and error paths, so a failed load still ends the trace.
            promoLoadTrace?.stop()
            promosListResponseLiveData.postValue(Resource(LoadState.SUCCESS, promosListResponse, null, null))
        }

        override fun onError(e: Throwable) {
            promoLoadTrace?.stop()
            promosListResponseLiveData.postValue(Resource(LoadState.ERROR, null, e.message, null))
        }
    }

    /**
     * Mirrors PromoApplyObserver but writes only to the remove LiveData.
     */
    inner class PromoRemoveObserver : DisposableSingleObserver<BaseResponse>() {
        override fun onSuccess(response: BaseResponse) {
            removePromoCodeResponseLiveData.postValue(Resource(LoadState.SUCCESS, response, null, null))
        }

        override fun onError(e: Throwable) {
            removePromoCodeResponseLiveData.postValue(Resource(LoadState.ERROR, null, e.message, null))
        }
    }
}
