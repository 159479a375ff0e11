// Stand-in for com.amazon.android.apay.common.model.PrefetchResponse (the Amazon Pay UPI SDK is not
// served): the prefetch answer, read from the Amazon Shopping app's JSON reply.
package com.amazon.android.apay.common.model;

/**
 * UpiConstants builds its two fixed answers from ResponseCode's details and codes.
 */
public class PrefetchResponse {

    private final boolean success;
    private final String responseValue;
    private final int responseCode;

    public PrefetchResponse(boolean success, String responseValue, int responseCode) {
        this.success = success;
        this.responseValue = responseValue;
        this.responseCode = responseCode;
    }

    public String getResponseValue() {
        return responseValue;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
