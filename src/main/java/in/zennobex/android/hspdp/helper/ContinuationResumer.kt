/*
 * Runnable used as an animation end action. It resumes a suspended coroutine with Unit, but only
 * while its continuation is still active.
 */
package `in`.zennobex.android.hspdp.helper

import kotlinx.coroutines.CancellableContinuation

class ContinuationResumer(private val continuation: CancellableContinuation<Unit>) :
    Runnable {

    override fun run() {
        if (continuation.isActive) {
            continuation.resume(Unit, IgnoreErrorHandler)
        }
    }

    private object IgnoreErrorHandler : (Throwable) -> Unit {
        override fun invoke(it: Throwable) {
        }
    }
}
