/*
 * Use case that reports to the app-rating API that the user showed interest in rating. It takes
 * the AppRatedRequest out of ShownInterestParams and sends it through the concrete repository's
 * api. When that api is null, it returns a local placeholder response.
 */
package `in`.zennobex.android.di.module.apprating

import `in`.zennobex.android.data.repository.apprating.AppRatingRepository
import `in`.zennobex.android.domain.executor.PostExecutionThread
import `in`.zennobex.android.domain.request.appratings.AppRatedRequest
import `in`.zennobex.android.domain.response.ShownInterestResponse
import `in`.zennobex.android.domain.usecase.SingleUseCase
import `in`.zennobex.android.remote.impl.apprating.AppRatingRepositoryImpl
import io.reactivex.Single

class UserShownInterestToRateUseCase(
    executionThread: PostExecutionThread,
    private val appRatingRemote: AppRatingRepository
) : SingleUseCase<ShownInterestResponse, Any?>(executionThread) {

    override fun buildSingle(params: Any?): Single<ShownInterestResponse> {
        // A null params yields a null request, which is still forwarded to
        // userShownInterestToRate.
        val request = (params as ShownInterestParams?)?.request
        // The fallback response is built from two empty strings, so callers cannot tell it apart
        // from a server reply by its type.
        return (appRatingRemote as AppRatingRepositoryImpl).api?.userShownInterestToRate(request)
            ?: Single.just(ShownInterestResponse("", ""))
    }

    data class ShownInterestParams(val request: AppRatedRequest) {
        override fun toString(): String = "Params(request=$request)"
    }
}
