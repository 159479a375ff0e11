// Stand-in for com.amazon.android.apay.common.resource.Initialization (the Amazon Pay UPI SDK is
// not served): the prefetch entry point.
package com.amazon.android.apay.common.resource;

import android.content.Context;

import com.amazon.android.apay.common.model.PrefetchRequest;
import com.amazon.android.apay.common.model.PrefetchResponse;

/**
 * Returns a PrefetchResponse rather than throwing.
 */
public interface Initialization {
    PrefetchResponse prefetch(PrefetchRequest prefetchRequest, Context context);
}
