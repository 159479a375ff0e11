// Stand-in for com.lorsalix.sdk.api.requests.analytics.UpiAppClickRequest of the renamed checkout
// SDK (not served): the analytics event body sent when the user picks a UPI app, for the order.
package com.lorsalix.sdk.api.requests.analytics;

import com.lorsalix.sdk.api.models.CheckoutData;

public class UpiAppClickRequest {

    private final String request_id;
    private final String moid;
    private final String platform;
    private final String upi_app_package;

    public UpiAppClickRequest(CheckoutData checkoutData, String upiAppPackage) {
        this.request_id = checkoutData.getRequestId();
        this.moid = checkoutData.getMoid();
        this.platform = checkoutData.getPlatform();
        this.upi_app_package = upiAppPackage;
    }
}
