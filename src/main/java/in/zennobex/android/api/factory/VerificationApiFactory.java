/*
 * Holds the verification Retrofit service in a synchronized singleton and forwards phone
 * verification and several pin-code checks to it, each enqueued so the callback receives the
 * result. The pin-code methods differ in endpoint, extra arguments and response type. They cover a
 * plain check, a return-address check with a filter map, a delivery check returning an
 * ActionResponse, and a getPinCodeEdd lookup driven only by a params map.
 */
package in.zennobex.android.api.factory;


import in.zennobex.android.api.RetrofitApiBuilder;
import in.zennobex.android.api.model.PinCodeCheckResponse;
import in.zennobex.android.api.response.ActionResponse;
import in.zennobex.android.api.response.CheckPinCodeResponse;
import in.zennobex.android.api.response.VerifyPhoneResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.api.rest.VerificationApi;

import java.util.Map;

public class VerificationApiFactory  {

    private static VerificationApiFactory verificationApiFactory;

    private VerificationApi verificationApi;

    synchronized public static void makeNull() {
        verificationApiFactory = null;
    }

    public static synchronized VerificationApiFactory getInstance() {
        if (verificationApiFactory == null) {
            verificationApiFactory = new VerificationApiFactory();
        }
        return verificationApiFactory;
    }

    private VerificationApiFactory() {
        verificationApi = RetrofitApiBuilder.getInstance().getRetrofitClient().create(VerificationApi.class);
    }

    public void verifyPhone(HSRetrofitCallback<VerifyPhoneResponse> callback) {
        // Takes no arguments besides the callback, so nothing identifying the phone is supplied
        // here.
        verificationApi.verifyPhone().enqueue(callback);
    }

    public void checkPinCode(String pinCode, HSRetrofitCallback<CheckPinCodeResponse> callback) {
        verificationApi.checkPinCode(pinCode).enqueue(callback);
    }

    public void checkReturnAddressPinCode(String pinCode, Map<String, Object> filters, HSRetrofitCallback<CheckPinCodeResponse> callback) {
        // The filters map travels alongside the pin code unchanged.
        verificationApi.checkReturnAddressPinCode(pinCode, filters).enqueue(callback);
    }

    public void checkPinCodeForDelivery(String pinCode, HSRetrofitCallback<ActionResponse> callback) {
        verificationApi.checkPinCodeForDelivery(pinCode).enqueue(callback);
    }

    public void getPinCodeEdd(Map<String, Object> params, HSRetrofitCallback<PinCodeCheckResponse> callback) {
        verificationApi.getPinCodeEdd(params).enqueue(callback);
    }
}
