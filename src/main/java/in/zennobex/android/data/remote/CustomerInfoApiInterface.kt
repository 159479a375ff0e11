/*
 * Declares the Retrofit endpoints for customer addresses, logout, account mobile lookup, OTP
 * signup, login and account deletion, and delivery pincode checks. Each method is a suspend call
 * that returns the raw Retrofit Response, so callers must check the HTTP status and body
 * themselves. Request bodies, where present, are flat string maps.
 */
package `in`.zennobex.android.data.remote

import `in`.zennobex.android.api.response.AccountMobileResponse
import `in`.zennobex.android.api.response.ActionResponse
import `in`.zennobex.android.api.response.AddressResponse
import `in`.zennobex.android.api.response.CheckPinCodeResponse
import `in`.zennobex.android.api.response.LoginResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface CustomerInfoApiInterface {

    @GET("customer/addresses")
    suspend fun getAllAddresses(): Response<AddressResponse>

    @PUT("customer/addresses/{addressId}")
    suspend fun updateAddress(
        @Path("addressId") addressId: String,
        @Body params: Map<String, String>
    ): Response<AddressResponse>

    @POST("customer/addresses")
    suspend fun saveNewAddress(@Body params: Map<String, String>): Response<AddressResponse>

    /**
     * Posts to a delivery path instead of the customer address path, but uses the same map body
     * and AddressResponse as saveNewAddress.
     */
    @POST("delivery/address")
    suspend fun saveNewAddressCart(@Body params: Map<String, String>): Response<AddressResponse>


    @DELETE("customer/addresses/{addressId}")
    suspend fun deleteAddress(
        @Path("addressId") addressId: String?
    ): Response<AddressResponse>

    @GET("customer/logout")
    suspend fun logout(): Response<ActionResponse>

    @POST("v1/customer/mobile")
    suspend fun getAccountMobile(@Body params: Map<String, String>): Response<AccountMobileResponse>

    @PUT("delivery/selectAddress/{addressId}")
    suspend fun selectAddress(
        @Path("addressId") addressId: String
    ): Response<AddressResponse>

    @POST("customer/signup/send/otp")
    suspend fun register(@Body params: Map<String, String>): Response<LoginResponse>

    @POST("customer/validate-sendotp")
    suspend fun sendOTP(@Body params: Map<String, String>): Response<LoginResponse>

    @POST("customer/verifyotp-delegate")
    suspend fun verifyOtp(@Body params: Map<String, String>): Response<LoginResponse>

    @POST("customer/verifyotp-delete")
    suspend fun verifyDeleteAccount(@Body params: Map<String, String>): Response<ActionResponse>

    @POST
    suspend fun otpPathUriFlow(
        @Url url: String,
        @Body params: Map<String, String>
    ): Response<LoginResponse>

    @GET("delivery/pincode/check-more/v2/{pincode}")
    suspend fun checkPinCode(@Path("pincode") pinCode: String): Response<CheckPinCodeResponse>

    /**
     * Unlike checkPinCode, this calls the plain v2 path and adds each map entry as a query
     * parameter.
     */
    @GET("delivery/pincode/v2/{pincode}")
    suspend fun checkPinCodeExchange(
        @Path("pincode") pinCode: String,
        @QueryMap params: Map<String, String>
    ): Response<CheckPinCodeResponse>
}
