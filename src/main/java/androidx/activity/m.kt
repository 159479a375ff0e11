/*
 * Wraps an activity as a function that reports it fully drawn.
 */
package androidx.activity

class m(@JvmField val h: ComponentActivity) : () -> Unit {
    override fun invoke() {
        h.reportFullyDrawn()
    }
}
