/*
 * Collects show/hide, layout-height, overlap and dp helpers in one object whose @JvmStatic members
 * serve Java. The top-level functions and extensions below all forward to it for Kotlin. Every
 * size conversion goes through density(), and the click helpers wrap actions in a
 * DebouncedClickListener.
 */
package `in`.zennobex.android.core.util

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import `in`.zennobex.android.common.helper.ScreenMetrics

/**
 * View visibility and dp helpers. Sizes use the display density: the stored screen metrics once
 * the app has filled them, the system display until then.
 */
object ViewUtils {
    /** Interval in which further clicks after a handled one are dropped. */
    private const val CLICK_INTERVAL_MS = 500L

    /**
     * A density of 0 or less counts as not yet filled.
     */
    private fun density(): Float =
        if (ScreenMetrics.density > 0f) ScreenMetrics.density else Resources.getSystem().displayMetrics.density

    /** dp to px, rounded to the nearest pixel. */
    @JvmStatic
    fun dpToPx(dp: Int): Int = Math.round(dp * density())

    /**
     * At density 2.75, 6 dp gives 16.5 and rounds to 17. This Float form rounds the same way, so
     * 1.5 dp at density 3 gives 5.
     */
    @JvmStatic
    fun dpToPx(dp: Float): Int = Math.round(dp * density())

    @JvmStatic
    fun convertDpToPx(dp: Int): Int = dpToPx(dp)

    @JvmStatic
    fun show(view: View?) {
        view?.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View?) {
        view?.visibility = View.GONE
    }

    @JvmStatic
    fun showView(view: View?) = show(view)

    @JvmStatic
    fun hideView(view: View?) = hide(view)

    /** Sets the layout height in px, keeping the other layout params. */
    @JvmStatic
    fun setHeight(view: View?, height: Int) {
        // A null view, or one without layout params, is left alone. Reassigning the params makes
        // the view lay out again.
        val params = view?.layoutParams ?: return
        params.height = height
        view.layoutParams = params
    }

    /** True when the two views' on-screen rectangles intersect. */
    @JvmStatic
    fun isViewOverlapping(first: View?, second: View?): Boolean {
        // Screen coordinates let views in different parents be compared. Rectangles that only
        // touch do not count, for example one ending at x 100 and the other starting there.
        if (first == null || second == null) return false
        val firstRect = Rect()
        val secondRect = Rect()
        val firstPos = IntArray(2)
        val secondPos = IntArray(2)
        first.getLocationOnScreen(firstPos)
        second.getLocationOnScreen(secondPos)
        firstRect.set(firstPos[0], firstPos[1], firstPos[0] + first.width, firstPos[1] + first.height)
        secondRect.set(secondPos[0], secondPos[1], secondPos[0] + second.width, secondPos[1] + second.height)
        return Rect.intersects(firstRect, secondRect)
    }

    /**
     * Any overlap counts, so a single shared pixel row means visible.
     */
    @JvmStatic
    fun isVisibleInScrollView(scrollView: View?, view: View?): Boolean = isViewOverlapping(scrollView, view)

    internal fun debounced(action: () -> Unit) = DebouncedClickListener(CLICK_INTERVAL_MS, action)
}

fun show(view: View?) = ViewUtils.show(view)

fun hide(view: View?) = ViewUtils.hide(view)

/**
 * The JVM name avoids a clash with the top-level show(View?), which compiles to the same static
 * signature.
 */
@JvmName("showView")
fun View.show() = ViewUtils.show(this)

@JvmName("hideView")
fun View.hide() = ViewUtils.hide(this)

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.makeGone() = gone()

fun View.makeVisible() = visible()

fun dpToPx(dp: Int): Int = ViewUtils.dpToPx(dp)

/**
 * Renamed for the same reason, to avoid a clash with the top-level dpToPx(Int).
 */
@JvmName("intDpToPx")
fun Int.dpToPx(): Int = ViewUtils.dpToPx(this)

val Int.dp: Int
    get() = ViewUtils.dpToPx(this)

val Int.toPx: Int
    get() = ViewUtils.dpToPx(this)

/** Click handling that drops repeated taps within half a second. */
fun View.onSingleClick(action: () -> Unit) = setOnClickListener(ViewUtils.debounced(action))

fun View.setSafeOnClickListener(action: () -> Unit) = onSingleClick(action)
