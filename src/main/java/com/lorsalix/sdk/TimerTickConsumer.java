/*
 * Per-tick Rx consumer that counts polls on LorsaLixActivity and asks it to check the order
 * status, passing the same flag each time.
 */
package com.lorsalix.sdk;

import io.reactivex.functions.Consumer;

public final class TimerTickConsumer implements Consumer {
    public final LorsaLixActivity activity;
    public final boolean flag;

    public TimerTickConsumer(LorsaLixActivity lorsaLixActivity, boolean z) {
        this.activity = lorsaLixActivity;
        this.flag = z;
    }

    public final void accept(Object obj) {
        Long l = (Long) obj;
        // Counted before the check, so checkOrderStatus sees the current poll number.
        activity.pollCount += 1;
        activity.checkOrderStatus(flag);
    }

}
