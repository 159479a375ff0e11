/*
 * Use case that asks the app-rating API whether the user has already rated the app. The repository
 * is reached by casting it to its concrete implementation and using its api field. When that field
 * is null, the result defaults to a response marked not rated.
 */
package `in`.zennobex.android.di.module.apprating

import `in`.zennobex.android.data.repository.apprating.AppRatingRepository
import `in`.zennobex.android.domain.executor.PostExecutionThread
import `in`.zennobex.android.domain.response.IsAppRatedResponse
import `in`.zennobex.android.domain.usecase.SingleUseCase
import `in`.zennobex.android.remote.impl.apprating.AppRatingRepositoryImpl
import io.reactivex.Single

class IsUserRatedUseCase(
    private val appRatingRemote: AppRatingRepository,
    executionThread: PostExecutionThread
) : SingleUseCase<IsAppRatedResponse, Any?>(executionThread) {

    /**
     * The repository must be an AppRatingRepositoryImpl or this cast throws ClassCastException.
     * With a null api, the Single emits IsAppRatedResponse(false) instead of making a network
     * call.
     */
    override fun buildSingle(params: Any?): Single<IsAppRatedResponse> {
        val request = params as IsUserAllowedParams?
        return (appRatingRemote as AppRatingRepositoryImpl).api?.isUserRated()
            ?: Single.just(IsAppRatedResponse(false))
    }

    /**
     * Parameter holder with a custom toString, so logs show the flag under the name Params.
     */
    data class IsUserAllowedParams(val isUserAllowedToRate: Boolean) {
        override fun toString(): String = "Params(isUserAllowedToRate=$isUserAllowedToRate)"
    }
}
