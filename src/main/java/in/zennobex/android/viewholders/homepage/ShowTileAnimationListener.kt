/*
 * Chains the carousel reveal: when the container's height animation ends, it calls
 * CollectionTileViewHolder.animateIn to start the fade and slide, passing the callback on. Other
 * animator events are ignored.
 */
package `in`.zennobex.android.viewholders.homepage

import android.animation.Animator

import `in`.zennobex.android.listener.homepage.ViewClickListener

internal class ShowTileAnimationListener(private val holder: CollectionTileViewHolder, private val callback: ViewClickListener?) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {
        CollectionTileViewHolder.animateIn(holder, callback)
    }

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationRepeat(animator: Animator) {}
}
