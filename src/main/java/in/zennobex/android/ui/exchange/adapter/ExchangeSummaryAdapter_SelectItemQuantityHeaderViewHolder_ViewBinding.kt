/*
 * Attaches the header text view of the select-quantity header holder from its row view and
 * detaches it when unbind is called.
 */
package `in`.zennobex.android.ui.exchange.adapter

import android.view.View
import butterknife.Unbinder
import butterknife.internal.Utils
import `in`.zennobex.android.R
import `in`.zennobex.android.components.textview.CustomTextView

class `ExchangeSummaryAdapter$SelectItemQuantityHeaderViewHolder_ViewBinding`(target: ExchangeSummaryAdapter.SelectItemQuantityHeaderViewHolder,
                                                                       source: View) : Unbinder {
  var target: ExchangeSummaryAdapter.SelectItemQuantityHeaderViewHolder?

  init {
    this.target = target
    // The quoted field name is the label used in the error raised if the lookup or the cast to
    // CustomTextView fails.
    target.exchangeableItemsHeaderTextView = Utils.findRequiredViewAsType(source, R.id.exchangeable_items_header_textView, "field 'exchangeableItemsHeaderTextView'", CustomTextView::class.java)
  }

  override fun unbind() {
    val target = this.target ?: throw IllegalStateException("Bindings already cleared.")

    this.target = null

    target.exchangeableItemsHeaderTextView = null
  }
}
