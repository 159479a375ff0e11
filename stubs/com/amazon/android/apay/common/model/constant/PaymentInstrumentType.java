// Stand-in for com.amazon.android.apay.common.model.constant.PaymentInstrumentType (the Amazon Pay
// UPI SDK is not served): the instrument a payment request is for.
package com.amazon.android.apay.common.model.constant;

/**
 * getType and getValue both return the same text.
 */
public enum PaymentInstrumentType {
    UPI("UPI");

    private final String type;

    PaymentInstrumentType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return type;
    }
}
