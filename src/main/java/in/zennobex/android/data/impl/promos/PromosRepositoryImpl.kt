/*
 * Each call gets the remote store from the factory and returns its Single unchanged; no cache
 * store is involved, and nothing is transformed.
 */
package `in`.zennobex.android.data.impl.promos

import `in`.zennobex.android.data.store.promos.PromosDataStoreFactory
import `in`.zennobex.android.domain.repository.promos.PromosRepository
import `in`.zennobex.android.domain.response.base.BaseResponse
import `in`.zennobex.android.domain.response.promos.PromoListResponse
import io.reactivex.Single

/**
 * The implementation class which implements the PromosRepository interface as sublayer for Promos module.
 * [promosDataStoreFactory] The instance of PromosDataStoreFactory
 */
class PromosRepositoryImpl(
    private val promosDataStoreFactory: PromosDataStoreFactory
) : PromosRepository {

    /**
     * The params map goes through as is, and the reply is typed only as BaseResponse.
     */
    fun fetchPromos(params: Map<String, String>): Single<BaseResponse> {
        return promosDataStoreFactory.getPromosRemoteDataStore().getPromos(params)
    }

    /**
     * A null limit is passed on as null, with no default applied here.
     */
    fun fetchPromosForLocation(
        fromLocation: String,
        limit: Int?
    ): Single<PromoListResponse> {
        return promosDataStoreFactory.getPromosRemoteDataStore().getPromosByLocation(fromLocation, limit)
    }

    /**
     * Calls applyPromoCode on the remote store with the given code.
     */
    fun fetchPromoByCode(promoCode: String): Single<BaseResponse> {
        return promosDataStoreFactory.getPromosRemoteDataStore().applyPromoCode(promoCode)
    }

}
