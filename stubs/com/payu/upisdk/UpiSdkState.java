// Stand-in for com.payu.upisdk.UpiSdkState of the PayU UPI SDK version the in-tree wrapper
// handlers were written for (not in the served upisdk 1.5.3 under this name): the SDK's
// process-wide state shared by the payment wrappers.
package com.payu.upisdk;

import com.payu.upisdk.callbacks.PayUUPICallback;
import com.payu.upisdk.wrapper.PaymentWrapperBase;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public enum UpiSdkState {
    SINGLETON;

    public PayUUPICallback upiCallback;
    public final Set<String> availablePaymentOptions = Collections.synchronizedSet(new HashSet<>());
    // The Samsung Pay wrapper once it has initialised.
    public PaymentWrapperBase samsungPayWrapper;
}
