/*
 * Passes a click on only when at least 300 ms have passed since the previous click.
 */
package `in`.zennobex.android.hsplp.ui.listeners

import android.os.SystemClock
import android.view.View
import kotlin.math.abs

abstract class DebouncedClickListener : View.OnClickListener {
    companion object {
        private const val THRESHOLD_MILLIS = 300L
    }

    private var lastClickTime: Long = 0

    override fun onClick(clickedView: View) {
        val currentTime = SystemClock.elapsedRealtime()
        if (abs((currentTime - lastClickTime).toDouble()) >= THRESHOLD_MILLIS) {
            onDebouncedClick()
        }
        // This is updated on every click, suppressed ones too, so steady rapid tapping keeps
        // resetting the wait.
        lastClickTime = currentTime
    }

    abstract fun onDebouncedClick()
}
