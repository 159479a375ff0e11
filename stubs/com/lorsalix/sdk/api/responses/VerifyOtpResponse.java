// Stand-in for com.lorsalix.sdk.api.responses.VerifyOtpResponse of the renamed checkout SDK (not served): the
// server's status code and message for this call, read from its JSON.
package com.lorsalix.sdk.api.responses;

import com.google.gson.annotations.SerializedName;

public class VerifyOtpResponse {

    @SerializedName("status_code")
    private int statusCode;

    @SerializedName("status_message")
    private String statusMessage;

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }
}
