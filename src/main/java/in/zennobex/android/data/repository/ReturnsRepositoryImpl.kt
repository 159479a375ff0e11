/*
 * Wraps the returns Retrofit calls in UiResult, so screens receive domain models or typed errors
 * instead of Responses or exceptions. Both methods follow the same path. They call
 * ReturnsApiService and accept a 2xx response with a non-null body. The DTO is converted to the
 * domain model by writing it to JSON and reading it back with a TypeToken. Any other response
 * becomes an ApiError built from the error body or the HTTP status text. The Gson round trip
 * matches fields by JSON name, so a DTO field with no same-named domain field is dropped.
 */
package `in`.zennobex.android.data.repository

import com.google.gson.Gson
import `in`.zennobex.android.components.base.ActionResult
import `in`.zennobex.android.components.base.BaseRepository
import `in`.zennobex.android.components.base.NetworkError
import `in`.zennobex.android.components.base.UiResult
import `in`.zennobex.android.data.model.SampleInvoiceDTO
import `in`.zennobex.android.data.model.VerifyReturnDTO
import `in`.zennobex.android.data.remote.ReturnsApiService
import `in`.zennobex.android.domain.model.SampleInvoice
import `in`.zennobex.android.domain.model.VerifyReturn
import `in`.zennobex.android.domain.repository.ReturnsRepository
import `in`.zennobex.android.domain.response.base.BaseResponse
import java.net.UnknownHostException

class ReturnsRepositoryImpl(
    private val apiService: ReturnsApiService
) : BaseRepository(), ReturnsRepository {

    /**
     * Returns Success with the converted SampleInvoice and the body's message. It returns ApiError
     * when an ActionResult body reports failure or the HTTP status is not successful, and
     * ConnectionError or OtherError when the call throws.
     */
    override suspend fun getSampleInvoice(): UiResult<SampleInvoice> {
        try {
            val response = apiService.getSampleInvoice()
            val body: Any? = response.body()
            var message: String? = null
            if (response.isSuccessful && body != null) {
                // An ActionResult body carries its own success flag, so a 2xx response can still
                // end as an error here. Its message is kept for both outcomes.
                if (body is ActionResult<*>) {
                    message = body.message
                    if (body.isSuccess()) {
                        // Round trip through JSON to map the DTO onto the domain model
                        val gson = Gson()
                        val json = gson.toJson(body as SampleInvoiceDTO)
                        val data: SampleInvoice = gson.fromJson(json, SampleInvoiceType().type)
                        return UiResult.Success(data, message)
                    }
                    return UiResult.Error(NetworkError.ApiError, message)
                }
                // For a body that is not an ActionResult, the message comes from BaseResponse if
                // the body is one, and otherwise it is null.
                val successMessage = if (body is BaseResponse) body.message else message
                val gson = Gson()
                val json = gson.toJson(body as SampleInvoiceDTO)
                val data: SampleInvoice = gson.fromJson(json, SampleInvoiceType().type)
                return UiResult.Success(data, successMessage)
            }
            // Example: a 4xx response whose error body has an empty message falls back to
            // response.message(), the reason phrase from the HTTP status line.
            val errorJson = response.errorBody()?.string()
            val error = gson.fromJson(errorJson, ActionResult::class.java) as ActionResult<*>
            val errorMessage = if (!error.message.isNullOrEmpty()) error.message else response.message()
            return UiResult.Error(NetworkError.ApiError, errorMessage)
        } catch (e: Exception) {
            return if (e is UnknownHostException) {
                UiResult.Error(NetworkError.ConnectionError(e), e.message)
            } else {
                UiResult.Error(NetworkError.OtherError(e), e.message)
            }
        }
    }

    /**
     * Sends params as the request body. The result is mapped exactly as in getSampleInvoice, with
     * VerifyReturnDTO converted into VerifyReturn.
     */
    override suspend fun verifyInvoiceCode(params: Map<String, String>): UiResult<VerifyReturn> {
        try {
            val response = apiService.verifyInvoiceCode(params)
            val body: Any? = response.body()
            var message: String? = null
            if (response.isSuccessful && body != null) {
                // As with the sample invoice, a failing ActionResult flag turns a 2xx response
                // into ApiError, and its message is kept.
                if (body is ActionResult<*>) {
                    message = body.message
                    if (body.isSuccess()) {
                        // Round trip through JSON to map the DTO onto the domain model
                        val gson = Gson()
                        val json = gson.toJson(body as VerifyReturnDTO)
                        val data: VerifyReturn = gson.fromJson(json, VerifyReturnType().type)
                        return UiResult.Success(data, message)
                    }
                    return UiResult.Error(NetworkError.ApiError, message)
                }
                val successMessage = if (body is BaseResponse) body.message else message
                val gson = Gson()
                val json = gson.toJson(body as VerifyReturnDTO)
                val data: VerifyReturn = gson.fromJson(json, VerifyReturnType().type)
                return UiResult.Success(data, successMessage)
            }
            val errorJson = response.errorBody()?.string()
            // The error body is parsed as an ActionResult. An empty or missing message falls back
            // to the HTTP reason phrase.
            val error = gson.fromJson(errorJson, ActionResult::class.java) as ActionResult<*>
            val errorMessage = if (!error.message.isNullOrEmpty()) error.message else response.message()
            return UiResult.Error(NetworkError.ApiError, errorMessage)
        } catch (e: Exception) {
            // Only UnknownHostException counts as a connection failure. Timeouts and other IO
            // exceptions fall into OtherError.
            return if (e is UnknownHostException) {
                UiResult.Error(NetworkError.ConnectionError(e), e.message)
            } else {
                UiResult.Error(NetworkError.OtherError(e), e.message)
            }
        }
    }
}
