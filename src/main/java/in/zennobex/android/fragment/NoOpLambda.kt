/*
 * Shared singleton for a no-argument callback that does nothing when invoked.
 */
package `in`.zennobex.android.fragment

object NoOpLambda : () -> Unit {
    override fun invoke(): Unit {

    }
}
