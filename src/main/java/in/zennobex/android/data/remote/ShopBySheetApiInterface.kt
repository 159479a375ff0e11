/*
 * Declares one call that loads shop-by entries from the UI components endpoint. It sends the map
 * as query parameters and gets the list wrapped in ActionResult.
 */
package `in`.zennobex.android.data.remote

import `in`.zennobex.android.components.base.ActionResult
import `in`.zennobex.android.data.model.ShopByDataDTO
import java.util.HashMap
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface ShopBySheetApiInterface {

    @GET("v1/ui-components")
    suspend fun getShopByData(
        @QueryMap queryMap: HashMap<String, String>
    ): Response<ActionResult<List<ShopByDataDTO>>>
}
