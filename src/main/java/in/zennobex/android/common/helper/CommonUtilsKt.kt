@file:JvmName("CommonUtilsKt")

package `in`.zennobex.android.common.helper

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.math.RoundingMode
import java.net.MalformedURLException
import java.net.URL
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

const val DEFAULT_VALUE = 0

private val gson: Gson = Gson()

internal fun logException(e: Throwable) {
    FirebaseCrashlytics.getInstance().recordException(e)
}

/**
 * Walks the [ContextWrapper] chain until a context of type [androidx.appcompat.app.i] is found.
 */
internal fun findActivity(context: Context): androidx.appcompat.app.AppCompatActivity? = when (context) {
    is androidx.appcompat.app.AppCompatActivity -> context
    is ContextWrapper -> findActivity(context.baseContext)
    else -> null
}

@PublishedApi
internal fun getGson(): Gson = gson

/**
 * Returns `true` only when the view is both shown (visibility/attached state)
 * and intersecting the bounds of the screen.
 */
internal fun isViewOnScreen(view: View): Boolean {
    if (!view.isShown) return false
    val location = IntArray(2)
    view.getLocationOnScreen(location)
    val screenHeight = ScreenMetrics.screenHeight
    val screenWidth = ScreenMetrics.screenWidth
    // The view counts as on screen when any part overlaps, since the far edge (origin plus size)
    // must pass 0 and the near edge must sit before the screen size; only the height check uses
    // the real screen height.
    return location[1] + view.height > 0 &&
        location[1] < screenHeight &&
        location[0] + view.width > 0 &&
        location[0] < screenWidth
}

internal fun isValidUrl(url: String?): Boolean {
    if (url.isNullOrEmpty()) return false
    return try {
        URL(url)
        true
    } catch (ignored: MalformedURLException) {
        false
    }
}

internal fun parseColorOrNull(color: String?): Int? {
    if (color == null) return null

    return try {
        Color.parseColor(color)
    } catch (iae: Exception) {
        iae.printStackTrace()
        null
    }
}

internal fun MutableMap<String, in Any>.putIfNotEmpty(key: String?, value: Any?, ) {
    if (!key.isNullOrEmpty() && value != null) {
        when (value) {
            is Number -> if (value.toDouble() <= DEFAULT_VALUE) return
            is String -> if (value.isEmpty()) return
            is List<*> -> if (value.isEmpty()) return
        }
        put(key, value)
    }
}

internal fun putBundleValue(bundle: Bundle, key: String, value: Any?) {
    if (key.isEmpty() || value == null) return
    // Types not listed here, such as nested maps or lists, are silently dropped.
    when (value) {
        is Double -> bundle.putDouble(key, value)
        is Float -> bundle.putFloat(key, value)
        is Int -> bundle.putInt(key, value)
        is Long -> bundle.putLong(key, value)
        is String -> bundle.putString(key, value)
        is Boolean -> bundle.putBoolean(key, value)
        else -> {}
    }
}

/**
 * Registers a [TextWatcher] that invokes [listener] after every text change.
 *
 * @param listener The lambda to invoke after text changes.
 */
internal fun EditText.addTextChangedCallback(listener: () -> Unit) =
    addTextChangedListener(CallbackTextWatcher(listener))

internal fun TextView.setTextColorHex(hex: String?) {
    if (!hex.isNullOrEmpty()) {
        try {
            setTextColor(Color.parseColor(hex))
        } catch (e: Exception) {
            logException(e)
        }
    }
}

internal fun TextView.setRupeeAmount(maybeValue: Float?) {
    maybeValue?.let { value ->
        val decimalFormat = DecimalFormat("₹#,##,##0")
        decimalFormat.roundingMode = RoundingMode.HALF_UP
        val formattedAmount = decimalFormat.format(value)
        text = formattedAmount
        visibility = View.VISIBLE
    } ?: run { visibility = View.GONE }
}

/**
 * This method sets the passed string in the text view and even hides it if the input is null
 */
internal fun TextView.setTextOrHide(text: CharSequence?) {
    if (!text.isNullOrEmpty()) {
        visibility = View.VISIBLE
        this.text = text
    } else {
        visibility = View.GONE
    }
}

internal fun parseColorReporting(color: String?): Int? {
    if (color.isNullOrEmpty()) return null
    return try {
        Color.parseColor(color)
    } catch (iae: Exception) {
        FirebaseCrashlytics.getInstance().recordException(iae)
        null
    }
}

internal fun formatIndianNumber(number: Number?): String {
    number ?: return ""
    // Groups digits the Indian way for the en-IN locale, e.g. 1234567 becomes 12,34,567; a null
    // number gives an empty string.
    return NumberFormat.getInstance(Locale("en", "IN")).format(number)
}

@PublishedApi
internal fun Any?.toJson(): String? {
    return this?.let { getGson().toJson(this) }
}

/**
 * The JSON text read back as [T] with the shared Gson; null for the JSON text "null".
 */
internal inline fun <reified T> String.fromJson(): T? {
    return getGson().fromJson(this, object : TypeToken<T>() {}.type)
}


@PublishedApi
/**
 * Converts a `Map<String, Any?>` to `Map<String, String>` by invoking `toString()`
 * on each non-null value. Null-valued entries are skipped. Returns an empty map if [this] is null.
 */
internal fun Map<String, Any?>?.toStringMap(): Map<String, String> {
    return this?.entries?.mapNotNull { (key, value) ->
        value?.let { key to value.toString() }
    }?.toMap() ?: emptyMap()
}


private class FadeEndRunnable(
    private val visibility: Int,
    private val view: View,
) : Runnable {
    override fun run() {
        // Alpha is reset after a fade-in only; a faded-out view keeps alpha 0 and relies on the
        // next fade to set it.
        view.visibility = visibility
        if (visibility == View.VISIBLE) {
            view.alpha = 1.0f
        }
    }
}

/**
 * Fades the view in when [visibility] is [View.VISIBLE] and out otherwise.
 */
internal fun View.animateFade(
    visibility: Int,
    duration: Long = 300L,
) {

    // The view is made visible at the starting alpha so the fade can be seen; the end action then
    // applies the requested visibility.
    alpha = if (visibility == View.VISIBLE) 0.0f else 1.0f
    setVisibility(View.VISIBLE)

    animate()
        .withEndAction(FadeEndRunnable(visibility, this))
        .apply {
            if (visibility == View.VISIBLE) alpha(1.0f) else alpha(0.0f)
        }
        .setDuration(duration)
        .start()
}

internal fun animateFadeDefault(visibility: Int, view: View) {
    view.animateFade(visibility, 300L)
}

/**
 * Launches a coroutine in [scope] that emits the value [lambda] makes from the current one.
 */
internal fun <T> MutableStateFlow<T>.collectInScope(
    scope: CoroutineScope,
    lambda: (T) -> T,
) {
    scope.launch {
        // Every caller passes the new value (e.g. { response.data }); it is set once, not collected.
        emit(lambda(value))
    }
}

/**
 * Null maps to 0, the same value used as the empty threshold in putIfNotEmpty.
 */
internal fun Int?.unboxOrZero(): Int = this ?: DEFAULT_VALUE
