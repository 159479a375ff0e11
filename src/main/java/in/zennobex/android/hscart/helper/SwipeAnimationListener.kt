/*
 * Turns a swipe animation's start and end into callbacks on the touch listener. A target of
 * DEFAULT_STATE reports false (options hidden), and a target of allowedStartX reports true
 * (options revealed).
 */
package `in`.zennobex.android.hscart.helper

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class SwipeAnimationListener(
    private val endCallback: () -> Unit,
    private val targetXPoint: Float,
    private val touchListener: SwipeOptionsTouchListener,
    private val isUserAction: Boolean
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        // Any other target matches neither branch, so no start callback fires; an unset
        // startListener is also skipped.
        when (targetXPoint) {
            SwipeOptionsTouchListener.DEFAULT_STATE.toFloat() -> {
                touchListener.startListener?.invoke(false, isUserAction)
            }
            touchListener.allowedStartX -> {
                touchListener.startListener?.invoke(true, isUserAction)
            }
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        // The caller's callback runs before endListener learns the final state.
        endCallback()
        when (targetXPoint) {
            SwipeOptionsTouchListener.DEFAULT_STATE.toFloat() -> {
                touchListener.endListener(false)
            }
            touchListener.allowedStartX -> {
                touchListener.endListener(true)
            }
        }
    }
}
