// Stand-in for com.payu.upisdk.wrapper.PaymentWrapperBase of the PayU UPI SDK version the in-tree
// wrapper handlers were written for (the served upisdk 1.5.3 has it only under a minified name):
// the base of the PhonePe and Samsung Pay wrappers, holding the merchant's callback.
package com.payu.upisdk.wrapper;

import android.content.Context;

import com.payu.upisdk.callbacks.PayUUPICallback;

public abstract class PaymentWrapperBase {

    public PayUUPICallback callback;

    public abstract void checkPaymentAvailability(Context context, String paymentOptionHash, String merchantKey,
            String userCredentials) throws Exception;
}
