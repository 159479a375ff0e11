/*
 * A shared function object whose invocation does nothing, for places that need a () -> Unit
 * callback.
 */
package `in`.zennobex.android.fragment

object NoOpAction : () -> Unit {
	override fun invoke() {
		// NOP
	}
}
