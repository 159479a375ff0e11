// Stand-in for com.lorsalix.sdk.api.requests.analytics.CodLoadRequest of the renamed checkout SDK (not
// served): the analytics event body sent when that screen loads, for the order.
package com.lorsalix.sdk.api.requests.analytics;

import com.lorsalix.sdk.api.models.CheckoutData;

public class CodLoadRequest {

    private final String request_id;
    private final String moid;
    private final String platform;

    public CodLoadRequest(CheckoutData checkoutData) {
        this.request_id = checkoutData.getRequestId();
        this.moid = checkoutData.getMoid();
        this.platform = checkoutData.getPlatform();
    }
}
