/*
 * Displays one selectable size option. The size text is coloured and struck through according to
 * the Sku's selected and enabled state, and an optional warning is shown below it. Taps on the
 * whole row go to an AgeGroupClickAction built with the item and the caller's listener.
 */
package `in`.zennobex.android.hspdp.ui.adapter.viewholders

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.adapter.AgeGroupClickAction
import `in`.zennobex.android.common.helper.setTextColorHex
import `in`.zennobex.android.common.helper.setTextOrHide
import `in`.zennobex.android.components.util.setStrikeThrough
import `in`.zennobex.android.hspdp.ColorResources
import `in`.zennobex.android.hspdp.databinding.SizeSelectionItemBinding
import `in`.zennobex.android.hspdp.domain.model.productdetail.Sku

class SkuViewHolder(
    private val binding: SizeSelectionItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: Sku, listener: () -> Unit) {
        itemView.setOnClickListener(AgeGroupClickAction(6, item, listener))
        binding.apply {
            when {
                // Selection takes precedence over being disabled. A selected size with enable
                // false gets the primary colour, but it stays disabled and struck through below.
                item.isSelected -> sizeValue.setTextColor(ContextCompat.getColor(itemView.context,
                    ColorResources.colorPrimary))
                item.enable == false -> sizeValue.setTextColor(ContextCompat.getColor(itemView.context,
                    ColorResources.black30))
                else -> sizeValue.setTextColor(ContextCompat.getColor(itemView.context,
                    ColorResources.black80))
            }
            // A null enable counts as enabled, so the size is neither disabled nor struck through.
            sizeValue.isEnabled = item.enable ?: true

            sizeValue.text = item.size
            sizeValue.isSelected = item.isSelected
            sizeValue.setStrikeThrough(item.enable == false)

            if (item.warning != null) {
                warning.setTextOrHide(item.warning.text)
                warning.setTextColorHex(item.warning.textColor)
                warning.visibility = View.VISIBLE
            } else {
                warning.visibility = View.GONE
            }
        }
    }
}
