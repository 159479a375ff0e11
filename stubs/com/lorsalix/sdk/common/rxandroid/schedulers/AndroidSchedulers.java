// Stand-in for com.lorsalix.sdk.common.rxandroid.schedulers.AndroidSchedulers, the checkout SDK's
// (not served) bundled copy of RxAndroid's schedulers: the main-thread scheduler comes from the
// served RxAndroid.
package com.lorsalix.sdk.common.rxandroid.schedulers;

import io.reactivex.Scheduler;

public final class AndroidSchedulers {

    private AndroidSchedulers() {
    }

    public static Scheduler mainThread() {
        return io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
    }
}
