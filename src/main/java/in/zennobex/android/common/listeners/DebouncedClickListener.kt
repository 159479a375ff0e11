/*
 * Forwards a click to the wrapped callback only when at least a second has passed since the last
 * forwarded click; ignored clicks don't move the timer.
 */
package `in`.zennobex.android.common.listeners

import android.os.SystemClock
import android.view.View

internal class DebouncedClickListener(
    private val listener: ClickCallback
) : View.OnClickListener {
    private var lastTimeClicked: Long = 0

    override fun onClick(v: View) {
        // E.g. a forwarded click at 5000 ms then another at 5600 ms: 600 is under 1000, so the
        // second is dropped.
        if ((SystemClock.elapsedRealtime() - lastTimeClicked) < DEFAULT_INTERVAL) {
            return
        }

        lastTimeClicked = SystemClock.elapsedRealtime()
        listener.onClick(v)
    }

    /**
     * Receives the clicks that are not ignored by the debounce interval.
     */
    fun interface ClickCallback {
        fun onClick(view: View)
    }

    companion object {
        private const val DEFAULT_INTERVAL = 1000
    }
}
