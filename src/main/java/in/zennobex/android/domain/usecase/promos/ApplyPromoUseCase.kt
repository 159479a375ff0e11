/*
 * Applies a promo code by fetching the promo that matches it from the promos repository, returning
 * the BaseResponse as a Single that SingleUseCase builds through buildSingle.
 */
package `in`.zennobex.android.domain.usecase.promos

import `in`.zennobex.android.data.impl.promos.PromosRepositoryImpl
import `in`.zennobex.android.domain.response.base.BaseResponse
import `in`.zennobex.android.domain.executor.PostExecutionThread
import `in`.zennobex.android.domain.repository.promos.PromosRepository
import `in`.zennobex.android.domain.usecase.SingleUseCase
import io.reactivex.Single

class ApplyPromoUseCase(postExecutionThread: PostExecutionThread, private val promosRepository: PromosRepository) :
        SingleUseCase<BaseResponse, ApplyPromoUseCase.Params?>(postExecutionThread) {

    data class Params(val promoCode:String) {
        companion object
    }

    override fun buildSingle(params: Params?): Single<BaseResponse> {
        // fetchPromoByCode is called on PromosRepositoryImpl, so the injected repository must be
        // that class. Params must also be non-null, or the !! throws NullPointerException.
        val promoRepository = promosRepository as PromosRepositoryImpl
        return promoRepository.fetchPromoByCode(params!!.promoCode)
    }

}
