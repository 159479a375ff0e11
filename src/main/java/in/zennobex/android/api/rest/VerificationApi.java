/*
 * Declares Retrofit endpoints that check a customer phone number and whether a pincode is served
 * for delivery, returns or delivery-date estimates. Each returns an unexecuted Call.
 */
package in.zennobex.android.api.rest;

import in.zennobex.android.api.model.PinCodeCheckResponse;
import in.zennobex.android.api.response.ActionResponse;
import in.zennobex.android.api.response.CheckPinCodeResponse;
import in.zennobex.android.api.response.VerifyPhoneResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface VerificationApi {

    @GET("customer/phone/number")
    Call<VerifyPhoneResponse> verifyPhone();

    /**
     * The pincode string is placed into the path segment as given, and Retrofit URL-encodes it.
     */
    @PUT("delivery/pincode/{pincode}")
    Call<ActionResponse> checkPinCodeForDelivery(@Path("pincode") String pinCode);

    @GET("delivery/pincode/check-more/{pincode}")
    Call<CheckPinCodeResponse> checkPinCode(@Path("pincode") String pinCode);

    @GET("delivery/pincode/isOpa/{pincode}")
    Call<CheckPinCodeResponse> checkReturnAddressPinCode(@Path("pincode") String pinCode, @QueryMap Map<String, Object> queryMap);

    /**
     * Whatever the parameter is named, its entries are sent as query parameters.
     */
    @GET("products/pincode")
    Call<PinCodeCheckResponse> getPinCodeEdd(@QueryMap Map<String, Object> canonicalPath);

}
