/*
 * Clickable text span that runs an optional callback on tap and draws the link without the default
 * underline.
 */
package `in`.zennobex.android.components.util

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ClickableLinkSpan(private val onClick: (() -> Unit)?) : ClickableSpan() {

    override fun onClick(widget: View) {
        onClick?.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
