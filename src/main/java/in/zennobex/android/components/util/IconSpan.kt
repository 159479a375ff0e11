package `in`.zennobex.android.components.util

import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * Span that draws the given icon (its bounds already set) in place of the text it covers.
 */
class IconSpan(drawable: Drawable) : ImageSpan(drawable)
