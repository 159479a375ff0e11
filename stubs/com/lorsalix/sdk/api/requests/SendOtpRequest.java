// Stand-in for com.lorsalix.sdk.api.requests.SendOtpRequest of the renamed checkout SDK (not
// served): the JSON body asking the server to send (or resend) an OTP to the phone for the order.
package com.lorsalix.sdk.api.requests;

import com.lorsalix.sdk.api.models.CheckoutData;

public class SendOtpRequest {

    private final String request_id;
    private final String lorsalix_oid;
    private final String mid;
    private final String moid;
    private final String phone;

    public SendOtpRequest(CheckoutData checkoutData, String phone) {
        this.request_id = checkoutData.getRequestId();
        this.lorsalix_oid = checkoutData.getLorsalixOid();
        this.mid = checkoutData.getMid();
        this.moid = checkoutData.getMoid();
        this.phone = phone;
    }
}
