/*
 * Caches one CollectionsApi built from the shared Retrofit client and forwards collection requests
 * to it. Each method returns a Retrofit Call that the caller must still execute or enqueue. The
 * API is built at init and dropped by makeNull. Each method rebuilds it whenever it finds the
 * field null.
 */
package `in`.zennobex.android.api.factory

import `in`.zennobex.android.api.RetrofitApiBuilder
import `in`.zennobex.android.api.response.PLPCollectionsResponse
import `in`.zennobex.android.api.response.ProductListResponse
import `in`.zennobex.android.api.rest.CollectionsApi
import `in`.zennobex.android.model.PDPViewAll
import retrofit2.Call

object CollectionsApiFactory {
    private var collectionsApi: CollectionsApi? = null

    // Drops the cached API; the next call builds it again on the current client.
    fun makeNull() {
        collectionsApi = null
    }

    init {
        initApi()
    }

    private fun initApi() {
        collectionsApi = RetrofitApiBuilder.getInstance().retrofitClient.create(CollectionsApi::class.java)
    }

    fun getCollections(page: Int): Call<PLPCollectionsResponse>? {
        if (collectionsApi == null) {
            initApi()
        }
        return collectionsApi?.getCollections(page)
    }

    fun getCommonCollections(page: Int, row:Int, params: Map<String, Any>): Call<ProductListResponse>? {
        if (collectionsApi == null) {
            initApi()
        }
        return collectionsApi?.getCommonCollections(page, row,params)
    }
    fun getViewAllCollections(offset:Int, limit: Int, commonPIDs: List<String>, params: Map<String, Any>): Call<ProductListResponse>? {
        if (collectionsApi == null) {
            initApi()
        }
        // The common product ids are wrapped in a PDPViewAll object, which is passed with the
        // offset, limit and extra params.
        val pDPViewAll = PDPViewAll(commonPIDs)
        return collectionsApi?.getViewAllCollections(offset, limit,pDPViewAll,params)
    }

}
