/*
 * Animates the helper's recyclerView from its current width to targetWidth over durationMs, with
 * LayoutWidthUpdater applying each animated value to the view's layout params.
 */
package `in`.zennobex.android.hspdp.helper

import android.animation.ValueAnimator

class ColorWaysWidthAnimator(
    private val helper: ColorWaysHelper, private val targetWidth: Int, private val durationMs: Long
) {

    fun start() {
        // The start width is read when start() runs, so the animation begins from whatever width
        // the view has at that moment.
        val startWidth = helper.recyclerView.width
        val layout = helper.recyclerView.layoutParams

        ValueAnimator.ofInt(startWidth, targetWidth).apply {
            duration = durationMs
            addUpdateListener(LayoutWidthUpdater(layoutParams = layout, colorWays = helper))
            start()
        }
    }
}
