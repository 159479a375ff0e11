package com.microsoft.clarity.work

import androidx.work.p
import com.microsoft.clarity.workers.BaseWorker
import kotlin.jvm.internal.Ref

/**
 * Represents a lambda function used for the retry result logic in a WorkManager's work.
 */
class RetryResultLambda(private val result: Ref.ObjectRef<Any?>, private val worker: BaseWorker) : () -> Unit {
    /**
     * This method is invoked to determine the result of a work operation and sets it to a reference.
     * Once the run attempts exceed three, a fixed stop result is stored; otherwise the worker's
     * own work is run and its result is stored.
     */
    override fun invoke() {
        // runAttemptCount starts at zero, so the first run sees 1; the fourth attempt (count 3) is
        // the first to take the stop branch without calling runWork.
        result.element = if (worker.runAttemptCount + 1 > 3) {
            p.a.a()
        } else {
            worker.runWork()
        }
    }
}
