/*
 * Fetches doorway data from the v3 and v1 endpoints and turns each Retrofit response into a
 * UiResult. A successful response with a body is re-serialized with Gson into the target model
 * through its type token, unless it is an ActionResult that reports failure. An unsuccessful
 * response or a missing body becomes an ApiError carrying the server's message, and thrown
 * exceptions become ConnectionError or OtherError. Both methods follow identical steps and share
 * only the class-level gson used to read error bodies.
 */
package `in`.zennobex.android.doorways.data.repository

import com.google.gson.Gson
import `in`.zennobex.android.components.base.ActionResult
import `in`.zennobex.android.components.base.BaseRepository
import `in`.zennobex.android.components.base.NetworkError
import `in`.zennobex.android.components.base.UiResult
import `in`.zennobex.android.doorways.data.DoorwayAPIService
import `in`.zennobex.android.doorways.domain.model.DoorWays
import `in`.zennobex.android.doorways.domain.model.old.DoorWaysOld
import `in`.zennobex.android.doorways.domain.repository.DoorWaysRepository
import `in`.zennobex.android.domain.response.base.BaseResponse
import java.net.UnknownHostException

class DoorwaysRepositoryImpl(private val apiService: DoorwayAPIService) : BaseRepository(), DoorWaysRepository {

    /**
     * Exceptions from the call or from parsing are caught and returned as UiResult.Error rather
     * than propagated.
     */
    override suspend fun fetchDoorWays(itemId: String, pageType: String): UiResult<DoorWays> {
        return try {
            val response = apiService.getDoorWaysV3(itemId, pageType)
            val responseData = response.body()
            // A 2xx status with a null body falls to the error branch; for example, an empty 204
            // reply has no error body and yields ApiError with the status text.
            when {
                response.isSuccessful && responseData != null -> {
                    // The message comes from ActionResult or BaseResponse when the body is one of
                    // those, and is null otherwise. It travels with both the Success and the Error
                    // results below.
                    val successMessage = if (responseData is ActionResult<*>) {
                        responseData.message ?: null
                    } else {
                        responseData.takeIf { it is BaseResponse }?.let {
                            (it as BaseResponse).message
                        }
                    }
                    when (responseData) {
                        is ActionResult<*> -> {
                            // Comparing with true means a false or a null result both produce an
                            // ApiError carrying the body's message.
                            if (responseData.isSuccess() == true) {
                                val gson = Gson()
                                // Round-tripping the body through JSON builds a fresh DoorWays
                                // from the fields Gson serializes, with the type token supplying
                                // the full target type.
                                val convertString = gson.toJson(responseData)
                                val convertData = gson.fromJson<DoorWays>(convertString, DoorWaysListType().getType())
                                UiResult.Success(convertData, successMessage)
                            } else {
                                UiResult.Error(NetworkError.ApiError, successMessage)
                            }
                        }
                        else -> {
                            val gson = Gson()
                            val convertString = gson.toJson(responseData)
                            val cart = gson.fromJson<DoorWays>(convertString, DoorWaysListType().getType())
                            UiResult.Success(cart, successMessage)
                        }
                    }
                }
                else -> {
                    // The error body is read with the class-level gson, not the per-branch locals.
                    // A missing body or JSON that fails to parse leaves errorResult null instead
                    // of throwing.
                    val errorResult = runCatching { gson.fromJson(response.errorBody()?.string(), ActionResult::class.java) }.getOrNull()
                    val errorMessage =
                        if (!errorResult?.message.isNullOrEmpty()) errorResult?.message else response.message()
                    UiResult.Error(NetworkError.ApiError, errorMessage)
                }
            }
        } catch (e: Exception) {
            // UnknownHostException, raised when the host name cannot be resolved, is reported as
            // ConnectionError; every other exception becomes OtherError with its own message.
            if (e is UnknownHostException) {
                UiResult.Error(NetworkError.ConnectionError(e), e.message)
            } else {
                UiResult.Error(NetworkError.OtherError(e), e.message)
            }
        }
    }

    /**
     * Mirrors fetchDoorWays step for step, but decodes into DoorWaysOld.
     */
    override suspend fun fetchDoorWaysOld(itemId: String, pageType: String): UiResult<DoorWaysOld> {
        return try {
            // This calls the v1 endpoint. Apart from the model type and its token, each branch
            // below matches fetchDoorWays, so a change to one method's handling usually needs the
            // same change in the other.
            val response = apiService.getDoorWaysV1(itemId, pageType)
            val responseData = response.body()
            when {
                response.isSuccessful && responseData != null -> {
                    val successMessage = if (responseData is ActionResult<*>) {
                        responseData.message ?: null
                    } else {
                        responseData.takeIf { it is BaseResponse }?.let {
                            (it as BaseResponse).message
                        }
                    }
                    when (responseData) {
                        is ActionResult<*> -> {
                            if (responseData.isSuccess() == true) {
                                val gson = Gson()
                                val convertString = gson.toJson(responseData)
                                val convertData = gson.fromJson<DoorWaysOld>(convertString, DoorWaysOldListType().getType())
                                UiResult.Success(convertData, successMessage)
                            } else {
                                UiResult.Error(NetworkError.ApiError, successMessage)
                            }
                        }
                        else -> {
                            val gson = Gson()
                            val convertString = gson.toJson(responseData)
                            val cart = gson.fromJson<DoorWaysOld>(convertString, DoorWaysOldListType().getType())
                            UiResult.Success(cart, successMessage)
                        }
                    }
                }
                else -> {
                    // Same error-body handling as in fetchDoorWays: an absent or unparsable body
                    // leads to the HTTP status message.
                    val errorResult = runCatching { gson.fromJson(response.errorBody()?.string(), ActionResult::class.java) }.getOrNull()
                    val errorMessage =
                        if (!errorResult?.message.isNullOrEmpty()) errorResult?.message else response.message()
                    UiResult.Error(NetworkError.ApiError, errorMessage)
                }
            }
        } catch (e: Exception) {
            if (e is UnknownHostException) {
                UiResult.Error(NetworkError.ConnectionError(e), e.message)
            } else {
                UiResult.Error(NetworkError.OtherError(e), e.message)
            }
        }
    }
}
