package in.zennobex.android.api.rest;

import in.zennobex.android.api.model.RefundRequest;
import in.zennobex.android.api.model.VerifyUPIRequest;
import in.zennobex.android.api.response.AccountDeleteWebLink;
import in.zennobex.android.api.response.AccountMobileResponse;
import in.zennobex.android.api.response.ActionResponse;
import in.zennobex.android.api.response.AddressResponse;
import in.zennobex.android.api.response.CheckPinCodeResponse;
import in.zennobex.android.api.response.DeliveryAddressResponse;
import in.zennobex.android.api.response.GCAddressResponse;
import in.zennobex.android.api.response.LoginResponse;
import in.zennobex.android.api.response.MyAccountResponse;
import in.zennobex.android.api.response.OrderConfirmationResponse;
import in.zennobex.android.api.response.ProfileImageResponse;
import in.zennobex.android.api.response.SaveAddressResponse;
import in.zennobex.android.api.response.VerifyUPIIDResponse;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * Retrofit API for customer identity, account, addresses and delivery. It covers OTP send and
 * verify, signup, auto, Facebook and password login, profile info, address book CRUD, pincode
 * checks, delivery address selection and saving, order confirmation, device registration, logout,
 * guest data removal and account deletion. Most writes send a Map as the JSON body and most calls
 * return a Retrofit Call. getCustomerInfoSingle hits the same endpoint as getCustomerInfo but
 * returns an RxJava Single, which works only if the Retrofit instance has an RxJava call adapter
 * registered. Address ids are Strings in the path, while order ids are longs.
 */
public interface CustomerInfoApi {

    @POST("customer/validate-sendotp")
    Call<LoginResponse> sendOTP(@Body Map<String, Object> parameters);

    @POST("customer/verifyotp-delegate")
    Call<LoginResponse> verifyOTP(@Body Map<String, Object> parameters);

    @POST("customer/signup/send/otp")
    Call<LoginResponse> signUp(@Body Map<String, Object> parameters);

    @POST("customer/login/auto")
    Call<LoginResponse> autoLogin(@Body Map<String, Object> parameters);

    @POST("facebook/login/v2")
    Call<LoginResponse> facebookLogin(@Body Map<String, Object> parameters);

    @POST("customer/login/v2")
    Call<LoginResponse> signWithPassword(@Body Map<String, Object> parameters);

    @GET("customer/v2/info")
    Call<LoginResponse> getCustomerInfo();

    /**
     * Same endpoint as getCustomerInfo; a Single emits the parsed response or an error once, and
     * the request runs on subscription.
     */
    @GET("customer/v2/info")
    Single<LoginResponse> getCustomerInfoSingle();

    @GET("customer/addresses")
    Call<AddressResponse> getAddresses();

    @POST("v1/customer/mobile")
    Call<AccountMobileResponse> accountMobile(@Body Map<String, Object> parameters);

    /**
     * The whole target path comes from the caller; encoded = true inserts it as given, so slashes
     * create multiple segments, and the caller must supply any escaping.
     */
    @POST("{pathUri}")
    Call<LoginResponse> sendPathOTP(@Path(value = "pathUri", encoded = true) String pathUrl, @Body Map<String, Object> parameters);

    @POST("customer/addresses")
    Call<AddressResponse> saveNewAddress(@Body Map<String, Object> parameters);

    @DELETE("customer/addresses/{addressId}")
    Call<AddressResponse> deleteAddress(@Path("addressId") String addressId);

    @PUT("customer/addresses/{addressId}")
    Call<AddressResponse> updateAddress(@Path("addressId") String addressId, @Body Map<String, Object> parameters);

    @POST("customer/profile-pic")
    Call<ProfileImageResponse> uploadImage(@Body Map<String, Object> parameters);

    @GET("customer/myaccount/v2")
    Call<MyAccountResponse> myAccount();

    /**
     * Takes a typed RefundRequest body; the overload at help-centre/email takes a Map, and Java
     * picks between them by argument type, so the two go to different endpoints.
     */
    @POST("myaccount/convert-credits")
    Call<ActionResponse> transferToBankAccount(@Body RefundRequest refundRequest);

    @GET("customer/logout")
    Call<ActionResponse> logout();

    /**
     * Checks a pincode with no extra parameters; the next method adds a delivery-action query map
     * to a different path version.
     */
    @GET("delivery/pincode/check-more/v2/{pincode}")
    Call<CheckPinCodeResponse> checkPinCode(@Path("pincode") String pincode);

    /**
     * Pincode sits in the path; query map entries become URL parameters, and a null value is
     * rejected by Retrofit.
     */
    @GET("delivery/pincode/v2/{pincode}")
    Call<CheckPinCodeResponse> checkPinCodeWithDeliveryAction(
            @Path("pincode") String pincode,
            @QueryMap Map<String, Object> parameters);

    @GET("delivery/addresses")
    Call<DeliveryAddressResponse> getDeliveryAddresses();

    @GET("v2/checkout/{orderId}/confirmation")
    Call<OrderConfirmationResponse> getOrderConfirmation(@Path("orderId") long orderId);

    @GET("delivery/addresses/v2")
    Call<AddressResponse> getGCDeliveryAddresses();

    /**
     * Selects a delivery address by id with PUT and no body; the server returns the address list.
     */
    @PUT("delivery/selectAddress/{addressId}")
    Call<AddressResponse> selectGCAddress(@Path("addressId") String addressId);

    @POST("delivery/address")
    Call<GCAddressResponse> saveNewGCAddress(@Body Map<String, Object> parameters);

    /**
     * Returns SaveAddressResponse, which adds currentAddress to the delivery address fields.
     */
    @POST("delivery/save-update")
    Call<SaveAddressResponse> saveAddress(@Body Map<String, Object> parameters);

    @PUT("delivery/address/{addressId}")
    Call<GCAddressResponse> updateGCAddress(@Path("addressId") String addressId, @Body Map<String, Object> parameters);

    @POST("push")
    Call<ActionResponse> pushTracking(@Body Map<String, Object> parameters);

    /**
     * DELETE with no body or parameters; the guest user it removes is determined by the client's
     * session.
     */
    @DELETE("customer/flush-data/guestuser")
    Call<ActionResponse> forgetGuestUser();

    @POST("account/update")
    Call<MyAccountResponse> updateAccount(@Body Map<String, Object> parameters);

    @POST("my/register")
    Call<ActionResponse> registerDevice(@Body Map<String, Object> parameters);

    @GET("customer/delete-eligibility")
    Call<AccountDeleteWebLink> checkDeleteEligibility();

    /**
     * Shares its name with the RefundRequest method but posts a Map to help-centre/email.
     */
    @POST("help-centre/email")
    Call<ActionResponse> transferToBankAccount(@Body Map<String, Object> parameters);

    @POST("customer/verifyotp-delete")
    Call<ActionResponse> deleteAccountVerify(@Body Map<String, Object> parameters);

    /**
     * VerifyUPIRequest is sent as the JSON body; the result carries the verification outcome.
     */
    @POST("payment/verify-instrument")
    Call<VerifyUPIIDResponse> verifyUPIAddress(@Body VerifyUPIRequest upiRequest);
}
