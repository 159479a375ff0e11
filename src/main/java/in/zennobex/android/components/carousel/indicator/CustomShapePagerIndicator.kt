/*
 * Keeps a horizontal row of per-page views with one highlighter view drawn over it;
 * updateIndicatorCounts rebuilds both, and updateScrollOffset moves the highlighter by
 * translationX between the left edges of two row children.
 */
package `in`.zennobex.android.components.carousel.indicator

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

/**
 * Page indicator made of views the caller supplies: one view per page from
 * [unselectedViewDelegate] in a row, and one view from [highlighterViewDelegate] that slides over
 * the row as the pages scroll.
 */
class CustomShapePagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Both delegates must be set before updateIndicatorCounts; each call should return a new view,
     * as a view can have only one parent.
     */
    var highlighterViewDelegate: ((FrameLayout) -> View)? = null
    var unselectedViewDelegate: ((LinearLayout) -> View)? = null

    private val unselectedContainer = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }
    private var highlighter: View? = null
    private var count = 0

    init {
        addView(unselectedContainer, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * Rebuilds the row for [count] pages and puts the highlighter on the first one.
     */
    fun updateIndicatorCounts(count: Int) {
        this.count = count
        unselectedContainer.removeAllViews()
        highlighter?.let { removeView(it) }
        highlighter = null
        if (count <= 0) return
        // Without an unselected delegate nothing is built, and without a highlighter delegate the
        // row shows but nothing moves.
        val unselected = unselectedViewDelegate ?: return
        repeat(count) { unselectedContainer.addView(unselected(unselectedContainer)) }
        // Added after the row, so the FrameLayout draws it on top.
        highlighter = highlighterViewDelegate?.invoke(this)?.also { addView(it) }
        updateScrollOffset(0f, 0)
    }

    /**
     * Moves the highlighter [offset] (0 to 1) of the way from page [position] to the next one;
     * from the last page it moves back towards the first.
     */
    fun updateScrollOffset(offset: Float, position: Int) {
        val view = highlighter ?: return
        // Child positions come from layout, so before the row is laid out every left is 0 and the
        // highlighter stays at 0.
        if (count <= 0 || unselectedContainer.childCount < count) return
        val current = position.coerceIn(0, count - 1)
        // Dots at left 0, 40 and 80: page 1 at 0.5 gives 60, and page 2 at 0.25 heads back to page
        // 0, 80 - 80 * 0.25 = 60.
        val next = if (current + 1 >= count) 0 else current + 1
        // A page's dot starts where its view was laid out in the row.
        val start = unselectedContainer.getChildAt(current).left
        val end = unselectedContainer.getChildAt(next).left
        view.translationX = start + (end - start) * offset
    }
}
