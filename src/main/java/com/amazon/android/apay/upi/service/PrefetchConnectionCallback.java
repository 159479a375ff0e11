/*
 * Reacts to the end of a prefetch service binding. It logs either an invalid attempt or a normal
 * disconnect, then clears the service and connection of the shared session. Finally it releases
 * the latch that the thread in bindPrefetchService is waiting on. The intent passed to the
 * constructor is not kept.
 */
package com.amazon.android.apay.upi.service;

import android.content.Context;
import android.content.Intent;

import com.amazon.android.apay.upi.utils.MetricsLogger;

import java.util.concurrent.CountDownLatch;

import prefetch.ConnectionListener;
import prefetch.PrefetchServiceConnection;

public final class PrefetchConnectionCallback implements ConnectionListener {
    public final Context context;
    public final CountDownLatch latch;
    public final PrefetchServiceConnection serviceConnection;
    public final PrefetchServiceWrapper.PrefetchSession session;

    public PrefetchConnectionCallback(Context context, PrefetchServiceWrapper.PrefetchSession prefetchSession, PrefetchServiceConnection serviceConnection, Intent intent, CountDownLatch countDownLatch) {
        this.context = context;
        this.session = prefetchSession;
        this.serviceConnection = serviceConnection;
        this.latch = countDownLatch;
    }

    public void onDisconnected(boolean invalidAttempt) {
        if (invalidAttempt) {
            MetricsLogger.logEvent(MetricsLogger.INSTANCE, "prefetchInvalidServiceAttempt", "Prefetch", this.context, null, null, 56);
        } else {
            MetricsLogger.logEvent(MetricsLogger.INSTANCE, "prefetchServiceDisconnected", "Prefetch", this.context, null, null, 56);
        }
        this.session.service = null;
        this.session.connection = null;
        // Counting down wakes the thread blocked in the three-second await of bindPrefetchService,
        // so that thread does not wait until it times out.
        this.latch.countDown();
    }
}
