/*
 * Passes the promo list, apply and remove calls straight to the promos service and returns its
 * Singles unchanged.
 */
package `in`.zennobex.android.remote.impl.promos

import `in`.zennobex.android.data.repository.promos.PromosRepository
import `in`.zennobex.android.domain.response.base.BaseResponse
import `in`.zennobex.android.domain.response.promos.PromoListResponse
import `in`.zennobex.android.remote.service.ZennobexApiServiceFactory
import io.reactivex.Single

class PromosRemoteSource(
    private val zennobexApiServiceFactory: ZennobexApiServiceFactory
) : PromosRepository {

    fun getPromosList(fromLocation: String, productId: Int?): Single<PromoListResponse> {
        // The !! throws a NullPointerException at call time, before any Single exists, when
        // getPromosService() returns null; the same holds for every method here.
        return zennobexApiServiceFactory.getPromosService()!!.getPromosList(fromLocation, productId)
    }

    fun applyPromoCode(params: Map<String, String>): Single<BaseResponse> {
        return zennobexApiServiceFactory.getPromosService()!!.applyPromoCode(params)
    }

    /**
     * Removal goes through the service's deleteFavoriteBrand, which sends the code as the
     * promoCode query parameter on DELETE promotion/v2.
     */
    fun removePromoCode(promoCode: String): Single<BaseResponse> {
        return zennobexApiServiceFactory.getPromosService()!!.deleteFavoriteBrand(promoCode)
    }

}
