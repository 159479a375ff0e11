/*
 * Sends rating fetches, review submissions and NPS feedback to the ratings service. Each method
 * returns null instead of a Single when the factory cannot build that service, so callers must
 * null-check before subscribing.
 */
package `in`.zennobex.android.remote.impl.ratings

import `in`.zennobex.android.data.repository.ratings.RatingsRemoteRepository
import `in`.zennobex.android.domain.request.ratings.RatingDetailsRequest
import `in`.zennobex.android.domain.request.ratings.RatingRequest
import `in`.zennobex.android.domain.request.ratings.ReviewRatingRequest
import `in`.zennobex.android.domain.response.base.BaseResponse
import `in`.zennobex.android.domain.response.ratings.RatingsOrderResponse
import `in`.zennobex.android.domain.response.ratings.RatingsThankYouResponse
import `in`.zennobex.android.remote.service.ZennobexApiServiceFactory
import io.reactivex.Single

class RatingsRemoteSource(
    private val zennobexApiServiceFactory: ZennobexApiServiceFactory
) : RatingsRemoteRepository {

    fun getRatings(getRatingsParams: RatingRequest): Single<RatingsOrderResponse>? {
        // Unpacks the request into five separate query values, in the order the service declares
        // them: rating id, selected SKU, source, selected rating and the NPS-only flag.
        return zennobexApiServiceFactory.getRatingsService()?.getRatings(
            getRatingsParams.getRatingId(),
            getRatingsParams.getSelectedSku(),
            getRatingsParams.getSource(),
            getRatingsParams.getSelectedRating(),
            getRatingsParams.isRateOnlyNPS()
        )
    }

    fun sendRatingData(sendRatingData: ReviewRatingRequest): Single<RatingsThankYouResponse>? {
        return zennobexApiServiceFactory.getRatingsService()?.sendRatings(sendRatingData)
    }

    /**
     * Sends the body to POST feedback, not to the productratings path that the other two methods
     * use.
     */
    fun sendNpsData(sendNpsData: RatingDetailsRequest): Single<BaseResponse>? {
        return zennobexApiServiceFactory.getRatingsService()?.sendNPSData(sendNpsData)
    }

}
