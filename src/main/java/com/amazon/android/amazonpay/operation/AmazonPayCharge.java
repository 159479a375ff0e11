/*
 * Builds the payment Intent for a payment request, accepting only the UPI instrument type and
 * handing such requests to PaymentManager. The static getChargeIntent and the companion's Charge
 * implementation run the same check. Each compares the request's instrument type value with the
 * UPI type string. On a match it delegates; otherwise it throws UnsupportedOperationException
 * naming the instrument type. The static companion field holds the shared Charge object.
 */
package com.amazon.android.amazonpay.operation;

import android.app.Activity;
import android.content.Intent;

import com.amazon.android.apay.common.exception.APayException;
import com.amazon.android.apay.common.model.AmazonPaymentRequest;
import com.amazon.android.apay.common.model.constant.PaymentInstrumentType;
import com.amazon.android.apay.common.resource.Charge;
import com.amazon.android.apay.upi.manager.PaymentManager;


import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AmazonPayCharge {

    public static final ChargeCompanion companion = new ChargeCompanion(null);

    public static Intent getChargeIntent(AmazonPaymentRequest request, Activity activity) throws APayException {
        Objects.requireNonNull(companion);
        // Only the request is null-checked here; activity goes straight to PaymentManager, which
        // checks it there.
        Intrinsics.checkNotNullParameter(request, "amazonPaymentRequest");
        if (Intrinsics.areEqual(request.getPaymentInstrumentType().getValue(), PaymentInstrumentType.UPI.getType())) {
            return new PaymentManager().getAmazonPayIntent(request, activity);
        }
        StringBuilder message = new StringBuilder("Payment instrument is not supported: ");
        message.append(request.getPaymentInstrumentType());
        throw new UnsupportedOperationException(message.toString());
    }

    public static final class ChargeCompanion implements Charge {
        private ChargeCompanion() {
        }

        @Override
        public Intent getChargeIntent(AmazonPaymentRequest amazonPaymentRequest, Activity activity) throws APayException {
            Intrinsics.checkNotNullParameter(amazonPaymentRequest, "amazonPaymentRequest");
            Intrinsics.checkNotNullParameter(activity, "activity");
            if (Intrinsics.areEqual(amazonPaymentRequest.getPaymentInstrumentType().getValue(), PaymentInstrumentType.UPI.getType())) {
                return new PaymentManager().getAmazonPayIntent(amazonPaymentRequest, activity);
            }
            StringBuilder message = new StringBuilder("Payment instrument is not supported: ");
            message.append(amazonPaymentRequest.getPaymentInstrumentType());
            throw new UnsupportedOperationException(message.toString());
        }

        /**
         * The marker argument is ignored; this constructor lets the static field create the
         * instance while the no-argument one stays private.
         */
        public ChargeCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
