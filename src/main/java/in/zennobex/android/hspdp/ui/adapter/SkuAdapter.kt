/*
 * Single-choice list of SKUs whose contents come from ListAdapter with SkuDiffCallback. A tap
 * changes isSelected directly on the items in currentList, redraws only the rows whose state
 * changed, and then reports the tapped SKU to listener.
 */
package `in`.zennobex.android.hspdp.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ListAdapter
import `in`.zennobex.android.hspdp.databinding.SizeSelectionItemBinding
import `in`.zennobex.android.hspdp.domain.model.productdetail.Sku
import `in`.zennobex.android.hspdp.ui.adapter.diffs.SkuDiffCallback
import `in`.zennobex.android.hspdp.ui.adapter.viewholders.SkuViewHolder

class SkuAdapter(
    private val listener: (Sku) -> Unit
) : ListAdapter<Sku, RecyclerView.ViewHolder>(SkuDiffCallback()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SkuViewHolder)

        val sku = currentList[position]
        holder.bind(sku) {
            // Minus one means there is no row to redraw.
            var skuIndexToUnselect = -1
            var skuIndexToSelect = -1

            // Example: three rows with row 1 selected and a tap on enabled row 2. Row 1 is
            // unselected at index 1 and row 2 is selected at index 2, so both rows are redrawn. A
            // disabled SKU is never selected, but any other selected row is still cleared.
            currentList.forEachIndexed { index, it ->
                if (it.isSelected && it.skuId != sku.skuId) {
                    skuIndexToUnselect = index
                    it.isSelected = false
                } else if (it.skuId == sku.skuId && sku.enable == true && !it.isSelected) {
                    skuIndexToSelect = index
                    it.isSelected = true
                }
            }
            if (skuIndexToUnselect != -1) notifyItemChanged(skuIndexToUnselect)
            if (skuIndexToSelect != -1) notifyItemChanged(skuIndexToSelect)

            // The listener runs on every tap, including taps on a disabled SKU or one that is
            // already selected.
            listener(sku)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SkuViewHolder(
            SizeSelectionItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            )
        )
    }

}
