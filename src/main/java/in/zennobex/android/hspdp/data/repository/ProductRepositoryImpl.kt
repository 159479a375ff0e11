/*
 * Turns each product-related call on ProductApiInterface into a UiResult: add to cart, buy now,
 * recommendations, door ways, product detail, promos, recently viewed products and pin code
 * checks. Every method follows the same path. It calls the API and reads the body as Any?. On a
 * successful status with a body, it picks the message source by the body's runtime type, then
 * casts the body to the method's result type. The six read methods also pass the body through Gson
 * toJson/fromJson, and for the two DTO-backed calls that pass is what turns the DTO into the
 * domain model. Failed or bodiless responses are read as ActionResult JSON for a message, and any
 * exception becomes ConnectionError for an unresolved host or OtherError otherwise; the class
 * holds no state beyond the injected API service, so calls need no particular order.
 */
package `in`.zennobex.android.hspdp.data.repository

import com.google.gson.Gson
import `in`.zennobex.android.common.model.carousel.Carousel
import `in`.zennobex.android.components.base.ActionResult
import `in`.zennobex.android.components.base.BaseRepository
import `in`.zennobex.android.components.base.NetworkError
import `in`.zennobex.android.components.base.UiResult
import `in`.zennobex.android.domain.response.base.BaseResponse
import `in`.zennobex.android.hspdp.data.model.AddToCartResponse
import `in`.zennobex.android.hspdp.data.model.PinCodeCheckDTO
import `in`.zennobex.android.hspdp.data.model.productdetail.ProductDetailDto
import `in`.zennobex.android.hspdp.data.remote.ProductApiInterface
import `in`.zennobex.android.hspdp.domain.model.PinCodeCheck
import `in`.zennobex.android.hspdp.domain.model.doorways.DoorWays
import `in`.zennobex.android.hspdp.domain.model.productdetail.ProductDetail
import `in`.zennobex.android.hspdp.domain.model.promo.Promos
import `in`.zennobex.android.hspdp.domain.model.recommendation.Recommendation
import java.net.UnknownHostException

/**
 * Implements ProductRepository on top of BaseRepository. In every method the call, the parsing and
 * the casts sit inside one try block, so an exception from any of them comes back as a
 * UiResult.Error instead of being thrown to the caller.
 */
class ProductRepositoryImpl(
    private val apiService: ProductApiInterface
) : BaseRepository(), ProductRepository {
    /**
     * Sends the given params to the add-to-cart endpoint. On success it returns the body itself
     * cast to AddToCartResponse, with no Gson copy, unlike the read methods further down.
     */
    override suspend fun addToCart(params: Map<String, String>): UiResult<AddToCartResponse?> {
        return try {
            val response = apiService.addToCart(params)
            // Typing the body as Any? lets the when below test it against ActionResult and
            // BaseResponse whatever type the API method declares.
            val responseBody: Any? = response.body()
            // Both checks matter. A 2xx with a null body falls to the error branch, where
            // Retrofit's errorBody() is null for a successful response, so the result is ApiError
            // carrying the status reason phrase, for example "OK" for a 200.
            if (response.isSuccessful && responseBody != null) {
                // ActionResult is tested first, so a body that is both an ActionResult and a
                // BaseResponse takes the ActionResult branch and its isSuccess() check.
                when (responseBody) {
                    is ActionResult<*> -> {
                        val message = responseBody.message
                        // isSuccess() lets the server report failure inside a 2xx response. That
                        // case becomes ApiError with the server's message rather than Success.
                        if (responseBody.isSuccess()) {
                            // The cast throws ClassCastException if the body is not an
                            // AddToCartResponse, and the catch below turns that into OtherError.
                            UiResult.Success(responseBody as AddToCartResponse, message)
                        } else {
                            UiResult.Error(NetworkError.ApiError, message)
                        }
                    }

                    is BaseResponse -> {
                        // No success flag is checked for a BaseResponse body, so it is always
                        // reported as Success with its own message.
                        UiResult.Success(responseBody as AddToCartResponse, responseBody.message)
                    }

                    else -> {
                        // A body of any other type offers no message field here, so Success
                        // carries null.
                        UiResult.Success(responseBody as AddToCartResponse, null)
                    }
                }
            } else {
                // For a non-2xx status, the error body is parsed as ActionResult only to read its
                // message. A null error body string makes Gson return null, while malformed JSON
                // throws, which the catch reports as OtherError.
                val errorResponse = gson.fromJson(
                    response.errorBody()?.string(),
                    ActionResult::class.java
                )
                val errorMessage = errorResponse?.message
                // Example: an error body of {"message":"Out of stock"} gives ApiError with "Out of
                // stock". A missing or empty message falls back to response.message(), for example
                // "Bad Request" for a 400.
                UiResult.Error(
                    NetworkError.ApiError,
                    if (errorMessage.isNullOrEmpty()) response.message() else errorMessage
                )
            }
        } catch (e: Exception) {
            // Only UnknownHostException, raised when the host name cannot be resolved, maps to
            // ConnectionError. Timeouts and other IO exceptions land in OtherError.
            if (e is UnknownHostException) {
                UiResult.Error(NetworkError.ConnectionError(e), e.message)
            } else {
                // e.message can be null, so the Error message may be null here.
                UiResult.Error(NetworkError.OtherError(e), e.message)
            }
        }
    }

    /**
     * Same flow as addToCart against the buy-now endpoint. It returns the body cast to
     * AddToCartResponse directly, without a Gson copy.
     */
    override suspend fun buyNow(params: Map<String, String>): UiResult<AddToCartResponse?> {
        return try {
            val response = apiService.buyNow(params)
            val responseBody: Any? = response.body()
            if (response.isSuccessful && responseBody != null) {
                when (responseBody) {
                    is ActionResult<*> -> {
                        val message = responseBody.message
                        // A false isSuccess() means the server rejected the request despite a 2xx
                        // status, and the caller gets ApiError with the server's message.
                        if (responseBody.isSuccess()) {
                            UiResult.Success(responseBody as AddToCartResponse, message)
                        } else {
                            UiResult.Error(NetworkError.ApiError, message)
                        }
                    }

                    is BaseResponse -> {
                        UiResult.Success(responseBody as AddToCartResponse, responseBody.message)
                    }

                    else -> {
                        UiResult.Success(responseBody as AddToCartResponse, null)
                    }
                }
            } else {
                // Error handling matches addToCart: the message comes from the ActionResult-shaped
                // error body, falling back to the HTTP reason phrase.
                val errorResponse = gson.fromJson(
                    response.errorBody()?.string(),
                    ActionResult::class.java
                )
                val errorMessage = errorResponse?.message
                UiResult.Error(
                    NetworkError.ApiError,
                    if (errorMessage.isNullOrEmpty()) response.message() else errorMessage
                )
            }
        } catch (e: Exception) {
            if (e is UnknownHostException) {
                UiResult.Error(NetworkError.ConnectionError(e), e.message)
            } else {
                UiResult.Error(NetworkError.OtherError(e), e.message)
            }
        }
    }

    /**
     * Fetches recommendations for a product, forwarding params unchanged. The product id arrives
     * as a String but must be numeric, because the API method takes an Int.
     */
    override suspend fun getProductRecommendations(
        productId: String,
        params: Map<String, String>
    ): UiResult<Recommendation?> {
        return try {
            // toInt() throws NumberFormatException for ids such as "12a" or "3000000000" (beyond
            // Int range). Because it runs inside try, that returns OtherError before any request
            // is sent.
            val response = apiService.getProductRecommendations(productId.toInt(), params)
            val responseBody: Any? = response.body()
            if (response.isSuccessful && responseBody != null) {
                // The body is mapped onto the domain model through a JSON round trip
                when (responseBody) {
                    is ActionResult<*> -> {
                        val message = responseBody.message
                        if (responseBody.isSuccess()) {
                            // The cast and the fromJson target are the same class, so the result
                            // is a new Recommendation rebuilt from the body's JSON rather than the
                            // body object itself. A fresh Gson is created for each conversion.
                            UiResult.Success(
                                Gson().let { converter ->
                                    converter.fromJson(
                                        converter.toJson(
                                            responseBody as Recommendation
                                        ), Recommendation::class.java
                                    )
                                },
                                message
                            )
                        } else {
                            UiResult.Error(NetworkError.ApiError, message)
                        }
                    }

                    is BaseResponse -> {
                        // A BaseResponse body is converted without any success check, the same as
                        // the ActionResult branch would do when isSuccess() is true.
                        UiResult.Success(
                            Gson().let { converter ->
                                converter.fromJson(
                                    converter.toJson(
                                        responseBody as Recommendation
                                    ), Recommendation::class.java
                                )
                            },
                            responseBody.message
                        )
                    }

                    else -> {
                        UiResult.Success(
                            Gson().let { converter ->
                                converter.fromJson(
                                    converter.toJson(
                                        responseBody as Recommendation
                                    ), Recommendation::class.java
                                )
                            },
                            null
                        )
                    }
                }
            } else {
                val errorResponse = gson.fromJson(
                    response.errorBody()?.string(),
                    ActionResult::class.java
                )
                val errorMessage = errorResponse?.message
                // An HTTP failure and a server-side failure flag inside a 2xx body both surface as
                // NetworkError.ApiError; only the message tells them apart.
                UiResult.Error(
                    NetworkError.ApiError,
                    if (errorMessage.isNullOrEmpty()) response.message() else errorMessage
                )
            }
        } catch (e: Exception) {
            if (e is UnknownHostException) {
                UiResult.Error(NetworkError.ConnectionError(e), e.message)
            } else {
                UiResult.Error(NetworkError.OtherError(e), e.message)
            }
        }
    }

    /**
     * Loads DoorWays for a pin code and product, returning a copy of the body made through Gson.
     */
    override suspend fun getDoorWays(pinCode: String, productId: String): UiResult<DoorWays?> {
        return try {
            // Argument order differs between methods: this call passes pinCode first, while
            // verifyPinCode passes productId first.
            val response = apiService.getDoorWays(pinCode, productId)
            val responseBody: Any? = response.body()
            if (response.isSuccessful && responseBody != null) {
                // The body is mapped onto the domain model through a JSON round trip
                when (responseBody) {
                    is ActionResult<*> -> {
                        val message = responseBody.message
                        if (responseBody.isSuccess()) {
                            // Fields are copied by their JSON names, so anything the body
                            // serialises that DoorWays does not declare is dropped from the
                            // result.
                            UiResult.Success(
                                Gson().let { converter ->
                                    converter.fromJson(
                                        converter.toJson(
                                            responseBody as DoorWays
                                        ), DoorWays::class.java
                                    )
                                },
                                message
                            )
                        } else {
                            UiResult.Error(NetworkError.ApiError, message)
                        }
                    }

                    is BaseResponse -> {
                        UiResult.Success(
                            Gson().let { converter ->
                                converter.fromJson(
                                    converter.toJson(
                                        responseBody as DoorWays
                                    ), DoorWays::class.java
                                )
                            },
                            responseBody.message
                        )
                    }

                    else -> {
                        UiResult.Success(
                            Gson().let { converter ->
                                converter.fromJson(
                                    converter.toJson(
                                        responseBody as DoorWays
                                    ), DoorWays::class.java
                                )
                            },
                            null
                        )
                    }
                }
            } else {
                // The error body is read once through string() and handed straight to Gson;
                // nothing else reads it afterwards.
                val errorResponse = gson.fromJson(
                    response.errorBody()?.string(),
                    ActionResult::class.java
                )
                val errorMessage = errorResponse?.message
                UiResult.Error(
                    NetworkError.ApiError,
                    if (errorMessage.isNullOrEmpty()) response.message() else errorMessage
                )
            }
        } catch (e: Exception) {
            if (e is UnknownHostException) {
                UiResult.Error(NetworkError.ConnectionError(e), e.message)
            } else {
                UiResult.Error(NetworkError.OtherError(e), e.message)
            }
        }
    }

    /**
     * Loads the product detail. This method and verifyPinCode are the only ones whose body type
     * differs from the result type: the body must be a ProductDetailDto, and the JSON pass fills a
     * ProductDetail from it.
     */
    override suspend fun getProductDetail(productId: String): UiResult<ProductDetail?> {
        return try {
            val response = apiService.getProductDetail(productId)
            val responseBody: Any? = response.body()
            if (response.isSuccessful && responseBody != null) {
                // The DTO is mapped onto the domain model through a JSON round trip
                when (responseBody) {
                    is ActionResult<*> -> {
                        val message = responseBody.message
                        if (responseBody.isSuccess()) {
                            // DTO and domain fields pair up by their serialised names, so renaming
                            // a field on either class without matching JSON names leaves the
                            // ProductDetail field unfilled.
                            UiResult.Success(
                                Gson().let { converter ->
                                    converter.fromJson(
                                        converter.toJson(
                                            responseBody as ProductDetailDto
                                        ), ProductDetail::class.java
                                    )
                                },
                                message
                            )
                        } else {
                            UiResult.Error(NetworkError.ApiError, message)
                        }
                    }

                    is BaseResponse -> {
                        // If the body is not a ProductDetailDto, the cast fails before any JSON is
                        // written, and the catch returns OtherError.
                        UiResult.Success(
                            Gson().let { converter ->
                                converter.fromJson(
                                    converter.toJson(
                                        responseBody as ProductDetailDto
                                    ), ProductDetail::class.java
                                )
                            },
                            responseBody.message
                        )
                    }

                    else -> {
                        UiResult.Success(
                            Gson().let { converter ->
                                converter.fromJson(
                                    converter.toJson(
                                        responseBody as ProductDetailDto
                                    ), ProductDetail::class.java
                                )
                            },
                            null
                        )
                    }
                }
            } else {
                val errorResponse = gson.fromJson(
                    response.errorBody()?.string(),
                    ActionResult::class.java
                )
                val errorMessage = errorResponse?.message
                // As in the other methods, an empty error message counts the same as a missing one
                // and falls back to the reason phrase.
                UiResult.Error(
                    NetworkError.ApiError,
                    if (errorMessage.isNullOrEmpty()) response.message() else errorMessage
                )
            }
        } catch (e: Exception) {
            if (e is UnknownHostException) {
                UiResult.Error(NetworkError.ConnectionError(e), e.message)
            } else {
                UiResult.Error(NetworkError.OtherError(e), e.message)
            }
        }
    }

    /**
     * Loads promotions for a product. The id is passed as a String without conversion, unlike
     * getProductRecommendations, which requires a numeric id.
     */
    override suspend fun getProductPromos(productId: String): UiResult<Promos?> {
        return try {
            val response = apiService.getProductPromos(productId)
            val responseBody: Any? = response.body()
            if (response.isSuccessful && responseBody != null) {
                // The body is mapped onto the domain model through a JSON round trip
                when (responseBody) {
                    is ActionResult<*> -> {
                        val message = responseBody.message
                        if (responseBody.isSuccess()) {
                            // The body is re-created as a new Promos through Gson, so later
                            // changes to the returned object do not touch the instance the API
                            // layer produced.
                            UiResult.Success(
                                Gson().let { converter ->
                                    converter.fromJson(
                                        converter.toJson(
                                            responseBody as Promos
                                        ), Promos::class.java
                                    )
                                },
                                message
                            )
                        } else {
                            UiResult.Error(NetworkError.ApiError, message)
                        }
                    }

                    is BaseResponse -> {
                        UiResult.Success(
                            Gson().let { converter ->
                                converter.fromJson(
                                    converter.toJson(
                                        responseBody as Promos
                                    ), Promos::class.java
                                )
                            },
                            responseBody.message
                        )
                    }

                    else -> {
                        // A body of an unrecognised type still becomes Success, with a null
                        // message.
                        UiResult.Success(
                            Gson().let { converter ->
                                converter.fromJson(
                                    converter.toJson(
                                        responseBody as Promos
                                    ), Promos::class.java
                                )
                            },
                            null
                        )
                    }
                }
            } else {
                val errorResponse = gson.fromJson(
                    response.errorBody()?.string(),
                    ActionResult::class.java
                )
                val errorMessage = errorResponse?.message
                UiResult.Error(
                    NetworkError.ApiError,
                    if (errorMessage.isNullOrEmpty()) response.message() else errorMessage
                )
            }
        } catch (e: Exception) {
            if (e is UnknownHostException) {
                // Connection failures are told apart from other exceptions only by the
                // UnknownHostException type check.
                UiResult.Error(NetworkError.ConnectionError(e), e.message)
            } else {
                UiResult.Error(NetworkError.OtherError(e), e.message)
            }
        }
    }

    /**
     * Loads a Carousel of recently viewed products, passing maxId to the API unchanged. The result
     * uses the Carousel model from the common package instead of an hspdp domain type.
     */
    override suspend fun getRecentlyViewedProducts(maxId: String): UiResult<Carousel?> {
        return try {
            val response = apiService.getRecentlyViewedProducts(maxId)
            val responseBody: Any? = response.body()
            if (response.isSuccessful && responseBody != null) {
                // The body is mapped onto the domain model through a JSON round trip
                when (responseBody) {
                    is ActionResult<*> -> {
                        val message = responseBody.message
                        if (responseBody.isSuccess()) {
                            // A successful ActionResult keeps its message alongside the copied
                            // Carousel, which the caller can show with the data.
                            UiResult.Success(
                                Gson().let { converter ->
                                    converter.fromJson(
                                        converter.toJson(
                                            responseBody as Carousel
                                        ), Carousel::class.java
                                    )
                                },
                                message
                            )
                        } else {
                            UiResult.Error(NetworkError.ApiError, message)
                        }
                    }

                    is BaseResponse -> {
                        UiResult.Success(
                            Gson().let { converter ->
                                converter.fromJson(
                                    converter.toJson(
                                        responseBody as Carousel
                                    ), Carousel::class.java
                                )
                            },
                            responseBody.message
                        )
                    }

                    else -> {
                        UiResult.Success(
                            Gson().let { converter ->
                                converter.fromJson(
                                    converter.toJson(
                                        responseBody as Carousel
                                    ), Carousel::class.java
                                )
                            },
                            null
                        )
                    }
                }
            } else {
                val errorResponse = gson.fromJson(
                    response.errorBody()?.string(),
                    ActionResult::class.java
                )
                val errorMessage = errorResponse?.message
                // With an empty or unparseable message, the HTTP reason phrase is used. Under
                // HTTP/2 that phrase is empty, so the Error message can end up blank.
                UiResult.Error(
                    NetworkError.ApiError,
                    if (errorMessage.isNullOrEmpty()) response.message() else errorMessage
                )
            }
        } catch (e: Exception) {
            if (e is UnknownHostException) {
                UiResult.Error(NetworkError.ConnectionError(e), e.message)
            } else {
                UiResult.Error(NetworkError.OtherError(e), e.message)
            }
        }
    }

    /**
     * Checks a pin code for a product. The body must be a PinCodeCheckDTO, and it is converted
     * into the PinCodeCheck domain model by the JSON pass.
     */
    override suspend fun verifyPinCode(productId: String, pinCode: String): UiResult<PinCodeCheck?> {
        return try {
            val response = apiService.verifyPinCode(productId, pinCode)
            val responseBody: Any? = response.body()
            if (response.isSuccessful && responseBody != null) {
                // The DTO is mapped onto the domain model through a JSON round trip
                when (responseBody) {
                    is ActionResult<*> -> {
                        val message = responseBody.message
                        // A false isSuccess() yields ApiError with the server's message, the same
                        // NetworkError kind used for non-2xx statuses.
                        if (responseBody.isSuccess()) {
                            UiResult.Success(
                                Gson().let { converter ->
                                    converter.fromJson(
                                        converter.toJson(
                                            responseBody as PinCodeCheckDTO
                                        ), PinCodeCheck::class.java
                                    )
                                },
                                message
                            )
                        } else {
                            UiResult.Error(NetworkError.ApiError, message)
                        }
                    }

                    is BaseResponse -> {
                        // The BaseResponse message is taken from the original body, not from the
                        // converted PinCodeCheck.
                        UiResult.Success(
                            Gson().let { converter ->
                                converter.fromJson(
                                    converter.toJson(
                                        responseBody as PinCodeCheckDTO
                                    ), PinCodeCheck::class.java
                                )
                            },
                            responseBody.message
                        )
                    }

                    else -> {
                        UiResult.Success(
                            Gson().let { converter ->
                                converter.fromJson(
                                    converter.toJson(
                                        responseBody as PinCodeCheckDTO
                                    ), PinCodeCheck::class.java
                                )
                            },
                            null
                        )
                    }
                }
            } else {
                // Malformed error JSON throws here rather than returning null, so that case
                // reaches the catch as OtherError instead of producing ApiError.
                val errorResponse = gson.fromJson(
                    response.errorBody()?.string(),
                    ActionResult::class.java
                )
                val errorMessage = errorResponse?.message
                UiResult.Error(
                    NetworkError.ApiError,
                    if (errorMessage.isNullOrEmpty()) response.message() else errorMessage
                )
            }
        } catch (e: Exception) {
            // This catch covers the API call, the cast to PinCodeCheckDTO and the Gson conversion
            // alike.
            if (e is UnknownHostException) {
                UiResult.Error(NetworkError.ConnectionError(e), e.message)
            } else {
                UiResult.Error(NetworkError.OtherError(e), e.message)
            }
        }
    }
}
