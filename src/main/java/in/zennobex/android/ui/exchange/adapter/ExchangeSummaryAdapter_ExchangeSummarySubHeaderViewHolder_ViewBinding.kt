/*
 * Looks up the sub-header's label and text views under the given source view, stores them in the
 * holder, and nulls them on unbind.
 */
package `in`.zennobex.android.ui.exchange.adapter

import android.view.View
import butterknife.Unbinder
import butterknife.internal.Utils
import `in`.zennobex.android.R
import `in`.zennobex.android.components.textview.CustomTextView

class `ExchangeSummaryAdapter$ExchangeSummarySubHeaderViewHolder_ViewBinding`(
    target: ExchangeSummaryAdapter.ExchangeSummarySubHeaderViewHolder,
    source: View
) : Unbinder {
  var target: ExchangeSummaryAdapter.ExchangeSummarySubHeaderViewHolder?

  init {
    this.target = target
    // A required lookup fails with an exception when the id is absent under source, so a layout
    // without it breaks at bind time.
    target.subHeaderLabel = Utils.findRequiredViewAsType(source, R.id.sub_header_label, "field 'subHeaderLabel'",
        CustomTextView::class.java)
    target.subHeaderText = Utils.findRequiredViewAsType(source, R.id.sub_header_text, "field 'subHeaderText'",
        CustomTextView::class.java)
  }

  override fun unbind() {
    val target = this.target ?: throw IllegalStateException("Bindings already cleared.")

    this.target = null

    target.subHeaderLabel = null
    target.subHeaderText = null
  }
}
