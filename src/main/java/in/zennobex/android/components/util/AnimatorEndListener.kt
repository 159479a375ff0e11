/*
 * Subclasses supply only onAnimationEnd, because the other callbacks are final and empty. A
 * cancelled ValueAnimator still calls onAnimationEnd after onAnimationCancel, so the end handler
 * runs on cancel too.
 */
package `in`.zennobex.android.components.util

import android.animation.Animator

/**
 * Only end-of-animation needs handling; the other callbacks are sealed as no-ops.
 */
abstract class AnimatorEndListener : Animator.AnimatorListener {

    final override fun onAnimationCancel(animation: Animator) {}

    final override fun onAnimationRepeat(animation: Animator) {}

    final override fun onAnimationStart(animation: Animator) {}
}
