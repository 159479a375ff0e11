/*
 * Runs the action on a click only when at least intervalMillis have passed since the previous
 * action finished.
 */
package `in`.zennobex.android.core.util

import android.view.View
import java.util.Calendar

class DebouncedClickListener(
    private val intervalMillis: Long,
    private val action: () -> Unit
) : View.OnClickListener {

    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val currentTime = Calendar.getInstance().timeInMillis
        if (currentTime - lastClickTime < intervalMillis) {
            // Ignore click if the interval time has not passed
            return
        }
        action()
        // The timestamp is taken after the action, so a slow action extends the quiet window.
        lastClickTime = Calendar.getInstance().timeInMillis
    }
}
