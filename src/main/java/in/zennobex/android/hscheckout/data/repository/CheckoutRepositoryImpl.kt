/*
 * Wraps each checkout-related network call in a uniform Result, so callers never receive a raw
 * response or a thrown exception. Every method follows the same steps. It calls an injected
 * service and returns Result.Success with the body on a 2xx reply. Otherwise it builds
 * Result.Error from the parsed error body, the HTTP status message or a fixed fallback text. Only
 * fetchCheckoutSummary goes through customerInfoService; all other calls go through apiService.
 * The class holds no state beyond its three injected collaborators.
 */
package `in`.zennobex.android.hscheckout.data.repository

import `in`.zennobex.android.hscheckout.data.model.BuyNowResponse
import `in`.zennobex.android.hscheckout.data.model.PaymentStatusResponse
import `in`.zennobex.android.hscheckout.data.model.Result
import `in`.zennobex.android.hscheckout.data.remote.CheckoutService
import `in`.zennobex.android.hscheckout.data.remote.CustomerInfoService
import `in`.zennobex.android.hscheckout.domain.model.CheckoutResponse
import `in`.zennobex.android.hscheckout.domain.model.InitDortaRixRequest
import `in`.zennobex.android.hscheckout.domain.model.InitDortaRixResponse
import `in`.zennobex.android.hscheckout.domain.model.MarkOrderFailRequest
import `in`.zennobex.android.hscheckout.domain.model.OrderConfirmationResponse
import `in`.zennobex.android.hscheckout.domain.model.PlaceOrderRequest
import `in`.zennobex.android.hscheckout.domain.model.PlaceOrderResponse
import `in`.zennobex.android.hscheckout.domain.repository.CheckoutRepository
import `in`.zennobex.android.remote.config.ErrorBodyParser

internal class CheckoutRepositoryImpl(
    private val apiService: CheckoutService,
    private val customerInfoService: CustomerInfoService,
    private val errorParser: ErrorBodyParser
) : CheckoutRepository {
    override suspend fun fetchOrder(id: Long): Result<PaymentStatusResponse> {
        return try {
            val response = apiService.checkOrderStatus(id)
            if (response.isSuccessful) {
                // The return inside let exits the whole function with Success. Only when body() is
                // null does the elvis produce an Error carrying the HTTP status message, which
                // becomes the value of the if and of the try. A 2xx reply with no body, such as a
                // 204, is therefore reported as an error.
                response.body()?.let {
                    return Result.Success(it)
                } ?: Result.Error(response.message())
            } else {
                // For a non-2xx reply, such as a 404, the error body goes to errorParser; when it
                // yields null, the caller gets the fixed fallback text instead.
                return Result.Error(
                    errorParser.parseError(response.errorBody())
                        ?: "Uh-oh! Something went wrong."
                )
            }
        } catch (ex: Exception) {
            // Any Exception from the call or from reading the response, such as a network failure,
            // becomes an Error with the exception's message, or the fixed text when that message
            // is null.
            Result.Error(ex.message ?: "Uh-oh! Something went wrong.")
        }
    }

    /**
     * Maps the reply exactly as fetchOrder does, but queries customerInfoService rather than
     * apiService.
     */
    override suspend fun fetchCheckoutSummary(id: Long): Result<OrderConfirmationResponse> {
        return try {
            val response = customerInfoService.getOrderConfirmation(id)
            if (response.isSuccessful) {
                response.body()?.let {
                    return Result.Success(it)
                } ?: Result.Error(response.message())
            } else {
                return Result.Error(
                    errorParser.parseError(response.errorBody())
                        ?: "Uh-oh! Something went wrong."
                )
            }
        } catch (ex: Exception) {
            Result.Error(ex.message ?: "Uh-oh! Something went wrong.")
        }
    }

    /**
     * Sends the request to initDortaRixSession and maps the reply with the same success,
     * error-body and exception rules as fetchOrder.
     */
    override suspend fun createCart(request: InitDortaRixRequest): Result<InitDortaRixResponse> {
        return try {
            val response = apiService.initDortaRixSession(request)
            if (response.isSuccessful) {
                response.body()?.let {
                    return Result.Success(it)
                } ?: Result.Error(response.message())
            } else {
                return Result.Error(
                    errorParser.parseError(response.errorBody())
                        ?: "Uh-oh! Something went wrong."
                )
            }
        } catch (ex: Exception) {
            Result.Error(ex.message ?: "Uh-oh! Something went wrong.")
        }
    }

    /**
     * Success wraps whatever body the service returns, typed only as Any, so callers get no typed
     * fields; a 2xx reply with no body is still an Error.
     */
    override suspend fun markOrderFail(request: MarkOrderFailRequest): Result<Any> {
        return try {
            val response = apiService.markOrderFail(request)
            if (response.isSuccessful) {
                response.body()?.let {
                    return Result.Success(it)
                } ?: Result.Error(response.message())
            } else {
                return Result.Error(
                    errorParser.parseError(response.errorBody())
                        ?: "Uh-oh! Something went wrong."
                )
            }
        } catch (ex: Exception) {
            Result.Error(ex.message ?: "Uh-oh! Something went wrong.")
        }
    }

    override suspend fun placeOrder(request: PlaceOrderRequest): Result<PlaceOrderResponse> {
        return try {
            val response = apiService.placeOrder(request)
            if (response.isSuccessful) {
                response.body()?.let {
                    return Result.Success(it)
                } ?: Result.Error(response.message())
            } else {
                return Result.Error(
                    errorParser.parseError(response.errorBody())
                        ?: "Uh-oh! Something went wrong."
                )
            }
        } catch (ex: Exception) {
            Result.Error(ex.message ?: "Uh-oh! Something went wrong.")
        }
    }

    /**
     * The map is passed to the service unchanged, with no checks on its keys or values here; only
     * a non-null CheckoutResponse body counts as success.
     */
    override suspend fun shopFloCheckout(map: Map<String, Any>): Result<CheckoutResponse> {
        return try {
            val response = apiService.shopFloCheckout(map)
            if (response.isSuccessful) {
                response.body()?.let {
                    return Result.Success(it)
                } ?: Result.Error(response.message())
            } else {
                return Result.Error(
                    errorParser.parseError(response.errorBody())
                        ?: "Uh-oh! Something went wrong."
                )
            }
        } catch (ex: Exception) {
            Result.Error(ex.message ?: "Uh-oh! Something went wrong.")
        }
    }

    /**
     * Unlike shopFloCheckout, the map values must be strings, and a successful reply is read as a
     * BuyNowResponse.
     */
    override suspend fun shopFloCheckoutDone(map: Map<String, String>): Result<BuyNowResponse> {
        return try {
            val response = apiService.shopFloCheckoutDone(map)
            if (response.isSuccessful) {
                response.body()?.let {
                    return Result.Success(it)
                } ?: Result.Error(response.message())
            } else {
                return Result.Error(
                    errorParser.parseError(response.errorBody())
                        ?: "Uh-oh! Something went wrong."
                )
            }
        } catch (ex: Exception) {
            Result.Error(ex.message ?: "Uh-oh! Something went wrong.")
        }
    }
}
