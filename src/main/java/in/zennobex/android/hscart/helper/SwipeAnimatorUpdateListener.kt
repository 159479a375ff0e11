/*
 * Moves the swiped view to each animated x value and passes that value to applyOffset, so the
 * options image tracks the row.
 */
package `in`.zennobex.android.hscart.helper

import android.animation.ValueAnimator
import android.view.View

class SwipeAnimatorUpdateListener(
    private val view: View,
    private val swipeListener: SwipeOptionsTouchListener
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val offset = animation.animatedValue as Float
        view.x = offset
        swipeListener.applyOffset(offset)
    }
}
