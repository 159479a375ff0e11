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

    @SerializedName("error_button")
    private boolean errorButton;

    @SerializedName("error_message")
    private String errorMessage;

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public boolean getErrorButton() {
        return errorButton;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return "SendOtpResponse{statusCode=" + statusCode + ", statusMessage='" + statusMessage + "', data=" + data + '}';
    }
}
