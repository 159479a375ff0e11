/*
 * Fetches product listings through ListingApiInterface and turns each Retrofit response into a
 * UiResult of ListingData. fetchListing calls the search/product/v4 endpoint and searchListing
 * calls products/v5. Both pass the caller's map as query parameters and share the same mapping. A
 * 2xx with a body becomes Success after a JSON round trip from ListingDataDTO to ListingData. A
 * non-2xx becomes ApiError with the server or HTTP message, and exceptions become ConnectionError
 * or OtherError.
 */
package `in`.zennobex.android.hsplp.data.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import `in`.zennobex.android.components.base.ActionResult
import `in`.zennobex.android.components.base.BaseRepository
import `in`.zennobex.android.components.base.NetworkError
import `in`.zennobex.android.components.base.UiResult
import `in`.zennobex.android.domain.response.base.BaseResponse
import `in`.zennobex.android.hsplp.data.model.ListingDataDTO
import `in`.zennobex.android.hsplp.data.remote.ListingApiInterface
import `in`.zennobex.android.hsplp.domain.model.main.ListingData
import `in`.zennobex.android.hsplp.domain.repository.ListingRepository
import java.net.UnknownHostException

internal class ListingRepositoryImpl(private val listingApiInterface: ListingApiInterface) :
    BaseRepository(),
    ListingRepository {

    /**
     * Example: a 200 with a body yields Success(data, msg), where msg is null unless the body is
     * an ActionResult or BaseResponse carrying a message.
     */
    override suspend fun fetchListing(params: Map<String, Any>): UiResult<ListingData> {
        return try {
            // params go through unchanged, and any exception from here to the end of the try is
            // caught below.
            val response = listingApiInterface.getProductsListing(params)
            return when {
                // A 2xx without a body falls through to the error branch.
                response.isSuccessful && response.body() != null -> {
                    val responseBody = response.body()
                    var message: String? = null
                    // Only a body that is an ActionResult has its success flag checked; other
                    // bodies are treated as success in the else branch.
                    if (responseBody is ActionResult<*>) {
                        message = responseBody.message
                        if (responseBody.isSuccess()) {
                            val list = responseBody as ListingDataDTO?
                            // Round-trip through JSON to map the DTO onto the domain model
                            val gson = Gson()
                            // Serializing the DTO and parsing it as ListingData copies only fields
                            // whose JSON names match, and the others stay null or default.
                            val json = gson.toJson(list)
                            val data: ListingData =
                                gson.fromJson(json, ListingSearchDataType().type)
                            UiResult.Success(
                                data = data,
                                msg = message
                            )
                        } else {
                            UiResult.Error(
                                error = NetworkError.ApiError,
                                msg = message
                            )
                        }


                    } else {
                        // The message comes from a BaseResponse body only, and otherwise msg stays
                        // null.
                        if (responseBody is BaseResponse) {
                            message = responseBody.message
                        }
                        val list = responseBody as ListingDataDTO?

                        val gson = Gson()
                        val json = gson.toJson(list)
                        val data: ListingData =
                            gson.fromJson(json, ListingSearchDataType().type)
                        UiResult.Success(
                            data = data,
                            msg = message
                        )
                    }
                }

                else -> {

                    // The error body text is read once and parsed as a raw ActionResult just for
                    // its message. The gson here is the outer member, not the branch-local one.
                    val errorMessage = response.errorBody()?.string()
                    val errorResult = gson.fromJson(errorMessage, ActionResult::class.java)
                    // An empty or missing server message falls back to response.message(), the
                    // HTTP reason phrase.
                    UiResult.Error(
                        NetworkError.ApiError,
                        if (errorResult.message.isNullOrEmpty()) response.message() else errorResult.message
                    )
                }
            }


        } catch (e: Exception) {
            // An unresolvable host, usually because there is no network, maps to ConnectionError.
            // Any other exception, parse failures included, maps to OtherError.
            if (e is UnknownHostException) {
                UiResult.Error(
                    NetworkError.ConnectionError(e),
                    e.message
                )
            } else {
                UiResult.Error(NetworkError.OtherError(e), e.message)
            }
        }

    }

    /**
     * Runs the same pipeline as fetchListing but against products/v5, parsing with
     * ListingPlpDataType.
     */
    override suspend fun searchListing(params: Map<String, Any>): UiResult<ListingData> {
        return try {
            val response = listingApiInterface.getPlpProducts(params)
            return when {
                response.isSuccessful && response.body() != null -> {
                    val responseBody = response.body()
                    var message: String? = null
                    if (responseBody is ActionResult<*>) {
                        message = responseBody.message
                        if (responseBody.isSuccess()) {
                            val list = responseBody as ListingDataDTO?
                            // Round-trip through JSON to map the DTO onto the domain model
                            val gson = Gson()
                            val json = gson.toJson(list)
                            val data: ListingData =
                                gson.fromJson(json, ListingPlpDataType().type)
                            UiResult.Success(
                                data = data,
                                msg = message
                            )
                        } else {
                            UiResult.Error(
                                error = NetworkError.ApiError,
                                msg = message
                            )
                        }


                    } else {
                        if (responseBody is BaseResponse) {
                            message = responseBody.message
                        }
                        val list = responseBody as ListingDataDTO?

                        val gson = Gson()
                        val json = gson.toJson(list)
                        val data: ListingData =
                            gson.fromJson(json, ListingPlpDataType().type)
                        UiResult.Success(
                            data = data,
                            msg = message
                        )
                    }
                }

                else -> {

                    val errorMessage = response.errorBody()?.string()
                    val errorResult = gson.fromJson(errorMessage, ActionResult::class.java)
                    UiResult.Error(
                        NetworkError.ApiError,
                        if (errorResult.message.isNullOrEmpty()) response.message() else errorResult.message
                    )
                }
            }


        } catch (e: Exception) {
            if (e is UnknownHostException) {
                UiResult.Error(
                    NetworkError.ConnectionError(e),
                    e.message
                )
            } else {
                UiResult.Error(NetworkError.OtherError(e), e.message)
            }
        }

    }


    /**
     * ListingData takes no type arguments, so this token's type is simply the ListingData class.
     */
    class ListingSearchDataType : TypeToken<ListingData>()

    /**
     * Captures the same type as ListingSearchDataType, so both methods parse into the same shape.
     */
    class ListingPlpDataType : TypeToken<ListingData>()

}
