package `in`.zennobex.android.hspdp.ui.views

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Follows the scrolling of the RecyclerView that hosts the promo layout while it is attached.
 */
internal class PromoAttachStateListener(
    private val promoView: PromoView,
    private val scrollListener: PromoScrollListener
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        // The root's grandparent is expected to be the hosting RecyclerView. If it is anything
        // else, no listener is added.
        val rv = promoView.binding.root.parent.parent
        if (rv is RecyclerView) {
            // The listener is added on attach and removed on detach, so a detached promo view
            // never receives the host's scroll callbacks.
            rv.addOnScrollListener(scrollListener)
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        val rv = promoView.binding.root.parent.parent
        if (rv is RecyclerView) {
            rv.removeOnScrollListener(scrollListener)
        }
    }
}
