/*
 * Calls the filter API and turns each outcome into a UiResult. A usable body becomes Success along
 * with any server message. A non-2xx reply becomes an ApiError whose text is parsed from the JSON
 * error body with gson. A thrown exception becomes ConnectionError for an unknown host or
 * OtherError for anything else. Both methods follow this path; getFilters suspends, while
 * getPinCodeEdd runs synchronously on the calling thread.
 */
package `in`.zennobex.android.plpfilters.data.repository

import `in`.zennobex.android.components.base.ActionResult
import `in`.zennobex.android.components.base.BaseRepository
import `in`.zennobex.android.components.base.NetworkError
import `in`.zennobex.android.components.base.UiResult
import `in`.zennobex.android.domain.response.base.BaseResponse
import `in`.zennobex.android.plpfilters.data.remote.FilterAPIInterface
import `in`.zennobex.android.plpfilters.domain.PlpFilterRepository
import `in`.zennobex.android.plpfilters.domain.model.PinCodeCheckResponse
import `in`.zennobex.android.plpfilters.domain.model.PlpFilter
import java.net.UnknownHostException

class FilterRepositoryImpl(private val filterApiInterface: FilterAPIInterface) : BaseRepository(),
    PlpFilterRepository {

    override suspend fun getFilters(requestBodyParams: Map<String, Any>): UiResult<PlpFilter> {
        // Declared outside the branches so that the fallthrough Error at the end can still report
        // the message of an ActionResult whose isSuccess() is false.
        var errorMessage: String? = null
        return try {
            val response = filterApiInterface.getFilters(requestBodyParams)
            val genericRespBody = response.body()
            if (response.isSuccessful && genericRespBody != null) {
                // The body type is checked at runtime; an ActionResult body counts as Success only
                // when isSuccess() is true, and otherwise control falls through to the ApiError
                // below.
                if (genericRespBody is ActionResult<*>) {
                    errorMessage = genericRespBody.message
                    if (genericRespBody.isSuccess()) {
                        return UiResult.Success(genericRespBody as PlpFilter, errorMessage)
                    }
                } else {
                    // A body that is not an ActionResult is always accepted. If it is a
                    // BaseResponse, its message is carried along; if not, errorMessage is still
                    // null here and Success gets a null message.
                    errorMessage =
                        if (genericRespBody is BaseResponse) genericRespBody.message else errorMessage
                    val filterResponse: PlpFilter = genericRespBody as PlpFilter
                    return UiResult.Success(filterResponse, errorMessage)
                }
            } else {
                val stringResponseError = response.errorBody()?.string()
                // The error body is read once as a string and mapped onto ActionResult, so that a
                // server-supplied message can be shown instead of the bare HTTP status text.
                val actionResult = gson.fromJson(stringResponseError, ActionResult::class.java) as ActionResult<*>
                val responseMsg: String =
                    if (actionResult.message.isNullOrEmpty()) response.message() else actionResult.message!!
                return UiResult.Error(NetworkError.ApiError, responseMsg)
            }
            // Reached only when the body was an ActionResult that reported failure; every other
            // branch has already returned.
            UiResult.Error(NetworkError.ApiError, errorMessage)
        } catch (e: Exception) {
            // Any exception, including one thrown while parsing the error body, is caught here. A
            // DNS lookup failure (UnknownHostException) is reported as a connection problem.
            when (e) {
                is UnknownHostException -> UiResult.Error(NetworkError.ConnectionError(e), e.message)
                else -> UiResult.Error(NetworkError.OtherError(e), e.message)
            }
        }
    }

    /**
     * Same outcome rules as getFilters, except that a failed ActionResult returns its Error
     * immediately inside the branch rather than falling through.
     */
    override fun getPinCodeEdd(requestBodyParams: Map<String, Any>): UiResult<PinCodeCheckResponse> {
        return try {
            val reorderProductResponse = filterApiInterface.getPinCodeEdd(requestBodyParams)
            val genericRespBody = reorderProductResponse.body()
            if (reorderProductResponse.isSuccessful && genericRespBody != null) {
                var errorMsg: String? = null
                if (genericRespBody is ActionResult<*>) {
                    errorMsg = genericRespBody.message
                    return if (genericRespBody.isSuccess()) {
                        UiResult.Success(genericRespBody as PinCodeCheckResponse, errorMsg)
                    } else {
                        UiResult.Error(NetworkError.ApiError, errorMsg)
                    }
                } else {
                    errorMsg = if (genericRespBody is BaseResponse) {
                        genericRespBody.message
                    } else {
                        errorMsg
                    }
                    return UiResult.Success(genericRespBody as PinCodeCheckResponse, errorMsg)
                }
            } else {
                val stringResponseError = reorderProductResponse.errorBody()?.string()
                val actionResult = gson.fromJson(stringResponseError, ActionResult::class.java) as ActionResult<*>
                val responseMsg =
                    if (actionResult.message.isNullOrEmpty()) reorderProductResponse.message() else actionResult.message!!
                return UiResult.Error(NetworkError.ApiError, responseMsg)
            }
        } catch (e: Exception) {
            when (e) {
                is UnknownHostException -> UiResult.Error(NetworkError.ConnectionError(e), e.message)
                else -> UiResult.Error(NetworkError.OtherError(e), e.message)
            }
        }
    }
}
