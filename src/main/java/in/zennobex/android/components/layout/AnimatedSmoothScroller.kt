/*
 * Slows smooth scrolling and aligns the target item for a horizontal list.
 */
package `in`.zennobex.android.components.layout

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * Smooth scroller of [AnimatedLayoutManager]: brings the target item to the list's start at a
 * steady, slower than default speed, so the movement reads as an animation.
 */
class AnimatedSmoothScroller(context: Context) : LinearSmoothScroller(context) {

    override fun getHorizontalSnapPreference(): Int = SNAP_TO_START

    /**
     * 100 ms per inch divided by dots per inch gives ms per pixel: at 480 dpi a pixel takes about
     * 0.21 ms, four times the default 25 ms per inch.
     */
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
        MILLISECONDS_PER_INCH / displayMetrics.densityDpi

    companion object {
        private const val MILLISECONDS_PER_INCH = 100f
    }
}
