// Stand-in for com.amazon.android.apay.common.model.AmazonPaymentRequest (the Amazon Pay UPI SDK
// is not served): a payment to make through the Amazon Shopping app.
package com.amazon.android.apay.common.model;

import com.amazon.android.apay.common.model.constant.PaymentInstrumentType;

/**
 * Holds a URL and an instrument, both fixed; MetricsLogger logs only the URL.
 */
public class AmazonPaymentRequest {

    private final String paymentUrl;
    private final PaymentInstrumentType paymentInstrumentType;

    public AmazonPaymentRequest(String paymentUrl, PaymentInstrumentType paymentInstrumentType) {
        this.paymentUrl = paymentUrl;
        this.paymentInstrumentType = paymentInstrumentType;
    }

    public String getPaymentUrl() {
        return paymentUrl;
    }

    public PaymentInstrumentType getPaymentInstrumentType() {
        return paymentInstrumentType;
    }
}
