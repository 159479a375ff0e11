/*
 * Colors the window's status bar white or gk_black and sets the icon contrast to match. It does
 * nothing when the activity or window is null, and any exception is logged, not thrown.
 */
package `in`.zennobex.android.util

import android.app.Activity
import android.view.View
import android.view.Window
import androidx.core.content.ContextCompat
import `in`.zennobex.android.R

object StatusBarHelper {
    @JvmStatic
    fun setStatusBarColor(
        currentActivity: Activity?,
        mWindow: Window?,
        statBarColor: StatusBarColor,
    ) {
        if (currentActivity == null || mWindow == null) return

        try {
            // Any value other than STATUS_BAR_WHITE, meaning STATUS_BAR_BLACK, gets gk_black.
            val statusBarColorId: Int = if (statBarColor === StatusBarColor.STATUS_BAR_WHITE) {
                R.color.white
            } else {
                R.color.gk_black
            }
            mWindow.setStatusBarColor(ContextCompat.getColor(currentActivity, statusBarColorId))

            // Dark status bar icons on the white bar, default icons otherwise
            val newFlags =
                if (statBarColor === StatusBarColor.STATUS_BAR_WHITE) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else 0
            // setSystemUiVisibility replaces the whole flag value, so every other system UI flag
            // on the decor view is cleared here as well.
            mWindow.getDecorView().setSystemUiVisibility(newFlags)
        } catch (ex: Exception) {
            CrashLogger.logException(ex)
        }
    }

    enum class StatusBarColor {
        STATUS_BAR_WHITE, STATUS_BAR_BLACK
    }
}
