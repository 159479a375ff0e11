/*
 * Lets DiffUtil match SKUs by skuId and redraw a matched SKU only when equals reports a change.
 */
package `in`.zennobex.android.hspdp.ui.adapter.diffs

import androidx.recyclerview.widget.DiffUtil

import `in`.zennobex.android.hspdp.domain.model.productdetail.Sku

class SkuDiffCallback : DiffUtil.ItemCallback<Sku>() {
    override fun areContentsTheSame(oldItem: Sku, newItem: Sku): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: Sku, newItem: Sku): Boolean {
        return oldItem.skuId == newItem.skuId
    }
}
