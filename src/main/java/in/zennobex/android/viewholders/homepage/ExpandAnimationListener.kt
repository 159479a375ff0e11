/*
 * Forwards the end of the carousel's fade and slide animations to a ViewClickListener, passing the
 * carousel container. With no callback, nothing happens; start, cancel and repeat events are
 * ignored.
 */
package `in`.zennobex.android.viewholders.homepage

import android.animation.Animator

import `in`.zennobex.android.listener.homepage.ViewClickListener

internal class ExpandAnimationListener(internal val callback: ViewClickListener?, private val holder: CollectionTileViewHolder) : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
        if (callback != null) {
            callback.onViewClicked(holder.collectionTileBinding.rfycLayout.carouselContainer)
        }
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {}
}
