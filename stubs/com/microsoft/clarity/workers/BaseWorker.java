// Stand-in for com.microsoft.clarity.workers.BaseWorker (Microsoft Clarity is not served): the
// base of Clarity's background workers. A run that throws is reported to handleError and retried;
// after three attempts the work is given up as failed.
package com.microsoft.clarity.workers;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

public abstract class BaseWorker extends Worker {

    private static final int MAX_ATTEMPTS = 3;

    public BaseWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    public abstract Result runWork();

    public abstract void handleError(Exception exception);

    @Override
    public Result doWork() {
        try {
            if (getRunAttemptCount() + 1 > MAX_ATTEMPTS) {
                return Result.failure();
            }
            return runWork();
        } catch (Exception exception) {
            handleError(exception);
            return Result.retry();
        }
    }
}
