/*
 * All four entry points end in applyAvertaTypeface, whose flag is true for semibold and false for
 * regular. The extensions route through the object, so Kotlin and Java callers get the same call.
 */
package `in`.zennobex.android.components.view

import android.widget.TextView
import `in`.zennobex.android.components.util.applyAvertaTypeface

/** The app's regular and semibold Averta faces on a text view. */
object TextViewFonts {
    @JvmStatic
    fun applyRegularFont(textView: TextView) = textView.applyAvertaTypeface(false)

    @JvmStatic
    fun applySemiboldFont(textView: TextView) = textView.applyAvertaTypeface(true)
}

fun TextView.applyRegularFont() = TextViewFonts.applyRegularFont(this)

fun TextView.applySemiboldFont() = TextViewFonts.applySemiboldFont(this)
