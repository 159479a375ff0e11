package in.zennobex.android.application;

import scheduling.SchedulerProvider;

import io.reactivex.Scheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Supplies the main-thread scheduler so callers can observe results on the UI thread.
 */
public final class UIThread implements SchedulerProvider {
    @Override
    public Scheduler getUiScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
