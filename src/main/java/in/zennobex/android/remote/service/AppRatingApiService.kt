package `in`.zennobex.android.remote.service

import `in`.zennobex.android.domain.request.appratings.AppRatedRequest
import `in`.zennobex.android.domain.response.IsAppRatedResponse
import `in`.zennobex.android.domain.response.ShownInterestResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

/**
 * Rating state is read and written on the same v1/rateus path, GET to read and PUT to update.
 */
interface AppRatingApiService {

    /**
     * API Call to check if the user has rated the App
     * or shown Interest to give a Rating
     */
    @GET("v1/rateus")
    fun isUserRated(): Single<IsAppRatedResponse>

    /**
     * The body may be null.
     */
    @PUT("v1/rateus")
    fun userShownInterestToRate(
        @Body appRatedRequest: AppRatedRequest?
    ): Single<ShownInterestResponse>
}
