/*
 * Supplies the Android main-thread scheduler as the post-execution thread, so work observed
 * through it runs on the UI thread.
 */
package in.zennobex.android.application;

import in.zennobex.android.domain.executor.PostExecutionThread;

import io.reactivex.Scheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;

public final class UIThread implements PostExecutionThread {
    @Override
    public Scheduler getScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
