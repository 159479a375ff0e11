/*
 * Animator listener that shows the scroll-hidden controls when an animation ends; a null listener
 * makes this a no-op.
 */
package `in`.zennobex.android.fragment.homepage

import android.animation.Animator
import `in`.zennobex.android.listener.ScrollVisibilityListener

class CollectionsFragmentAnimatorEndListener(
    private val mScrollVisibilityListener: ScrollVisibilityListener?
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        mScrollVisibilityListener?.showControls()
    }

    /**
     * Nothing happens here, but Animator calls onAnimationEnd after a cancel, so a cancelled
     * animation still shows the controls.
     */
    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
