/*
 * Wraps each ShoppingCartService call in one shared pattern that turns a raw Retrofit Response
 * into a UiResult. A successful response with a body is checked for an ActionResult success flag.
 * It is then converted to the method's return type by writing it to JSON with Gson and reading it
 * back as that type. An HTTP failure or a missing body takes its message from the parsed error
 * body, falling back to the HTTP status message, and yields ApiError. Any exception thrown along
 * the way, including a failed cast or parse, is caught and mapped to ConnectionError for an
 * unknown host or OtherError for anything else. The class holds only the service reference, so its
 * methods do not depend on each other's call order.
 */
package `in`.zennobex.android.hscart.data.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import `in`.zennobex.android.components.base.ActionResult
import `in`.zennobex.android.components.base.BaseRepository
import `in`.zennobex.android.components.base.NetworkError
import `in`.zennobex.android.components.base.UiResult
import `in`.zennobex.android.domain.response.base.BaseResponse
import `in`.zennobex.android.hscart.data.model.CartDto
import `in`.zennobex.android.hscart.data.remote.ShoppingCartService
import `in`.zennobex.android.hscart.domain.model.Cart
import `in`.zennobex.android.hscart.domain.repository.CartRepository
import `in`.zennobex.android.hscheckout.data.model.BuyNowResponse
import `in`.zennobex.android.hscheckout.domain.model.AddressResponse
import java.net.UnknownHostException
import retrofit2.Response

/**
 * Every override below repeats the same body, so a change to the mapping or error rules has to be
 * made in each of them to keep results consistent across cart operations.
 */
class CartRepositoryImpl(private val cartService: ShoppingCartService) : BaseRepository(), CartRepository {
    /**
     * Returns Success only when the body is an ActionResult whose isSuccess() is true, or is not
     * an ActionResult at all; an ActionResult reporting failure becomes ApiError with the server's
     * message.
     */
    override suspend fun getCart(params: Map<String, String>): UiResult<Cart> {
        return try {
            // The service is typed Response<out Any?>, so the body's real type is known only at
            // run time and is tested with is and as below.
            val response: Response<out Any?> = cartService.getCart(params)
            val baseResponse: Any? = response.body()
            var message: String?

            if (response.isSuccessful && baseResponse != null) {
                // Stays null unless the body is an ActionResult; because that branch always
                // returns, it is still null when bearMsg is computed below.
                var baseResponseMsg: String? = null
                if (baseResponse is ActionResult<*>) {
                    baseResponseMsg = baseResponse.message
                    if(baseResponse.isSuccess()){
                        // This local Gson shadows the inherited parser only inside this block; the
                        // error branch below still uses the inherited one.
                        val gson = Gson()
                        // The cast to CartDto throws ClassCastException for any other body type,
                        // which the catch reports as OtherError; the JSON round trip copies values
                        // by serialized name, so a Cart field with no matching DTO key is not set
                        // from the DTO.
                        val data: Cart = gson.fromJson(
                            gson.toJson(baseResponse as CartDto),
                            object : TypeToken<Cart>() {}.type
                        )
                        return UiResult.Success(data, baseResponseMsg)
                    }else{
                        // A body that parsed but reports failure is still an API error; the
                        // message is whatever the server sent and may be null.
                        return UiResult.Error(NetworkError.ApiError, baseResponseMsg)
                    }
                }
                // Reached only for bodies that are not ActionResult, so the message comes from
                // BaseResponse when the body is one and stays null otherwise.
                val bearMsg = baseResponseMsg ?: (baseResponse as? BaseResponse)?.message
                val gson = Gson()
                // The ? on the type argument does not change the Java type Gson receives, so this
                // parses exactly as the Cart token above does.
                val data:Cart = gson.fromJson(gson.toJson(baseResponse as CartDto), object : TypeToken<Cart?>() {}.type)
                return UiResult.Success(data, bearMsg)
            } else {
                // Also taken when the call succeeded with an empty body; Retrofit gives no error
                // body for a successful response, and Gson returns null for a null or empty
                // string, so the message access below throws and the catch reports OtherError
                // instead of ApiError.
                val errorBody = response.errorBody()?.string()
                // error bodies are parsed with the base repository's parser
                val baseResponseFromErrorBody =
                    gson.fromJson(errorBody, ActionResult::class.java)
                // Example: HTTP 400 with an error body whose message is empty falls back to
                // response.message(), the status reason phrase such as Bad Request.
                message = if (baseResponseFromErrorBody.message.isNullOrEmpty()
                ) response.message()
                else baseResponseFromErrorBody.message

                return UiResult.Error(NetworkError.ApiError, message)
            }
        } catch (exception: Exception) {
            // UnknownHostException means the host name could not be resolved, so it becomes
            // ConnectionError; cast, parse and null-access failures all fall through to
            // OtherError.
            if (exception is UnknownHostException) {
                UiResult.Error(NetworkError.ConnectionError(exception), exception.message)
            } else {
                UiResult.Error(NetworkError.OtherError(exception), exception.message)
            }
        }
    }

    /**
     * Same flow as getCart but with no cast, so any body, ActionResult or not, is re-read as
     * BaseResponse and only JSON that Gson cannot map into BaseResponse fails here.
     */
    override suspend fun mergeUserCart(): UiResult<BaseResponse> {
        return try {
            val response: Response<out Any?> = cartService.mergeUserCart()
            val baseResponse: Any? = response.body()
            var message: String?
            if (response.isSuccessful && baseResponse != null) {
                var baseResponseMsg: String? = null
                // ActionResult is checked first so its own success flag decides the outcome before
                // any conversion is attempted.
                if (baseResponse is ActionResult<*>) {
                    baseResponseMsg = baseResponse.message
                    if(baseResponse.isSuccess()){
                        val gson = Gson()
                        // The round trip builds a new BaseResponse from the body's JSON instead of
                        // casting the ActionResult, so fields reach it only where serialized names
                        // match.
                        val data: BaseResponse = gson.fromJson(
                            gson.toJson(baseResponse),
                            object : TypeToken<BaseResponse>() {}.type
                        )
                        return UiResult.Success(data, baseResponseMsg)
                    }else{
                        return UiResult.Error(NetworkError.ApiError, baseResponseMsg)
                    }
                }
                // baseResponseMsg is always null here, so the message is taken from BaseResponse
                // or left null.
                val bearMsg = baseResponseMsg ?: (baseResponse as? BaseResponse)?.message
                val gson = Gson()
                val data:BaseResponse = gson.fromJson(gson.toJson(baseResponse), object : TypeToken<BaseResponse?>() {}.type)
                return UiResult.Success(data, bearMsg)
            } else {
                val errorBody = response.errorBody()?.string()
                val baseResponseFromErrorBody =
                    gson.fromJson(errorBody, ActionResult::class.java)
                // An error-body message that is null or empty is replaced by the HTTP reason
                // phrase, so the ApiError carries some text whenever the server sends a reason.
                message = if (baseResponseFromErrorBody.message.isNullOrEmpty()
                ) response.message()
                else baseResponseFromErrorBody.message

                return UiResult.Error(NetworkError.ApiError, message)
            }
        } catch (exception: Exception) {
            // Exceptions are turned into results instead of propagating, so callers always get a
            // UiResult back from this method.
            if (exception is UnknownHostException) {
                UiResult.Error(NetworkError.ConnectionError(exception), exception.message)
            } else {
                UiResult.Error(NetworkError.OtherError(exception), exception.message)
            }
        }
    }

    /**
     * Forwards params unchanged to the service, with the same mapping as mergeUserCart; an empty
     * map is passed through as is.
     */
    override suspend fun moveToWishListFromCart(params: Map<String, String>): UiResult<BaseResponse> {

        return try {
            val response: Response<out Any?> = cartService.moveToWishListFromCart(params)
            val baseResponse: Any? = response.body()
            var message: String?
            if (response.isSuccessful && baseResponse != null) {
                var baseResponseMsg: String? = null
                // A body that is both successful at HTTP level and an ActionResult with a false
                // flag ends here as ApiError, never as Success.
                if (baseResponse is ActionResult<*>) {
                    baseResponseMsg = baseResponse.message
                    if(baseResponse.isSuccess()){
                        val gson = Gson()
                        // Converts by JSON round trip, so whatever keys the wishlist response
                        // carries beyond BaseResponse's fields are dropped from the result.
                        val data: BaseResponse = gson.fromJson(
                            gson.toJson(baseResponse),
                            object : TypeToken<BaseResponse>() {}.type
                        )
                        return UiResult.Success(data, baseResponseMsg)
                    }else{
                        return UiResult.Error(NetworkError.ApiError, baseResponseMsg)
                    }
                }
                // For a non-ActionResult body that is also not a BaseResponse, the Success result
                // carries a null message.
                val bearMsg = baseResponseMsg ?: (baseResponse as? BaseResponse)?.message
                val gson = Gson()
                val data:BaseResponse = gson.fromJson(gson.toJson(baseResponse), object : TypeToken<BaseResponse?>() {}.type)
                return UiResult.Success(data, bearMsg)
            } else {
                val errorBody = response.errorBody()?.string()
                // Error bodies go through the same ActionResult parse as the other methods, so the
                // server's error format is assumed to match ActionResult's fields.
                val baseResponseFromErrorBody =
                    gson.fromJson(errorBody, ActionResult::class.java)
                message = if (baseResponseFromErrorBody.message.isNullOrEmpty()
                ) response.message()
                else baseResponseFromErrorBody.message

                return UiResult.Error(NetworkError.ApiError, message)
            }
        } catch (exception: Exception) {
            // The exception itself is kept inside ConnectionError or OtherError, and its message
            // becomes the result message.
            if (exception is UnknownHostException) {
                UiResult.Error(NetworkError.ConnectionError(exception), exception.message)
            } else {
                UiResult.Error(NetworkError.OtherError(exception), exception.message)
            }
        }


    }



    /**
     * Both success paths cast the body to BuyNowResponse before conversion, so a body of another
     * type ends as OtherError even when the server reported success.
     */
    override suspend fun orderNow(): UiResult<BuyNowResponse> {

        return try {
            val response: Response<out Any?> = cartService.orderNow()
            val baseResponse: Any? = response.body()
            var message: String?
            if (response.isSuccessful && baseResponse != null) {
                var baseResponseMsg: String? = null
                // A failed ActionResult returns before the cast below, so its ApiError does not
                // depend on the body being a BuyNowResponse.
                if (baseResponse is ActionResult<*>) {
                    baseResponseMsg = baseResponse.message
                    if(baseResponse.isSuccess()){
                        val gson = Gson()
                        // Serializing and parsing back as the same type yields a separate
                        // BuyNowResponse with the same JSON-visible fields, not the object
                        // Retrofit produced.
                        val data: BuyNowResponse = gson.fromJson(
                            gson.toJson(baseResponse as BuyNowResponse),
                            object : TypeToken<BuyNowResponse>() {}.type
                        )
                        return UiResult.Success(data, baseResponseMsg)
                    }else{
                        return UiResult.Error(NetworkError.ApiError, baseResponseMsg)
                    }
                }
                // The message comes from BaseResponse only if the body is one; otherwise Success
                // carries a null message.
                val bearMsg = baseResponseMsg ?: (baseResponse as? BaseResponse)?.message
                val gson = Gson()
                // Same cast as in the ActionResult branch, so a body that is neither ActionResult
                // nor BuyNowResponse fails here and becomes OtherError.
                val data:BuyNowResponse = gson.fromJson(gson.toJson(baseResponse as BuyNowResponse), object : TypeToken<BuyNowResponse?>() {}.type)
                return UiResult.Success(data, bearMsg)
            } else {
                val errorBody = response.errorBody()?.string()
                val baseResponseFromErrorBody =
                    gson.fromJson(errorBody, ActionResult::class.java)
                // Example: HTTP 500 whose error body message is Out of stock gives ApiError with
                // Out of stock; with that message empty the reason phrase is used instead.
                message = if (baseResponseFromErrorBody.message.isNullOrEmpty()
                ) response.message()
                else baseResponseFromErrorBody.message

                return UiResult.Error(NetworkError.ApiError, message)
            }

        } catch (exception: Exception) {
            // Network resolution failures during the order call are kept apart from all other
            // failures as ConnectionError.
            if (exception is UnknownHostException) {
                UiResult.Error(NetworkError.ConnectionError(exception), exception.message)
            } else {
                UiResult.Error(NetworkError.OtherError(exception), exception.message)
            }
        }
    }

    /**
     * The itemId is forwarded to the service as given; this method does not check it for blank or
     * unknown values.
     */
    override suspend fun removeCartItem(itemId: String): UiResult<BaseResponse> {
        return try {
            val response: Response<out Any?> = cartService.removeCartItem(itemId)
            val baseResponse: Any? = response.body()
            var message: String?

            if (response.isSuccessful && baseResponse != null) {
                var baseResponseMsg: String? = null
                // When the body is an ActionResult, its message is carried into both the Success
                // and the Error result.
                if (baseResponse is ActionResult<*>) {
                    baseResponseMsg = baseResponse.message
                    if(baseResponse.isSuccess()){
                        val gson = Gson()
                        // The body is re-read as BaseResponse with no cast, so any JSON object
                        // that Gson can map into BaseResponse succeeds.
                        val data: BaseResponse = gson.fromJson(
                            gson.toJson(baseResponse),
                            object : TypeToken<BaseResponse>() {}.type
                        )
                        return UiResult.Success(data, baseResponseMsg)
                    }else{
                        return UiResult.Error(NetworkError.ApiError, baseResponseMsg)
                    }
                }
                // Only non-ActionResult bodies reach this point, so baseResponseMsg is null and
                // the fallback decides the message.
                val bearMsg = baseResponseMsg ?: (baseResponse as? BaseResponse)?.message
                val gson = Gson()
                val data:BaseResponse = gson.fromJson(gson.toJson(baseResponse), object : TypeToken<BaseResponse?>() {}.type)
                return UiResult.Success(data, bearMsg)
            } else {
                val errorBody = response.errorBody()?.string()
                val baseResponseFromErrorBody =
                    gson.fromJson(errorBody, ActionResult::class.java)
                // The parsed error message wins over response.message() unless it is null or
                // empty.
                message = if (baseResponseFromErrorBody.message.isNullOrEmpty()
                ) response.message()
                else baseResponseFromErrorBody.message

                return UiResult.Error(NetworkError.ApiError, message)
            }


        } catch (exception: Exception) {
            // A cast or parse failure in either branch lands here as OtherError, not ApiError.
            if (exception is UnknownHostException) {
                UiResult.Error(NetworkError.ConnectionError(exception), exception.message)
            } else {
                UiResult.Error(NetworkError.OtherError(exception), exception.message)
            }
        }
    }

    /**
     * Same flow as mergeUserCart, with the params map forwarded to the service unchanged.
     */
    override suspend fun removePromoCode(params: Map<String, String>): UiResult<BaseResponse> {
        return try {
            val response: Response<out Any?> = cartService.removePromoCode(params)
            val baseResponse: Any? = response.body()
            var message: String?

            if (response.isSuccessful && baseResponse != null) {
                var baseResponseMsg: String? = null
                // The ActionResult check comes first, so a server failure flag is reported before
                // any conversion can throw.
                if (baseResponse is ActionResult<*>) {
                    baseResponseMsg = baseResponse.message
                    if(baseResponse.isSuccess()){
                        val gson = Gson()
                        // The promo removal result is rebuilt as BaseResponse; fields outside
                        // BaseResponse are not kept.
                        val data: BaseResponse = gson.fromJson(
                            gson.toJson(baseResponse),
                            object : TypeToken<BaseResponse>() {}.type
                        )
                        return UiResult.Success(data, baseResponseMsg)
                    }else{
                        return UiResult.Error(NetworkError.ApiError, baseResponseMsg)
                    }
                }
                // bearMsg is null here unless the body is a BaseResponse with a message.
                val bearMsg = baseResponseMsg ?: (baseResponse as? BaseResponse)?.message
                val gson = Gson()
                val data:BaseResponse = gson.fromJson(gson.toJson(baseResponse), object : TypeToken<BaseResponse?>() {}.type)
                return UiResult.Success(data, bearMsg)
            } else {
                val errorBody = response.errorBody()?.string()
                val baseResponseFromErrorBody =
                    gson.fromJson(errorBody, ActionResult::class.java)
                // An empty server message is treated like a missing one and replaced by the HTTP
                // reason phrase.
                message = if (baseResponseFromErrorBody.message.isNullOrEmpty()
                ) response.message()
                else baseResponseFromErrorBody.message

                return UiResult.Error(NetworkError.ApiError, message)
            }


        } catch (exception: Exception) {
            // Any exception, including one from the inherited gson parse of the error body, is
            // mapped here.
            if (exception is UnknownHostException) {
                UiResult.Error(NetworkError.ConnectionError(exception), exception.message)
            } else {
                UiResult.Error(NetworkError.OtherError(exception), exception.message)
            }
        }
    }

    /**
     * The body must be an AddressResponse for success. The cast below turns any other body into
     * OtherError through the catch.
     */
    override suspend fun selectAddress(addressId: String): UiResult<AddressResponse> {
        return try {
            val response: Response<out Any?> = cartService.selectAddress(addressId)
            val baseResponse: Any? = response.body()
            var message: String?

            if (response.isSuccessful && baseResponse != null) {
                var baseResponseMsg: String? = null
                // A failed ActionResult returns ApiError before any cast, so a non-AddressResponse
                // body with a false flag is still ApiError, not OtherError.
                if (baseResponse is ActionResult<*>) {
                    baseResponseMsg = baseResponse.message
                    if(baseResponse.isSuccess()){
                        val gson = Gson()
                        // The round trip produces a separate AddressResponse built from the cast
                        // body's serialized fields.
                        val data: AddressResponse = gson.fromJson(
                            gson.toJson(baseResponse as AddressResponse),
                            object : TypeToken<AddressResponse>() {}.type
                        )
                        return UiResult.Success(data, baseResponseMsg)
                    }else{
                        return UiResult.Error(NetworkError.ApiError, baseResponseMsg)
                    }
                }
                // For a body that is AddressResponse but not BaseResponse, the Success message is
                // null.
                val bearMsg = baseResponseMsg ?: (baseResponse as? BaseResponse)?.message
                val gson = Gson()
                // The cast is repeated here, so a non-ActionResult body must also be an
                // AddressResponse to succeed.
                val data:AddressResponse = gson.fromJson(gson.toJson(baseResponse as AddressResponse), object : TypeToken<AddressResponse?>() {}.type)
                return UiResult.Success(data, bearMsg)
            } else {
                val errorBody = response.errorBody()?.string()
                val baseResponseFromErrorBody =
                    gson.fromJson(errorBody, ActionResult::class.java)
                message = if (baseResponseFromErrorBody.message.isNullOrEmpty()
                ) response.message()
                else baseResponseFromErrorBody.message

                // HTTP failures and missing bodies both end as ApiError when the error body
                // parses.
                return UiResult.Error(NetworkError.ApiError, message)
            }


        } catch (exception: Exception) {
            // Connection failures while selecting the address are reported as ConnectionError with
            // the exception's message.
            if (exception is UnknownHostException) {
                UiResult.Error(NetworkError.ConnectionError(exception), exception.message)
            } else {
                UiResult.Error(NetworkError.OtherError(exception), exception.message)
            }
        }
    }

    /**
     * Sends both the item id and the params map to the service in one call; the result is
     * BaseResponse only.
     */
    override suspend fun updateCartItem(
        itemId: String,
        params: Map<String, String>
    ): UiResult<BaseResponse> {
       return try {
            val response: Response<out Any?> = cartService.updateCartItem(itemId, params)
            val baseResponse: Any? = response.body()
            var message: String?

            if (response.isSuccessful && baseResponse != null) {
                var baseResponseMsg: String? = null
                // ActionResult bodies are judged by isSuccess(), not by the HTTP status alone.
                if (baseResponse is ActionResult<*>) {
                    baseResponseMsg = baseResponse.message
                    if(baseResponse.isSuccess()){
                        val gson = Gson()
                        // The body is turned into BaseResponse through JSON, so only fields with
                        // matching serialized names survive.
                        val data: BaseResponse = gson.fromJson(
                            gson.toJson(baseResponse),
                            object : TypeToken<BaseResponse>() {}.type
                        )
                        return UiResult.Success(data, baseResponseMsg)
                    }else{
                        return UiResult.Error(NetworkError.ApiError, baseResponseMsg)
                    }
                }
                // Non-ActionResult bodies reach here; the message is taken from BaseResponse when
                // available.
                val bearMsg = baseResponseMsg ?: (baseResponse as? BaseResponse)?.message
                val gson = Gson()
                val data:BaseResponse = gson.fromJson(gson.toJson(baseResponse), object : TypeToken<BaseResponse?>() {}.type)
                return UiResult.Success(data, bearMsg)
            } else {
                val errorBody = response.errorBody()?.string()
                val baseResponseFromErrorBody =
                    gson.fromJson(errorBody, ActionResult::class.java)
                // Uses the error-body message when present, else the HTTP reason phrase.
                message = if (baseResponseFromErrorBody.message.isNullOrEmpty()
                ) response.message()
                else baseResponseFromErrorBody.message

                return UiResult.Error(NetworkError.ApiError, message)
            }


        } catch (exception: Exception) {
            // Network and other failures are split in the same way as in every other method of
            // this class.
            if (exception is UnknownHostException) {
                UiResult.Error(NetworkError.ConnectionError(exception), exception.message)
            } else {
                UiResult.Error(NetworkError.OtherError(exception), exception.message)
            }
        }
    }

    /**
     * Same flow as mergeUserCart, forwarding params unchanged to the service.
     */
    override suspend fun updateToHigherSku(params: Map<String, String>): UiResult<BaseResponse> {
        return try {
            val response: Response<out Any?> = cartService.updateToHigherSku(params)
            val baseResponse: Any? = response.body()
            var message: String?

            if (response.isSuccessful && baseResponse != null) {
                var baseResponseMsg: String? = null
                // An ActionResult with a false flag yields ApiError with the server's message and
                // skips conversion.
                if (baseResponse is ActionResult<*>) {
                    baseResponseMsg = baseResponse.message
                    if(baseResponse.isSuccess()){
                        val gson = Gson()
                        // Converts through JSON into BaseResponse without a cast, so this path
                        // fails only on a Gson mapping error.
                        val data: BaseResponse = gson.fromJson(
                            gson.toJson(baseResponse),
                            object : TypeToken<BaseResponse>() {}.type
                        )
                        return UiResult.Success(data, baseResponseMsg)
                    }else{
                        return UiResult.Error(NetworkError.ApiError, baseResponseMsg)
                    }
                }
                // baseResponseMsg is always null here, so the message depends on the body being a
                // BaseResponse.
                val bearMsg = baseResponseMsg ?: (baseResponse as? BaseResponse)?.message
                val gson = Gson()
                val data:BaseResponse = gson.fromJson(gson.toJson(baseResponse), object : TypeToken<BaseResponse?>() {}.type)
                return UiResult.Success(data, bearMsg)
            } else {
                val errorBody = response.errorBody()?.string()
                val baseResponseFromErrorBody =
                    gson.fromJson(errorBody, ActionResult::class.java)
                // Example: HTTP 409 with an error body message of Unavailable gives ApiError with
                // Unavailable.
                message = if (baseResponseFromErrorBody.message.isNullOrEmpty()
                ) response.message()
                else baseResponseFromErrorBody.message

                return UiResult.Error(NetworkError.ApiError, message)
            }


        } catch (exception: Exception) {
            // Exceptions from the call, the conversion or the error-body parse all end here as a
            // UiResult.Error.
            if (exception is UnknownHostException) {
                UiResult.Error(NetworkError.ConnectionError(exception), exception.message)
            } else {
                UiResult.Error(NetworkError.OtherError(exception), exception.message)
            }
        }
    }
}
