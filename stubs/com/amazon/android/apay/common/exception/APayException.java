// Stand-in for com.amazon.android.apay.common.exception.APayException (the Amazon Pay UPI SDK is
// not served): the SDK's checked error, with its kind.
package com.amazon.android.apay.common.exception;

/**
 * The message is prefixed with the type's name.
 */
public class APayException extends Exception {

    public enum ExceptionType {
        APP_NOT_FOUND
    }

    public APayException(ExceptionType exceptionType, String message) {
        super(exceptionType + ": " + message);
    }
}
