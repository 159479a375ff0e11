/*
 * A text span on the cart screen. Clicking it sends a span-click event with the fragment's context
 * on the fragment's lifecycle scope, and drawing it sets the link colour from the black_56
 * resource.
 */
package `in`.zennobex.android.hscart.ui.fragment

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import `in`.zennobex.android.components.observers.EventHub
import `in`.zennobex.android.components.observers.SpanClickEvent
import `in`.zennobex.android.hscart.ColorRes

class ClickableLinkSpan(private val fragment: CartFragment) : ClickableSpan() {
    override fun onClick(widget: View) {
        EventHub.eventBus.sendEvent(fragment.lifecycleScope, SpanClickEvent(fragment.requireContext()))
    }

    override fun updateDrawState(ds: TextPaint) {
        // The colour is set before super because ClickableSpan's own drawing paints the text in
        // ds.linkColor and underlines it.
        ds.linkColor = ContextCompat.getColor(fragment.requireContext(), ColorRes.black_56)
        super.updateDrawState(ds)
    }
}
