/*
 * Exposes a shared Initialization object whose prefetch call null-checks its request and context.
 * It then delegates to a new PreFetchManager and returns that manager's response unchanged.
 */
package com.amazon.android.amazonpay.operation;

import android.content.Context;

import com.amazon.android.apay.common.model.PrefetchRequest;
import com.amazon.android.apay.common.model.PrefetchResponse;
import com.amazon.android.apay.common.resource.Initialization;
import com.amazon.android.apay.upi.manager.PreFetchManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AmazonPayUPI {

    public static final InitializationCompanion companion = new InitializationCompanion(null);

    public static final class InitializationCompanion implements Initialization {
        private InitializationCompanion() {
        }

        @Override
        public PrefetchResponse prefetch(PrefetchRequest prefetchRequest, Context context) {
            Intrinsics.checkNotNullParameter(prefetchRequest, "prefetchRequest");
            Intrinsics.checkNotNullParameter(context, "context");
            // A fresh manager is made per call, and it throws IllegalArgumentException for a
            // context that is neither an Activity nor the application context.
            return new PreFetchManager().preFetch(prefetchRequest, context);
        }

        /**
         * Ignores its marker argument and is used only to build the static companion.
         */
        public InitializationCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
