/*
 * Wraps the promos remote source in three Rx calls: two return a BaseResponse and one returns a
 * PromoListResponse.
 */
package `in`.zennobex.android.data.store.promos

import io.reactivex.Single
import `in`.zennobex.android.data.repository.promos.PromosRepository
import `in`.zennobex.android.domain.response.base.BaseResponse
import `in`.zennobex.android.domain.response.promos.PromoListResponse
import `in`.zennobex.android.remote.impl.promos.PromosRemoteSource

class PromosRemoteDataStore(
    private val promosRemote: PromosRepository
) {

    /**
     * Each method here downcasts the injected PromosRepository to PromosRemoteSource, so another
     * implementation throws ClassCastException when the method is called.
     */
    fun getPromos(params: Map<String, String>): Single<BaseResponse> {
        return (promosRemote as PromosRemoteSource).applyPromoCode(params)
    }

    /**
     * limit may be null and is passed on as is.
     */
    fun getPromosByLocation(fromLocation: String, limit: Int?): Single<PromoListResponse> {
        return (promosRemote as PromosRemoteSource).getPromosList(fromLocation, limit)
    }

    fun applyPromoCode(promoCode: String): Single<BaseResponse> {
        return (promosRemote as PromosRemoteSource).removePromoCode(promoCode)
    }

}
