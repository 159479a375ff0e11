// Stand-in for com.lorsalix.sdk.api.requests.OrderStatusRequest of the renamed checkout SDK (not served): the
// JSON body naming the order the call is about.
package com.lorsalix.sdk.api.requests;

import com.lorsalix.sdk.api.models.CheckoutData;

public class OrderStatusRequest {

    private final String request_id;
    private final String lorsalix_oid;
    private final String mid;
    private final String moid;

    public OrderStatusRequest(CheckoutData checkoutData) {
        this.request_id = checkoutData.getRequestId();
        this.lorsalix_oid = checkoutData.getLorsalixOid();
        this.mid = checkoutData.getMid();
        this.moid = checkoutData.getMoid();
    }
}
