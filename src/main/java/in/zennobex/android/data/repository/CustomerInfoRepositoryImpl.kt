/*
 * Implements AccountRepository by routing every endpoint through one private networkCall. That
 * function runs the Retrofit call and turns either the Response or the thrown exception into a
 * UiResult. The overrides add nothing of their own: parameters go to CustomerInfoApiInterface
 * unchanged, and each result type is inferred from the call. The gson used for error bodies comes
 * from BaseRepository.
 */
package `in`.zennobex.android.data.repository

import `in`.zennobex.android.api.response.AccountMobileResponse
import `in`.zennobex.android.api.response.ActionResponse
import `in`.zennobex.android.api.response.AddressResponse
import `in`.zennobex.android.api.response.CheckPinCodeResponse
import `in`.zennobex.android.api.response.LoginResponse
import `in`.zennobex.android.components.base.ActionResult
import `in`.zennobex.android.components.base.BaseRepository
import `in`.zennobex.android.components.base.NetworkError
import `in`.zennobex.android.components.base.UiResult
import `in`.zennobex.android.data.remote.CustomerInfoApiInterface
import `in`.zennobex.android.domain.repository.AccountRepository
import `in`.zennobex.android.domain.response.base.BaseResponse
import retrofit2.Response
import java.net.UnknownHostException

/**
 * The account and address calls of the customer-info API, each answered as a UiResult the same
 * way the other repositories do.
 */
class CustomerInfoRepositoryImpl(
    private val apiService: CustomerInfoApiInterface
) : BaseRepository(), AccountRepository {

    override suspend fun sendOTP(params: Map<String, String>) = networkCall { apiService.sendOTP(params) }

    override suspend fun verifyOtp(params: Map<String, String>) = networkCall { apiService.verifyOtp(params) }

    override suspend fun register(params: Map<String, String>) = networkCall { apiService.register(params) }

    override suspend fun verifyDeleteAccount(params: Map<String, String>) =
        networkCall { apiService.verifyDeleteAccount(params) }

    override suspend fun getAccountMobile(params: Map<String, String>) =
        networkCall { apiService.getAccountMobile(params) }

    override suspend fun logout() = networkCall { apiService.logout() }

    override suspend fun otpPathUriFlow(path: String, params: Map<String, String>) =
        networkCall { apiService.otpPathUriFlow(path, params) }

    override suspend fun checkPinCode(pinCode: String) = networkCall { apiService.checkPinCode(pinCode) }

    override suspend fun checkPinCodeExchange(pinCode: String, params: Map<String, String>) =
        networkCall { apiService.checkPinCodeExchange(pinCode, params) }

    override suspend fun getAllAddresses() = networkCall { apiService.getAllAddresses() }

    override suspend fun saveNewAddress(addressDetails: Map<String, String>) =
        networkCall { apiService.saveNewAddress(addressDetails) }

    override suspend fun saveNewAddressCart(addressDetails: Map<String, String>) =
        networkCall { apiService.saveNewAddressCart(addressDetails) }

    override suspend fun updateAddress(addressId: String, updateDetails: Map<String, String>) =
        networkCall { apiService.updateAddress(addressId, updateDetails) }

    /**
     * A null addressId is passed to the API as it is.
     */
    override suspend fun deleteAddress(addressId: String?) = networkCall { apiService.deleteAddress(addressId) }

    override suspend fun selectAddress(id: String) = networkCall { apiService.selectAddress(id) }

    /**
     * A 2xx body is a success unless it is an ActionResult whose action is not "success"; an error
     * body's message (or the HTTP message) makes an ApiError; a failed lookup of the host is a
     * ConnectionError, any other exception an OtherError.
     */
    private inline fun <T> networkCall(call: () -> Response<T>): UiResult<T> {
        try {
            val response = call()
            val body = response.body()
            // A 2xx response with no body falls through to the error branch. Retrofit gives no
            // error body for a success and Gson returns null for null JSON, so the result is an
            // ApiError carrying the HTTP message, such as that of a 204.
            if (response.isSuccessful && body != null) {
                if (body is ActionResult<*>) {
                    if (body.isSuccess()) {
                        return UiResult.Success(body, body.message)
                    }
                    // An ActionResult that is not a success becomes an ApiError, even with a 2xx
                    // status.
                    return UiResult.Error(NetworkError.ApiError, body.message)
                }
                // Other bodies carry a message only when they are a BaseResponse.
                return UiResult.Success(body, if (body is BaseResponse) body.message else null)
            }
            val errorJson = response.errorBody()?.string()
            // runCatching turns malformed JSON into a null error, and the safe cast drops anything
            // else, so both cases fall back to the HTTP message.
            val error = runCatching { gson.fromJson(errorJson, ActionResult::class.java) as? ActionResult<*> }.getOrNull()
            // An empty message also falls back: a 400 with message "" gives the status line's
            // text, such as Bad Request.
            val errorMessage = if (!error?.message.isNullOrEmpty()) error?.message else response.message()
            return UiResult.Error(NetworkError.ApiError, errorMessage)
        } catch (e: Exception) {
            // Only an unknown host counts as a connection error; a timeout or a refused connection
            // becomes OtherError.
            return if (e is UnknownHostException) {
                UiResult.Error(NetworkError.ConnectionError(e), e.message)
            } else {
                UiResult.Error(NetworkError.OtherError(e), e.message)
            }
        }
    }
}
