// Stand-in for com.lorsalix.sdk.api.responses.VerifyOrderResponse of the renamed checkout SDK (not
// served): the server's status and the verified order, read from its JSON.
package com.lorsalix.sdk.api.responses;

import com.google.gson.annotations.SerializedName;
import com.lorsalix.sdk.api.models.VerifyOrderData;

public class VerifyOrderResponse {

    @SerializedName("status_code")
    private int statusCode;

    @SerializedName("status_message")
    private String statusMessage;

    @SerializedName("data")
    private VerifyOrderData data;

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public VerifyOrderData getData() {
        return data;
    }
}
