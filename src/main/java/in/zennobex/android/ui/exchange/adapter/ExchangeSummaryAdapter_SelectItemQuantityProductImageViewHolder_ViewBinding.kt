/*
 * Binds the product image holder's network image view, quantity layout and item count text from
 * one row view, each checked against its expected type. The binding keeps the holder in target
 * until unbind, which nulls the three fields so the holder stops referencing those views.
 */
package `in`.zennobex.android.ui.exchange.adapter

import android.view.View
import android.widget.LinearLayout
import butterknife.Unbinder
import butterknife.internal.Utils
import `in`.zennobex.android.R
import `in`.zennobex.android.components.textview.CustomTextView
import `in`.zennobex.android.network.widget.NetworkImageView

class `ExchangeSummaryAdapter$SelectItemQuantityProductImageViewHolder_ViewBinding`(
    target: ExchangeSummaryAdapter.SelectItemQuantityProductImageViewHolder, source: View) : Unbinder {
  var target: ExchangeSummaryAdapter.SelectItemQuantityProductImageViewHolder?

  init {
    this.target = target
    target.orderListingImageView = Utils.findRequiredViewAsType(source, R.id.exchange_product_item_image, "field 'orderListingImageView'", NetworkImageView::class.java)
    target.imageQuantityLayout = Utils.findRequiredViewAsType(source, R.id.imageQuantityLayout, "field 'imageQuantityLayout'", LinearLayout::class.java)
    target.imageItemCountTextView = Utils.findRequiredViewAsType(source, R.id.imageItemCountTextView, "field 'imageItemCountTextView'", CustomTextView::class.java)
  }

  override fun unbind() {
    // Calling unbind twice throws, because target is cleared on the first call.
    val target = this.target ?: throw IllegalStateException("Bindings already cleared.")

    this.target = null

    target.orderListingImageView = null
    target.imageQuantityLayout = null
    target.imageItemCountTextView = null
  }
}
