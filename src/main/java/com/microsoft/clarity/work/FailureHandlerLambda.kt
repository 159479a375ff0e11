package com.microsoft.clarity.work

import androidx.work.p
import com.microsoft.clarity.workers.BaseWorker
import kotlin.jvm.internal.Ref

/**
 * Represents a lambda function used for handling failure cases within a WorkManager's work.
 */
class FailureHandlerLambda(private val result: Ref.ObjectRef<Any?>, private val worker: BaseWorker) : (Exception) -> Unit {
    /**
     * This method is triggered when a work operation fails. It replaces the result
     * and invokes the failure handling logic of the associated worker.
     *
     * @param exception The exception that occurred during the work operation, providing details of the failure.
     */
    override fun invoke(exception: Exception) {
        // The failure result is stored before handleError runs, so the reference holds it even if
        // handleError itself throws.
        result.element = p.a.b()
        worker.handleError(exception)
    }
}
