/*
 * Wraps the assistant API calls and turns each Retrofit response into a UiResult for the domain
 * layer. Both methods take the same path. A 2xx with a body becomes Success unless the
 * ActionResult envelope reports failure. A non-2xx becomes ApiError carrying the server's message
 * or the HTTP reason, and thrown exceptions become ConnectionError or OtherError. Successful
 * payloads go from DTO to domain types by serializing to JSON and parsing back with a TypeToken
 * subclass. The class keeps no state beyond the injected API service.
 */
package `in`.zennobex.android.hsplp.data.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import `in`.zennobex.android.components.base.ActionResult
import `in`.zennobex.android.components.base.BaseRepository
import `in`.zennobex.android.components.base.NetworkError
import `in`.zennobex.android.components.base.UiResult
import `in`.zennobex.android.domain.response.base.BaseResponse
import `in`.zennobex.android.hsplp.data.model.GenieRequest
import `in`.zennobex.android.hsplp.data.remote.GenieApiInterface
import `in`.zennobex.android.hsplp.domain.model.genie.GenieData
import `in`.zennobex.android.hsplp.domain.model.genie.Metadata
import `in`.zennobex.android.hsplp.domain.repository.GenieRepository
import java.net.UnknownHostException

internal class GenieRepositoryImpl(
    private val genieApiService: GenieApiInterface
) : BaseRepository(), GenieRepository {

    /**
     * Example: a 200 whose body fails isSuccess() yields Error(ApiError, body message), and a 404
     * yields Error(ApiError, errorBody message or response.message()).
     */
    override suspend fun getGenieData(request: GenieRequest): UiResult<ActionResult<GenieData>> {
        return try {

            val response = genieApiService.getGenieData(request)
            // This return leaves the function directly, so the try expression's value only matters
            // when the catch runs.
            return when {
                // isSuccessful covers HTTP 200–299, and a 2xx with an empty body is routed to the
                // error branch below.
                response.isSuccessful && response.body() != null -> {
                    val responseBody = response.body()
                    var message: String? = null
                    if (responseBody is ActionResult<*>) {
                        message = responseBody.message
                        // The envelope's own flag decides, so a 2xx reply can still come back as
                        // ApiError.
                        if (responseBody.isSuccess()) {
                            val model = responseBody as ActionResult<GenieData>?
                            // Round-trip through JSON to map the DTO payload onto the domain model
                            val gson = Gson()
                            // Gson writes the envelope with the DTO's field names, so parsing
                            // fills only fields whose JSON names match GenieData. Unmatched fields
                            // stay null or default.
                            val json = gson.toJson(model)
                            val data: ActionResult<GenieData> =
                                gson.fromJson(json, GenieDataType().type)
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
                        // Outside the ActionResult branch the message is read only from a
                        // BaseResponse body, and otherwise msg stays null.
                        if (responseBody is BaseResponse) {
                            message = responseBody.message
                        }
                        // There is no success check here: the body is converted and returned as
                        // Success.
                        val model = responseBody as ActionResult<GenieData>?

                        val gson = Gson()
                        val json = gson.toJson(model)
                        val data: ActionResult<GenieData> =
                            gson.fromJson(json, GenieDataType().type)
                        UiResult.Success(
                            data = data,
                            msg = message
                        )
                    }
                }

                else -> {

                    // The error body stream can be read once, so its text is captured here before
                    // parsing.
                    val errorMessage = response.errorBody()?.string()
                    // This gson is not the branch-local instance above, which is out of scope
                    // here. The error JSON is parsed as a raw ActionResult just to read its
                    // message.
                    val errorResult = gson.fromJson(errorMessage, ActionResult::class.java)
                    UiResult.Error(
                        NetworkError.ApiError,
                        if (errorResult.message.isNullOrEmpty()) response.message() else errorResult.message
                    )
                }
            }


        } catch (e: Exception) {
            // UnknownHostException means the host name could not be resolved, usually because
            // there is no network, and maps to ConnectionError. Any other exception, including
            // JSON parse errors, maps to OtherError.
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
     * Runs the same pipeline as getGenieData, fetching metadata for plpId and parsing the payload
     * with GenieMetadataType.
     */
    override suspend fun getGenieMetadata(plpId: Int): UiResult<ActionResult<Metadata>> {
        return try {

            val response = genieApiService.getGenieMetadata(plpId)
            return when {
                response.isSuccessful && response.body() != null -> {
                    val responseBody = response.body()
                    var message: String? = null
                    if (responseBody is ActionResult<*>) {
                        message = responseBody.message
                        if (responseBody.isSuccess()) {
                            val model = responseBody as ActionResult<Metadata>?
                            // Round-trip through JSON to map the DTO payload onto the domain model
                            val gson = Gson()
                            val json = gson.toJson(model)
                            val data: ActionResult<Metadata> =
                                gson.fromJson(json, GenieMetadataType().type)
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
                        val model = responseBody as ActionResult<Metadata>?

                        val gson = Gson()
                        val json = gson.toJson(model)
                        val data: ActionResult<Metadata> =
                            gson.fromJson(json, GenieMetadataType().type)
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
     * Subclassing TypeToken keeps ActionResult<GenieData> with its type argument at runtime. A
     * plain ActionResult class would let Gson parse the payload into generic maps.
     */
    class GenieDataType : TypeToken<ActionResult<GenieData>>()

    /**
     * Plays the same role for ActionResult<Metadata> and is used by getGenieMetadata.
     */
    class GenieMetadataType : TypeToken<ActionResult<Metadata>>()
}
