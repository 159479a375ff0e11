/*
 * Bridges an Rx Single into a suspended coroutine. Success resumes the continuation with the
 * value, and error resumes it with the throwable. Cancelling the coroutine disposes the
 * subscription registered in onSubscribe.
 */
package `in`.zennobex.android.util

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CancellableContinuation

class SingleContinuationObserver(private val continuation: CancellableContinuation<Any?>) :
	SingleObserver<Any> {
	override fun onError(throwable: Throwable) {
		continuation.resumeWith(Result.failure(throwable))
	}

	override fun onSubscribe(disposable: Disposable) {
		// Registered at subscription, so a cancellation that happens before the Single emits still
		// disposes the upstream.
		continuation.invokeOnCancellation(DisposeOnCancel(disposable))
	}

	override fun onSuccess(value: Any) {
		continuation.resumeWith(Result.success(value))
	}
}
