/*
 * Animator update listener that writes each animated Int into a width and reassigns the layout
 * params to the helper's RecyclerView, so it lays out again.
 */
package `in`.zennobex.android.hspdp.helper

import android.animation.ValueAnimator
import android.view.ViewGroup

internal class LayoutWidthUpdater(
    private val layoutParams: ViewGroup.LayoutParams,
    private val colorWays: ColorWaysHelper
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        layoutParams.width = valueAnimator.animatedValue as Int
        colorWays.recyclerView.layoutParams = layoutParams
    }
}
