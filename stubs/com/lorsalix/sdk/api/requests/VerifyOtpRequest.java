// Stand-in for com.lorsalix.sdk.api.requests.VerifyOtpRequest of the renamed checkout SDK (not
// served): the JSON body with the OTP the user typed, for the order and phone.
package com.lorsalix.sdk.api.requests;

import com.lorsalix.sdk.api.models.CheckoutData;

public class VerifyOtpRequest {

    private final String request_id;
    private final String lorsalix_oid;
    private final String mid;
    private final String moid;
    private final String otp;
    private final String phone;

    public VerifyOtpRequest(CheckoutData checkoutData, String otp, String phone) {
        this.request_id = checkoutData.getRequestId();
        this.lorsalix_oid = checkoutData.getLorsalixOid();
        this.mid = checkoutData.getMid();
        this.moid = checkoutData.getMoid();
        this.otp = otp;
        this.phone = phone;
    }
}
