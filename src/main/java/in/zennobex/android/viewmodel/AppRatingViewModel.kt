/*
 * Exposes two results to the UI: whether the user has already rated the app, and the reply after
 * the user states interest in rating. Each request runs through a use case that reports to an
 * inner observer. The observer wraps the outcome in a Resource with a SUCCESS or ERROR state and
 * posts it to a private SingleLiveEvent, which callers read through a read-only LiveData view.
 * Both use cases are disposed when the model is cleared.
 */
package `in`.zennobex.android.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import `in`.zennobex.android.core.util.SingleLiveEvent
import `in`.zennobex.android.di.module.apprating.IsUserRatedUseCase
import `in`.zennobex.android.di.module.apprating.UserShownInterestToRateUseCase
import `in`.zennobex.android.domain.request.appratings.AppRatedRequest
import `in`.zennobex.android.domain.response.IsAppRatedResponse
import `in`.zennobex.android.domain.response.ShownInterestResponse
import `in`.zennobex.android.presentation.state.LoadState
import `in`.zennobex.android.presentation.state.Resource
import io.reactivex.observers.DisposableSingleObserver

class AppRatingViewModel(
    private val isUserAllowedToRateUseCase: IsUserRatedUseCase,
    private val userShownInterestToRateUseCase: UserShownInterestToRateUseCase,
) : ViewModel() {

    /**
     * Only the inner observers write here; outside code sees the LiveData field below.
     */
    private val _isUserRatedTheAppObservable: SingleLiveEvent<Resource<IsAppRatedResponse?>> =
        SingleLiveEvent()
    val isUserRatedTheAppObservable: LiveData<Resource<IsAppRatedResponse?>> =
        _isUserRatedTheAppObservable

    private val _userShownInterestToRate: SingleLiveEvent<Resource<ShownInterestResponse?>> =
        SingleLiveEvent()
    val userShownInterestToRate: LiveData<Resource<ShownInterestResponse?>> =
        _userShownInterestToRate

    /**
     * This use case takes no parameters, so null is passed; the answer arrives later on
     * isUserRatedTheAppObservable.
     */
    fun requestRateEligibility() {
        isUserAllowedToRateUseCase.execute(RateEligibilityObserver(), null)
    }

    /**
     * Returns the same stream as isUserRatedTheAppObservable.
     */
    fun getRatedAppState() = isUserRatedTheAppObservable

    /**
     * The flag travels as an AppRatedRequest inside the use case params; the reply is posted to
     * userShownInterestToRate.
     */
    fun submitInterest(interest: Boolean) {
        userShownInterestToRateUseCase.execute(
            InterestObserver(),
            UserShownInterestToRateUseCase.ShownInterestParams(AppRatedRequest(interest))
        )
    }

    override fun onCleared() {
        super.onCleared()
        isUserAllowedToRateUseCase.dispose()
        userShownInterestToRateUseCase.dispose()
    }

    inner class RateEligibilityObserver : DisposableSingleObserver<IsAppRatedResponse>() {

        /**
         * postValue can be called from any thread, so a callback off the main thread is fine; on
         * failure the data is null and the exception message becomes the Resource message.
         */
        override fun onError(e: Throwable) {
            _isUserRatedTheAppObservable.postValue(
                Resource(
                    LoadState.ERROR, null, e.message, null
                )
            )
        }

        override fun onSuccess(exchangeableItemResponse: IsAppRatedResponse) {
            _isUserRatedTheAppObservable.postValue(Resource(LoadState.SUCCESS, exchangeableItemResponse, null, null))
        }
    }

    /**
     * Mirrors RateEligibilityObserver, but posts to the interest stream.
     */
    inner class InterestObserver : DisposableSingleObserver<ShownInterestResponse>() {

        override fun onSuccess(exchangeableItemResponse: ShownInterestResponse) {
            _userShownInterestToRate.postValue(Resource(LoadState.SUCCESS, exchangeableItemResponse, null, null))
        }

        override fun onError(e: Throwable) {
            _userShownInterestToRate.postValue(Resource(LoadState.ERROR, null, e.message, null))
        }
    }
}
