// Stand-in for com.amazon.android.apay.upi.exception.PrefetchException (the Amazon Pay UPI SDK is
// not served): a prefetch failure carrying the answer to give back.
package com.amazon.android.apay.upi.exception;

/**
 * The message is the response value itself.
 */
public class PrefetchException extends Exception {

    public final String responseValue;
    public final int responseCode;

    public PrefetchException(String responseValue, int responseCode) {
        super(responseValue);
        this.responseValue = responseValue;
        this.responseCode = responseCode;
    }
}
