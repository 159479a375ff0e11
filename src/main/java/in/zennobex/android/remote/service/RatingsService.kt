/*
 * Retrofit endpoints to fetch product ratings, post a review to the same path and post NPS
 * feedback.
 */
package `in`.zennobex.android.remote.service

import `in`.zennobex.android.domain.request.ratings.RatingDetailsRequest
import `in`.zennobex.android.domain.request.ratings.ReviewRatingRequest
import `in`.zennobex.android.domain.response.base.BaseResponse
import `in`.zennobex.android.domain.response.ratings.RatingsOrderResponse
import `in`.zennobex.android.domain.response.ratings.RatingsThankYouResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * getRatings turns its values into text through toString, so a rating of 4 with rateOnlyNPS true
 * gives selectedRating=4&rateOnlyNPS=true. All five values are required.
 */
interface RatingsService {

    //Request for Ratings
    @GET("productratings")
    fun getRatings(
        @Query("ratingId") ratingId: String,
        @Query("selectedSku") selectedSku: String,
        @Query("source") source: String,
        @Query("selectedRating") selectedRating: Int,
        @Query("rateOnlyNPS") rateOnlyNPS: Boolean
    ): Single<RatingsOrderResponse>

    /**
     * Shares the productratings path with getRatings; only the verb and the body differ.
     */
    @POST("productratings")
    fun sendRatings(@Body request: ReviewRatingRequest): Single<RatingsThankYouResponse>

    @POST("feedback")
    fun sendNPSData(@Body request: RatingDetailsRequest): Single<BaseResponse>
}
