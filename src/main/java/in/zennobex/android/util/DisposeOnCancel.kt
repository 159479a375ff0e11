/*
 * Wraps a Disposable as a cancellation callback that disposes it and ignores the cause.
 */
package `in`.zennobex.android.util

import io.reactivex.disposables.Disposable

class DisposeOnCancel(private val disposable: Disposable) :
	(Throwable?) -> Unit {
	override fun invoke(cause: Throwable?) {
		this.disposable.dispose()
	}
}
