/*
 * Turns the home page Retrofit call into a UiResult, so callers get parsed data with a message or
 * a typed error instead of an exception. getComponents calls HomeApiInterface and checks the
 * Response. A successful body is copied into a fresh HomePageResponse through Gson. Any other
 * response becomes an error built from the error body or the HTTP status text.
 */
package `in`.zennobex.android.data.repository

import com.google.gson.Gson
import `in`.zennobex.android.api.response.HomePageResponse
import `in`.zennobex.android.components.base.ActionResult
import `in`.zennobex.android.components.base.BaseRepository
import `in`.zennobex.android.components.base.NetworkError
import `in`.zennobex.android.components.base.UiResult
import `in`.zennobex.android.data.remote.HomeApiInterface
import `in`.zennobex.android.domain.repository.HomeRepository
import `in`.zennobex.android.domain.response.base.BaseResponse
import java.net.UnknownHostException

class HomeRepositoryImpl(
    private val homeApiInterface: HomeApiInterface
) : BaseRepository(), HomeRepository {

    /**
     * There are three outcomes. A 2xx response with a non-null body becomes Success. An
     * ActionResult body whose isSuccess() is false, or a non-2xx response, becomes ApiError. Any
     * thrown exception is caught and classified below.
     */
    override suspend fun getComponents(map: Map<String, String>): UiResult<HomePageResponse> {
        try {
            val response = homeApiInterface.getComponents(map)
            val body: Any? = response.body()
            var message: String? = null
            if (response.isSuccessful && body != null) {
                if (body is ActionResult<*>) {
                    message = body.message
                    if (body.isSuccess()) {
                        // Round trip through JSON to map the body onto the result type
                        val gson = Gson()
                        val json = gson.toJson(body as HomePageResponse)
                        val data: HomePageResponse = gson.fromJson(json, HomePageResponseType().type)
                        return UiResult.Success(data, message)
                    }
                    return UiResult.Error(NetworkError.ApiError, message)
                }
                // This line is reached only when the body is not an ActionResult. The message
                // comes from BaseResponse if the body is one; otherwise it stays null.
                val successMessage = if (body is BaseResponse) body.message else message
                val gson = Gson()
                val json = gson.toJson(body as HomePageResponse)
                val data: HomePageResponse = gson.fromJson(json, HomePageResponseType().type)
                return UiResult.Success(data, successMessage)
            }
            // The error body is parsed as an ActionResult. If its message is null or empty, the
            // HTTP reason phrase from response.message() is used instead.
            val errorJson = response.errorBody()?.string()
            val error = gson.fromJson(errorJson, ActionResult::class.java) as ActionResult<*>
            val errorMessage = if (!error.message.isNullOrEmpty()) error.message else response.message()
            return UiResult.Error(NetworkError.ApiError, errorMessage)
        } catch (e: Exception) {
            // UnknownHostException, such as a failed DNS lookup while offline, maps to
            // ConnectionError. Every other exception maps to OtherError, and the exception's
            // message is passed along.
            return if (e is UnknownHostException) {
                UiResult.Error(NetworkError.ConnectionError(e), e.message)
            } else {
                UiResult.Error(NetworkError.OtherError(e), e.message)
            }
        }
    }
}
