/*
 * Fills six view fields of an exchangeable item holder from its row view during construction, and
 * nulls them all on unbind. Each lookup runs in order and stops construction at the first missing
 * view. The nullable target is the only state, and it marks whether bindings are still live.
 */
package `in`.zennobex.android.ui.exchange.adapter

import android.view.View
import android.widget.RelativeLayout

import butterknife.Unbinder
import butterknife.internal.Utils

import `in`.zennobex.android.R
import `in`.zennobex.android.components.textview.CustomTextView
import `in`.zennobex.android.network.widget.NetworkImageView

// ButterKnife finds this class by the holder's binary name followed by "_ViewBinding".
class `ExchangeableItemAdapter$ExchangeableItemViewHolder_ViewBinding`(target: ExchangeableItemAdapter.ExchangeableItemViewHolder, source: View) : Unbinder {
    /**
     * Set in init and nulled by unbind, so unbind works once only.
     */
    private var target: ExchangeableItemAdapter.ExchangeableItemViewHolder?

    init {
        this.target = target
        // Every typed lookup fails rather than returning null when the view is missing or has
        // another class.
        target.exchangeableItemLayout = Utils.findRequiredViewAsType(source, R.id.exchangeable_items_layout, "field 'exchangeableItemLayout'", RelativeLayout::class.java)
        target.exchangeableItemProductImage = Utils.findRequiredViewAsType(source, R.id.exchangeable_item_product_image, "field 'exchangeableItemProductImage'", NetworkImageView::class.java)
        target.exchangeableItemProductName = Utils.findRequiredViewAsType(source, R.id.exchangeable_item_product_name, "field 'exchangeableItemProductName'", CustomTextView::class.java)
        target.exchangeableItemProductSize = Utils.findRequiredViewAsType(source, R.id.exchangeable_item_product_size, "field 'exchangeableItemProductSize'", CustomTextView::class.java)
        target.exchangeableItemProductQty = Utils.findRequiredViewAsType(source, R.id.exchangeable_item_product_qty, "field 'exchangeableItemProductQty'", CustomTextView::class.java)
        // No class is checked for the divider, only that the view exists.
        target.exchangeableItemProductDivider = Utils.findRequiredView(source, R.id.exchangeable_item_product_divider, "field 'exchangeableItemProductDivider'")
    }

    override fun unbind() {
        // The holder is read into a local before the field is cleared, so the later assignments
        // still reach it.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        // Each field set in init is nulled here, six in all.
        target.exchangeableItemLayout = null
        target.exchangeableItemProductImage = null
        target.exchangeableItemProductName = null
        target.exchangeableItemProductSize = null
        target.exchangeableItemProductQty = null
        target.exchangeableItemProductDivider = null
    }
}
