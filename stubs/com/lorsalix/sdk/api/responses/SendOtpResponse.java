// Stand-in for com.lorsalix.sdk.api.responses.SendOtpResponse of the renamed checkout SDK (not
// served): the server's status and the OTP details, read from its JSON.
package com.lorsalix.sdk.api.responses;

import com.google.gson.annotations.SerializedName;
import com.lorsalix.sdk.api.models.SendOtpData;

public class SendOtpResponse {

    @SerializedName("status_code")
    private int statusCode;

    @SerializedName("status_message")
    private String statusMessage;

    @SerializedName("data")
    private SendOtpData data;

    @Override
    public String toString() {
        return "SendOtpResponse{statusCode=" + statusCode + ", statusMessage='" + statusMessage + "', data=" + data + '}';
    }
}
