/*
 * Supplies Android's main-thread scheduler as the PostExecutionThread, so work observed on it runs
 * on the UI thread.
 */
package in.zennobex.android.application;

import in.zennobex.android.domain.executor.PostExecutionThread;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class AndroidSchedulerProvider implements PostExecutionThread {
    @Override
    public final Scheduler getScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
