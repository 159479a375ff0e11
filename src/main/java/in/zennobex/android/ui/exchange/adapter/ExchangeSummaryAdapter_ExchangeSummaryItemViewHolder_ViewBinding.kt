/*
 * Copies the title, details and divider views of an inflated row into the item holder's fields and
 * clears them on unbind. Binding happens in the constructor, so the fields are ready once it
 * returns.
 */
package `in`.zennobex.android.ui.exchange.adapter

import android.view.View
import butterknife.Unbinder
import butterknife.internal.Utils
import `in`.zennobex.android.R
import `in`.zennobex.android.components.textview.CustomTextView

class `ExchangeSummaryAdapter$ExchangeSummaryItemViewHolder_ViewBinding`(target: ExchangeSummaryAdapter.ExchangeSummaryItemViewHolder,
                                                                   source: View) : Unbinder {
  var target: ExchangeSummaryAdapter.ExchangeSummaryItemViewHolder?

  init {
    this.target = target
    target.summaryTitle = Utils.findRequiredViewAsType(source, R.id.summary_title, "field 'summaryTitle'", CustomTextView::class.java)
    target.summary_details = Utils.findRequiredViewAsType(source, R.id.summary_details, "field 'summary_details'", CustomTextView::class.java)
    // The divider is taken as a plain View, so no type check applies to it.
    target.divider = Utils.findRequiredView(source, R.id.quantity_item_divider, "field 'divider'")
  }

  override fun unbind() {
    // A second unbind finds target null and throws.
    val target = this.target ?: throw IllegalStateException("Bindings already cleared.")

    this.target = null

    target.summaryTitle = null
    target.summary_details = null
    target.divider = null
  }
}
