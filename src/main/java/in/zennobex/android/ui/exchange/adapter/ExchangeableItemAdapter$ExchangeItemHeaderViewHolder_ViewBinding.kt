/*
 * Binds the header holder's text view from the row view as soon as it is constructed, and clears
 * it on unbind, which may run only once per instance.
 */
package `in`.zennobex.android.ui.exchange.adapter

import android.view.View

import butterknife.Unbinder
import butterknife.internal.Utils

import `in`.zennobex.android.R
import `in`.zennobex.android.components.textview.CustomTextView

// ButterKnife finds this class by the holder's binary name followed by "_ViewBinding".
class `ExchangeableItemAdapter$ExchangeItemHeaderViewHolder_ViewBinding`(target: ExchangeableItemAdapter.ExchangeItemHeaderViewHolder, source: View) : Unbinder {
    private var target: ExchangeableItemAdapter.ExchangeItemHeaderViewHolder?

    init {
        this.target = target
        // Fails instead of returning null if the id is absent or not a CustomTextView; the quoted
        // text names the field in that error.
        target.exchangeableItemsHeaderTextView = Utils.findRequiredViewAsType(source, R.id.exchangeable_items_header_textView, "field 'exchangeableItemsHeaderTextView'", CustomTextView::class.java)
    }

    override fun unbind() {
        // A second unbind finds target already null and throws.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        target.exchangeableItemsHeaderTextView = null
    }
}
