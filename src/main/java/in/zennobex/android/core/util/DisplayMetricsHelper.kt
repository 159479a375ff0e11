/*
 * Uses the context's display metrics through TypedValue and truncates the result: at density 1.5,
 * 3 dp gives 4.5, which becomes 4.
 */
package `in`.zennobex.android.core.util

import android.content.Context
import android.util.TypedValue

/**
 * Converts dp to pixels with the display metrics of the context it was built with.
 */
class DisplayMetricsHelper(private val context: Context) {
    fun dpToPx(dp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()
}
