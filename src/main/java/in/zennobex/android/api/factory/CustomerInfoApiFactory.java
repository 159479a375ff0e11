/*
 * Singleton over CustomerInfoApi, created from the shared Retrofit client, for login and OTP,
 * account, address, device, refund and UPI requests. Nearly every method builds one call from its
 * arguments and enqueues it, so results arrive only through the callback, and the methods keep no
 * state between calls. getCustomerInfoApi hands out the API itself for callers that need a raw
 * call. makeNull drops the instance, so the next getInstance builds it again from the current
 * client.
 */
package in.zennobex.android.api.factory;



import in.zennobex.android.api.RetrofitApiBuilder;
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
import in.zennobex.android.api.rest.CustomerInfoApi;
import in.zennobex.android.api.rest.HSRetrofitCallback;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;

public class CustomerInfoApiFactory {

    private CustomerInfoApi customerInfoApi;

    private static CustomerInfoApiFactory customerInfoApiFactory;

    private CustomerInfoApiFactory() {
        customerInfoApi = (CustomerInfoApi) RetrofitApiBuilder.getInstance().getRetrofitClient().create(CustomerInfoApi.class);
    }

    /**
     * Builds the instance on first use and again after makeNull.
     */
    public static CustomerInfoApiFactory getInstance() {
        if (customerInfoApiFactory == null) {
            synchronized (CustomerInfoApiFactory.class) {
                customerInfoApiFactory = new CustomerInfoApiFactory();
            }
        }
        return customerInfoApiFactory;
    }

    /**
     * Drops the cached instance, so the next getInstance builds it on the current client.
     */
    public static synchronized void makeNull() {
        customerInfoApiFactory = null;
    }

    /**
     * The only method here that accepts a plain Retrofit Callback, not an HSRetrofitCallback.
     */
    public void autoLogin(Map<String, Object> params, Callback<LoginResponse> callback) {
        Call<LoginResponse> call = customerInfoApi.autoLogin(params);
        call.enqueue(callback);
    }

    public void checkDeleteEligibility(HSRetrofitCallback<AccountDeleteWebLink> callback){
        Call<AccountDeleteWebLink> call = customerInfoApi.checkDeleteEligibility();
        call.enqueue(callback);
    }

    public void checkPinCode(String pinCode, boolean isExchange, HSRetrofitCallback<CheckPinCodeResponse> callback) {
        // With isExchange, a deliveryAction=EXCHANGE query is added; for example,
        // checkPinCode("400001", true, cb) calls checkPinCodeWithDeliveryAction("400001",
        // {deliveryAction: EXCHANGE}).
        Call<CheckPinCodeResponse> call;
        if(isExchange) {
            HashMap queryMap = new HashMap<>();
            queryMap.put("deliveryAction", "EXCHANGE");
            call = customerInfoApi.checkPinCodeWithDeliveryAction(pinCode,queryMap);
        } else{
            call = customerInfoApi.checkPinCode(pinCode);
        }
        call.enqueue(callback);
    }

    public void deleteAccountVerify(Map<String, Object> params, HSRetrofitCallback<ActionResponse> callback) {
        // The verification fields go in the caller's map; checkDeleteEligibility takes no
        // arguments and answers with an AccountDeleteWebLink.
        Call<ActionResponse> call = customerInfoApi.deleteAccountVerify(params);
        call.enqueue(callback);
    }

    public void deleteAddress(String addressId, HSRetrofitCallback<AddressResponse> callback) {
        // The id is a String here, as in updateAddress and selectGCAddress, and the reply is an
        // AddressResponse.
        Call<AddressResponse> call = customerInfoApi.deleteAddress(addressId);
        call.enqueue(callback);
    }

    public void facebookLogin(Map<String, Object> params, HSRetrofitCallback<LoginResponse> callback) {
        // facebookLogin, sendOTP, sendPathOTP, signUp, signWithPassword, verifyOTP and autoLogin
        // all answer with LoginResponse.
        Call<LoginResponse> call = customerInfoApi.facebookLogin(params);
        call.enqueue(callback);
    }

    public void forgetGuestUser(HSRetrofitCallback<ActionResponse> callback) {
        // Takes no arguments and answers with an ActionResponse.
        Call<ActionResponse> call = customerInfoApi.forgetGuestUser();
        call.enqueue(callback);
    }

    public void getAccountMobile(Map<String, Object> params, HSRetrofitCallback<AccountMobileResponse> callback) {
        // The map is passed to the accountMobile endpoint, and the reply is an
        // AccountMobileResponse.
        Call<AccountMobileResponse> call = customerInfoApi.accountMobile(params);
        call.enqueue(callback);
    }

    public void getAddressesList(HSRetrofitCallback<AddressResponse> callback) {
        Call<AddressResponse> call = customerInfoApi.getAddresses();
        call.enqueue(callback);
    }

    public CustomerInfoApi getCustomerInfoApi() {
        // Returns the same API object this instance enqueues on, so callers can build calls and
        // then execute or cancel them.
        return customerInfoApi;
    }

    public void getDeliveryAddresses(HSRetrofitCallback<DeliveryAddressResponse> callback) {
        // Replies with DeliveryAddressResponse, while the gift-card version below replies with
        // AddressResponse.
        Call<DeliveryAddressResponse> call = customerInfoApi.getDeliveryAddresses();
        call.enqueue(callback);
    }

    public void getGCDeliveryAddresses(HSRetrofitCallback<AddressResponse> callback) {
        Call<AddressResponse> call = customerInfoApi.getGCDeliveryAddresses();
        call.enqueue(callback);
    }

    public void getOrderConfirmation(long orderId, HSRetrofitCallback<OrderConfirmationResponse> callback) {
        // The order id is a long, as in the checkout status calls.
        Call<OrderConfirmationResponse> call = customerInfoApi.getOrderConfirmation(orderId);
        call.enqueue(callback);
    }

    public void logout(HSRetrofitCallback<ActionResponse> callback) {
        // Takes no arguments and answers with an ActionResponse.
        Call<ActionResponse> call = customerInfoApi.logout();
        call.enqueue(callback);
    }

    public void myAccount(HSRetrofitCallback<MyAccountResponse> callback) {
        // myAccount and updateAccount both answer with MyAccountResponse.
        Call<MyAccountResponse> call = customerInfoApi.myAccount();
        call.enqueue(callback);
    }

    public void pushTracking(Map<String, Object> params, HSRetrofitCallback<ActionResponse> callback) {
        Call<ActionResponse> call = customerInfoApi.pushTracking(params);
        call.enqueue(callback);
    }

    public void registerDevice(Map<String, Object> params, HSRetrofitCallback<ActionResponse> callback) {
        // registerDevice and pushTracking each send a free-form map and get back an
        // ActionResponse.
        Call<ActionResponse> call = customerInfoApi.registerDevice(params);
        call.enqueue(callback);
    }

    public void saveAddress(Map<String, Object> params, HSRetrofitCallback<SaveAddressResponse> callback) {
        // saveAddress replies with SaveAddressResponse, saveNewAddress with AddressResponse and
        // saveNewGCAddress with GCAddressResponse, though all three take a map.
        Call<SaveAddressResponse> call = customerInfoApi.saveAddress(params);
        call.enqueue(callback);
    }

    public void saveNewAddress(Map<String, Object> params, HSRetrofitCallback<AddressResponse> callback) {
        Call<AddressResponse> call = customerInfoApi.saveNewAddress(params);
        call.enqueue(callback);
    }

    public void saveNewGCAddress(Map<String, Object> params, HSRetrofitCallback<GCAddressResponse> callback) {
        Call<GCAddressResponse> call = customerInfoApi.saveNewGCAddress(params);
        call.enqueue(callback);
    }

    public void selectGCAddress(String addressId, HSRetrofitCallback<AddressResponse> callback) {
        Call<AddressResponse> call = customerInfoApi.selectGCAddress(addressId);
        call.enqueue(callback);
    }

    public void sendOTP(Map<String, Object> params, HSRetrofitCallback<LoginResponse> callback) {
        Call<LoginResponse> call = customerInfoApi.sendOTP(params) ;
        call.enqueue(callback);
    }

    public void sendPathOTP(String path, Map<String, Object> params, HSRetrofitCallback<LoginResponse> callback) {
        // The path string is passed along with the params, so the API's declaration decides where
        // it goes.
        Call<LoginResponse> call = customerInfoApi.sendPathOTP(path, params);
        call.enqueue(callback);
    }

    public void signUp(Map<String, Object> params, HSRetrofitCallback<LoginResponse> callback) {
        Call<LoginResponse> call = customerInfoApi.signUp(params);
        call.enqueue(callback);
    }

    public void signWithPassword(Map<String, Object> params, HSRetrofitCallback<LoginResponse> callback) {
        Call<LoginResponse> call = customerInfoApi.signWithPassword(params);
        call.enqueue(callback);
    }

    public void transferToBankAccount(RefundRequest refundRequest, HSRetrofitCallback<ActionResponse> callback) {
        // One of two transferToBankAccount overloads: this one sends a RefundRequest object, and
        // the one at the end sends a map.
        Call<ActionResponse> call = customerInfoApi.transferToBankAccount(refundRequest);
        call.enqueue(callback);
    }

    public void updateAccount(Map<String, Object> params, HSRetrofitCallback<MyAccountResponse> callback) {
        Call<MyAccountResponse> call = customerInfoApi.updateAccount(params);
        call.enqueue(callback);
    }

    public void updateAddress(String addressId, Map<String, Object> params, HSRetrofitCallback<AddressResponse> callback) {
        // The address id and the changed fields are passed as separate arguments; the gift-card
        // version replies with GCAddressResponse.
        Call<AddressResponse> call = customerInfoApi.updateAddress(addressId, params);
        call.enqueue(callback);
    }

    public void updateGCAddress(String addressId, Map<String, Object> params, HSRetrofitCallback<GCAddressResponse> callback) {
        Call<GCAddressResponse> call = customerInfoApi.updateGCAddress(addressId, params);
        call.enqueue(callback);
    }

    public void uploadImage(Map<String, Object> params, HSRetrofitCallback<ProfileImageResponse> callback) {
        // The map passed in is what is sent, and the reply comes back as a ProfileImageResponse.
        Call<ProfileImageResponse> call = customerInfoApi.uploadImage(params);
        call.enqueue(callback);
    }

    public void verifyOTP(Map<String, Object> params, HSRetrofitCallback<LoginResponse> callback) {
        Call<LoginResponse> call = customerInfoApi.verifyOTP(params);
        call.enqueue(callback);
    }

    public void verifyUPIAddress(VerifyUPIRequest verifyUPIRequest, HSRetrofitCallback<VerifyUPIIDResponse> callback) {
        // Sends the VerifyUPIRequest object and gets back a VerifyUPIIDResponse.
        Call<VerifyUPIIDResponse> call = customerInfoApi.verifyUPIAddress(verifyUPIRequest);
        call.enqueue(callback);
    }

    public void transferToBankAccount(Map<String, Object> params, HSRetrofitCallback<ActionResponse> callback) {
        // Map version of the refund transfer; both overloads answer with ActionResponse.
        Call<ActionResponse> call = customerInfoApi.transferToBankAccount(params);
        call.enqueue(callback);
    }

}
