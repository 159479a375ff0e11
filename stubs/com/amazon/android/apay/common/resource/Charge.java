// Stand-in for com.amazon.android.apay.common.resource.Charge (the Amazon Pay UPI SDK is not
// served): builds the intent that hands a payment to the Amazon Shopping app.
package com.amazon.android.apay.common.resource;

import android.app.Activity;
import android.content.Intent;

import com.amazon.android.apay.common.exception.APayException;
import com.amazon.android.apay.common.model.AmazonPaymentRequest;

/**
 * Throws APayException, whose only kind here is APP_NOT_FOUND.
 */
public interface Charge {
    Intent getChargeIntent(AmazonPaymentRequest amazonPaymentRequest, Activity activity) throws APayException;
}
