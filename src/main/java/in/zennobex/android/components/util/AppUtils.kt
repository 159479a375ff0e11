/*
 * Shared helpers for network state, unit conversion, keyboard, color brightness, status-bar
 * styling, toasts and parsing. A little process-wide state lives in this singleton: the last cart
 * click time and a cached display width. Both are lost when the process ends. Where a parameter is
 * nullable, a null returns a neutral value (false, 0, or nothing shown) instead of throwing.
 * Exceptions from system services or parsing are sent to crash logging and replaced by a default.
 */
package `in`.zennobex.android.components.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.WindowInsetsController
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.google.firebase.crashlytics.FirebaseCrashlytics
import `in`.zennobex.android.components.toast.ToastUtils
import java.util.concurrent.TimeUnit

object AppUtils {
    /**
     * Milliseconds taken from System.nanoTime, a monotonic clock with an arbitrary origin, so it
     * can only be compared with other nanoTime-based readings, not wall-clock time; 0 until
     * recordCartClickTime runs.
     */
    private var cartClickedTime = 0L
    /**
     * Cached from the first non-null context and never refreshed, so a later rotation or window
     * resize keeps the first width.
     */
    private var displayWidth = 0

    private var displayHeight = 0

    @JvmStatic
    fun isNetworkConnected(context: Context?): Boolean {
        if (context == null) {
            return false
        }

        try {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo

            // A null activeNetworkInfo, meaning no default network, makes the first check false
            // and the result offline.
            return networkInfo?.isConnected == true &&
                    networkInfo.state == NetworkInfo.State.CONNECTED
        } catch (e: Exception) {
            // Any exception is logged and the method falls through to false.
            CrashLogger.recordException(e)
        }

        return false
    }

    @JvmStatic
    fun dpToPx(dp: Float, context: Context?): Int {
        return context?.let {
            // applyDimension multiplies by the display density and toInt truncates, e.g. 1.5dp at
            // density 2.75 is 4.125, giving 4.
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                context.resources.displayMetrics
            ).toInt()
        } ?: 0
    }

    @JvmStatic
    fun getCartClickedTime(): Long {
        return cartClickedTime
    }

    @JvmStatic
    fun getDisplayWidth(context: ContextWrapper?): Int {
        if (context == null) {
            return displayWidth
        }

        if (displayWidth == 0) {
            displayWidth = context.resources.displayMetrics.widthPixels
        }

        return displayWidth
    }

    @JvmStatic
    fun splitCommaSeparated(value: String): ArrayList<String>? {
        // Empty input gives null rather than an empty list, so callers must null-check.
        if (TextUtils.isEmpty(value)) {
            return null
        }

        // Pieces are not trimmed and only trailing empties are dropped: "a,,b," gives [a, "", b]
        // and "a, b" gives [a, " b"].
        val splitArray = value.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        return ArrayList(splitArray.toList())
    }

    @JvmStatic
    fun hideKeyboard(view: View?) {
        if (view == null) {
            return
        }

        // hide the keyboard
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // With no active input method there is nothing to hide, so the call is skipped.
        if (imm != null && imm.isActive) {
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    // Dark when the perceived luma (0.299 R + 0.587 G + 0.114 B) is at most 120.
    @JvmStatic
    fun isDarkColor(color: Int): Boolean {
        val r = Color.red(color)
        val g = Color.green(color)
        val b = Color.blue(color)
        // Example: pure red (255, 0, 0) scores 0.299 × 255 ≈ 76.2, which is at most 120, so it
        // counts as dark.
        return !(((0.299 * r) + (0.587 * g) + (0.114 * b) > 120))
    }

    // Light when the perceived luma (0.299 R + 0.587 G + 0.114 B) is at least 233.
    @JvmStatic
    fun isLightColor(color: Int): Boolean {
        val r = Color.red(color)
        val g = Color.green(color)
        val b = Color.blue(color)
        // Example: yellow (255, 255, 0) scores about 76.2 + 149.7 = 225.9, below 233, so it is not
        // light; white scores 255.
        return !(((0.299 * r) + (0.587 * g) + (0.114 * b) < 233))
    }

    @JvmStatic
    fun recordCartClickTime() {
        cartClickedTime = TimeUnit.NANOSECONDS.toMillis(System.nanoTime())
    }

    // Extension function to set status bar color
    @JvmStatic
    fun Activity.applyStatusBarColor(color: Int) {
        window?.apply {
            statusBarColor = color
            // True when luma exceeds half of 255, e.g. white gives 1 - 255/255 = 0 < 0.5; this
            // cut-off differs from isLightColor's.
            val isLightColor = 1 - (Color.red(color) * 0.299 + Color.green(color) * 0.587 + Color.blue(color) * 0.114) / 255 < 0.5
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // On R and later only the light-status-bar bit is set or cleared, leaving the
                // other appearance bits as they were.
                insetsController?.setSystemBarsAppearance(
                    if (isLightColor) WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS else 0,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                @Suppress("DEPRECATION")
                decorView.systemUiVisibility = if (isLightColor) {
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                } else {
                    0
                }
            } else {
                // Below M there is no light-icon flag; for a color judged not light this adds the
                // flag named below and replaces the color set above with DKGRAY.
                if (!isLightColor) {
                    // WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS = 1 shl 31
                    addFlags(-(((1 shl 30) shl 1)))
                    statusBarColor = Color.DKGRAY
                }
            }
        }
    }

    @JvmStatic
    fun showToast(context: Context?, message: String?) {
        // A null context or an empty message shows nothing.
        if (context == null || message.isNullOrEmpty())
            return
        ToastUtils.showSnackbarIfAllowed(context, Toast.LENGTH_LONG, message)
    }

    @JvmStatic
    fun parseIntOrDefault(value: String?, defaultValue: Int): Int {
        return value?.takeIf { it.isNotEmpty() }?.let {
            try {
                it.toInt()
            } catch (e: Exception) {
                // Only a non-numeric or out-of-range string such as "12a" reaches here; null or
                // empty input returns the default without logging.
                FirebaseCrashlytics.getInstance().recordException(e)
                defaultValue
            }
        } ?: defaultValue
    }

    /** A null or empty link, or one that cannot be parsed, gives null. */
    @JvmStatic
    fun parseUri(link: String?): Uri? {
        return link?.takeIf { it.isNotEmpty() }?.let {
            try {
                Uri.parse(it)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                null
            }
        }
    }

}
