/*
 * Calls the shop-by API with a query map and turns the HTTP response into a UiResult. A successful
 * response with a body becomes Success, unless the body is an ActionResult that reports failure,
 * and its payload is re-read through Gson using ShopByDataTypeToken. A failed response becomes an
 * ApiError whose message comes from the parsed error body or, if that is empty, the HTTP status
 * message. Thrown exceptions become connection or other errors.
 */
package `in`.zennobex.android.data.repository

import com.google.gson.Gson
import `in`.zennobex.android.components.base.ActionResult
import `in`.zennobex.android.components.base.BaseRepository
import `in`.zennobex.android.components.base.NetworkError
import `in`.zennobex.android.components.base.UiResult
import `in`.zennobex.android.data.remote.ShopBySheetApiInterface
import `in`.zennobex.android.domain.response.base.BaseResponse
import `in`.zennobex.android.model.homepage.ShopByData
import java.net.UnknownHostException

class ShopBySheetRepositoryImpl(
        private val apiService: ShopBySheetApiInterface,
) : BaseRepository(), ShopByRepository {
    override suspend fun getShopByData(map: HashMap<String, String>): UiResult<ActionResult<List<ShopByData>>> = try {
        val response = apiService.getShopByData(map)

        val body = response.body()

        if (response.isSuccessful && body != null) {
            val message = when (body) {
                is ActionResult<*> -> {
                    // An ActionResult whose isSuccess() is false ends the function here with an
                    // ApiError, even though the HTTP call succeeded.
                    if (!body.isSuccess()) return UiResult.Error(NetworkError.ApiError, body.message)
                    body.message
                }
                is BaseResponse -> body.message
                else -> null
            }

            // Round-trip through Gson so the list items get the concrete ShopByData type
            UiResult.Success((body as ActionResult<List<ShopByData>>).let {
                // A new Gson is built on each call here, while error bodies use the inherited
                // gson.
                Gson().run {
                    fromJson<ActionResult<List<ShopByData>>>(toJson(it), ShopByDataTypeToken().type)
                }
            }, message)
        } else {

            val errorMessage = response.errorBody()?.string()

            val errorResponse = errorMessage.parseToActionResult()

            // A null or empty message in the error body falls back to the HTTP status message.
            UiResult.Error(NetworkError.ApiError, if (!errorResponse.message.isNullOrEmpty()) errorResponse.message else response.message())
        }
    } catch (e: Exception) {

        // UnknownHostException becomes a ConnectionError, and any other exception, including one
        // thrown while parsing the body, becomes OtherError.
        when (e) {
            is UnknownHostException -> UiResult.Error(NetworkError.ConnectionError(e), e.message)
            else -> UiResult.Error(NetworkError.OtherError(e), e.message)
        }
    }

    /**
     * Reads an error body as an ActionResult; an empty body gives one with no action or message.
     */
    private fun String?.parseToActionResult(): ActionResult<Any?> =
        gson.fromJson<ActionResult<Any?>>(this, ActionResult::class.java) ?: ActionResult(data = null)
}
