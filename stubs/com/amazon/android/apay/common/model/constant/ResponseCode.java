// Stand-in for com.amazon.android.apay.common.model.constant.ResponseCode (the Amazon Pay UPI SDK
// is not served): the SDK's result codes, HTTP-like, with their details text.
package com.amazon.android.apay.common.model.constant;

/**
 * Each constant pairs a number with its details text, which UpiConstants copies into its
 * PrefetchResponse answers.
 */
public enum ResponseCode {
    BAD_REQUEST(400, "Bad request"),
    APP_NOT_FOUND(404, "Amazon Shopping app not found"),
    APP_NOT_UPDATED(426, "Amazon Shopping app needs to be updated"),
    INTERNAL_SERVER_ERROR(500, "Internal error");

    private final int responseCode;
    private final String details;

    ResponseCode(int responseCode, String details) {
        this.responseCode = responseCode;
        this.details = details;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDetails() {
        return details;
    }
}
