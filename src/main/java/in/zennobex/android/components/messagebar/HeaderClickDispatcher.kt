package `in`.zennobex.android.components.messagebar

import android.view.View

// Kind 0 serves the message bar, any other kind the header component; both forward the click.
class HeaderClickDispatcher(
    val kind: Int,
    val callback: (View) -> Unit,
) : View.OnClickListener {
    /**
     * Both branches call the same callback, so the kind never changes what a click does.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> callback(view)
            else -> callback(view)
        }
    }
}
