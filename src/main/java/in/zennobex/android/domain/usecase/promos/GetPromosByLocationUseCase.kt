/*
 * Fetches the promos offered for a location, optionally narrowed to one product, as a Single of
 * PromoListResponse that SingleUseCase obtains through buildSingle.
 */
package `in`.zennobex.android.domain.usecase.promos

import `in`.zennobex.android.data.impl.promos.PromosRepositoryImpl
import `in`.zennobex.android.domain.response.promos.PromoListResponse
import `in`.zennobex.android.domain.executor.PostExecutionThread
import `in`.zennobex.android.domain.repository.promos.PromosRepository
import `in`.zennobex.android.domain.usecase.SingleUseCase
import io.reactivex.Single

class GetPromosByLocationUseCase(postExecutionThread: PostExecutionThread, private val promosRepository: PromosRepository) :
        SingleUseCase<PromoListResponse, GetPromosByLocationUseCase.Params?>(postExecutionThread) {

    /**
     * productId may be null and is passed to the repository unchanged.
     */
    data class Params(val fromLocation: String, val productId: Int?) {
        companion object
    }

    override fun buildSingle(params: Params?): Single<PromoListResponse> {
        // The cast to PromosRepositoryImpl is needed to reach fetchPromosForLocation; null params
        // throw NullPointerException at the !!.
        val promoRepository = promosRepository as PromosRepositoryImpl
        return promoRepository.fetchPromosForLocation(params!!.fromLocation, params.productId)
    }

}
