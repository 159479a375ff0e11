/*
 * Fetches promos using a caller-supplied map of string parameters, which is forwarded unchanged to
 * the repository, and returns the BaseResponse as a Single.
 */
package `in`.zennobex.android.domain.usecase.promos

import `in`.zennobex.android.data.impl.promos.PromosRepositoryImpl
import `in`.zennobex.android.domain.response.base.BaseResponse
import `in`.zennobex.android.domain.executor.PostExecutionThread
import `in`.zennobex.android.domain.repository.promos.PromosRepository
import `in`.zennobex.android.domain.usecase.SingleUseCase
import io.reactivex.Single

class GetPromosUseCase(postExecutionThread: PostExecutionThread, private val promosRepository: PromosRepository) :
        SingleUseCase<BaseResponse, GetPromosUseCase.Params?>(postExecutionThread) {

    data class Params(val params: Map<String, String>) {
        companion object
    }

    override fun buildSingle(params: Params?): Single<BaseResponse> {
        // This needs a PromosRepositoryImpl behind the interface and non-null params; otherwise it
        // throws ClassCastException or NullPointerException.
        val promoRepository = promosRepository as PromosRepositoryImpl
        return promoRepository.fetchPromos(params!!.params)
    }

}
