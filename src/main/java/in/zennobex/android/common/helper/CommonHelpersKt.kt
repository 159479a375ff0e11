/*
 * Small Kotlin helpers: null-to-default unwrapping for boxed numbers and Boolean, opening a url in
 * an outside app, debounced clicks, and focusing a view with the soft keyboard raised.
 */
package `in`.zennobex.android.common.helper

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import `in`.zennobex.android.core.util.DebouncedClickListener

/**
 * Each of these turns null into the type's zero (false for Boolean), so afterwards a missing value
 * and a real zero look the same.
 */
fun Int?.orZero(): Int = this ?: 0

fun Long?.orZero(): Long = this ?: 0L

fun Float?.orZero(): Float = this ?: 0f

fun Double?.orZero(): Double = this ?: 0.0

fun Boolean?.orDefault(): Boolean = this ?: false

/** Opens url in a browser app. */
fun launchBrowsable(context: Context, url: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        .addCategory(Intent.CATEGORY_BROWSABLE)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}

/** Click handling that drops repeated taps within half a second. */
fun View.setSafeOnClickListener(action: (View) -> Unit) {
    setOnClickListener(DebouncedClickListener(500L) { action(this) })
}

/** Focuses the view and opens the soft keyboard for it. */
fun View.showKeyboard() {
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}
