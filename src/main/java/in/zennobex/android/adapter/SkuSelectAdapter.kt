/*
 * Drives a size picker in which each SKU is bound to a SkuItemViewModel that renders its chip.
 * Each chip shows a note when 1 to 3 units are left, and sizes that are not in stock are struck
 * through. Taps come back through onIndexSelected, which moves the single selection, refreshes the
 * old and new chips and reports the choice to the TabMarkerCallback. serviceable and
 * showQuantityLeft are adapter-wide flags set in setServiceable and setItems, and both methods
 * rebind every row.
 */
package `in`.zennobex.android.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.R
import `in`.zennobex.android.api.response.ProductDetailResponse.SimpleSku
import `in`.zennobex.android.common.util.HeaderFooterAdapter
import `in`.zennobex.android.components.util.setStrikeThrough
import `in`.zennobex.android.databinding.AgeSizePickerBinding
import `in`.zennobex.android.interfaces.IndexCallback
import `in`.zennobex.android.interfaces.TabMarkerCallback
import `in`.zennobex.android.viewmodel.SkuItemViewModel

/**
 * Size chips for the SKUs of one product, backed by items from HeaderFooterAdapter; the adapter is
 * also the IndexCallback handed to each SkuItemViewModel.
 */
class SkuSelectAdapter(
    private val context: Context,
    private val skuSelectListener: TabMarkerCallback
) : HeaderFooterAdapter<SimpleSku>(context), IndexCallback {

    /**
     * This value is passed into every SkuItemViewModel at bind, so changing it needs the full
     * refresh done in setServiceable.
     */
    private var serviceable = false
    private var showQuantityLeft = false

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        if (viewHolder is SizePickerViewHolder) {
            // Indexes items with the raw adapter position, so this assumes the base class adds no
            // header row before the items.
            val item = items[position]
            item?.let {
                // The background follows isSelected on every bind, so recycled chips drop an old
                // selection highlight.
                if (it.isSelected) {
                    viewHolder.binding.container.setBackgroundResource(R.drawable.selected_chip_background)
                } else {
                    viewHolder.binding.container.setBackgroundResource(R.drawable.black_chip_background_new)
                }
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(viewGroup, position)
        val binding = DataBindingUtil.inflate<AgeSizePickerBinding>(
            LayoutInflater.from(viewGroup.context),
            R.layout.item_age_size_picker_new,
            viewGroup,
            false
        )
        return SizePickerViewHolder(binding)
    }

    override fun setItems(skuItems: List<SimpleSku>?) {
        items = skuItems
        // True when any SKU has 1 to 3 units left, and null entries count as false. For example,
        // quantities 5, 2 and 0 give true.
        showQuantityLeft = items?.firstOrNull { it?.availableQuantity in 1..3 } != null
        notifyDataSetChanged()
    }

    override fun onBindItem(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (items != null && items.size > 0 && viewHolder is SizePickerViewHolder) {
            val itemBinding = viewHolder.binding
            val sku = items[position]
            // true when every sku has the same retail price
            var samePrice = true
            var previousSku: SimpleSku? = null
            // Compares each retail price with the one before it and stops at the first change. For
            // example, 499, 499, 599 turns samePrice false at index 2, while a one-item list stays
            // true.
            for (i in items.indices) {
                if (i == 0) {
                    previousSku = items[i]
                    continue
                }
                if (previousSku?.retailPrice != items[i].retailPrice) {
                    samePrice = false
                    break
                }
                previousSku = items[i]
            }
            // A new view model is built on each bind; it carries this position and the adapter as
            // its IndexCallback.
            val viewModel = SkuItemViewModel(
                sku, context, samePrice, this, position, serviceable, false
            )

            // The note appears only for 1 to 3 units; for example, 2 left formats rest_qty with 2.
            // Any other quantity hides the note, so recycled rows never keep an old one.
            val restQuantity = items[position]?.takeIf { it.availableQuantity in 1..3 }
                ?.let { context.getString(R.string.rest_qty, it.availableQuantity) }
            restQuantity?.let {
                itemBinding.restQuantityText.text =
                    items[position]?.takeIf { it.availableQuantity in 1..3 }
                        ?.let { sku -> context.getString(R.string.rest_qty, sku.availableQuantity) }
                itemBinding.restQuantityText.visibility = View.VISIBLE
            } ?: run {
                if (showQuantityLeft)
                    itemBinding.restQuantityText.visibility = View.GONE
                else
                    itemBinding.restQuantityText.visibility = View.GONE
            }

            // The !! assumes there is no null entry at this position.
            viewModel.isChecked = items[position]!!.isSelected
            itemBinding.setViewModel(viewModel)
            itemBinding.title.setStrikeThrough(!viewModel.isInStock)
            // For SKUs with canWishList 1, a zero quantity gets the banner_foreground colour and
            // any other quantity gets view_more_subtitle. Other SKUs are not recoloured here.
            if (items[position]?.canWishList == 1) {
                if (items[position]?.availableQuantity == 0) {
                    itemBinding.title.setTextColor(context.resources.getColor(R.color.banner_foreground))
                } else {
                    itemBinding.title.setTextColor(context.resources.getColor(R.color.view_more_subtitle))
                }
            }
            // A single wishlistable SKU is selected and reported as an upfront pick. This happens
            // each time that row binds.
            if (items.size == 1) {
                if (items[position]?.canWishList == 1) {
                    items[position]?.isSelected = true
                    skuSelectListener.onSkuSelected(items[position], "upfront", false)
                }
            }
        }
    }

    override fun onIndexSelected(index: Int) {
        // Stays 0 when nothing was selected, so row 0 is refreshed in that case as well.
        var previousIndex = 0
        if (itemCount == 0) {
            return
        }

        if (items == null) {
            return
        }

        if (items.size <= index) {
            return
        }
        // Clears every selection and remembers the last selected index, so at most one chip stays
        // selected.
        for (i in 0 until items.size) {
            items[i]?.isSelected?.let {
                if (it) {
                    items[i]?.isSelected = false
                    previousIndex = i
                }
            }
        }
        items[index]?.isSelected = true
        // Only the old and new rows are refreshed, each with its SKU as payload.
        notifyItemChanged(previousIndex, items[previousIndex])
        notifyItemChanged(index, items[index])
        // The third argument is true only for the last SKU, for example index 3 of 4 items.
        skuSelectListener.onSkuSelected(items[index], "upfront", index == items.size - 1)
    }

    /**
     * Index of the SKU in the picker's list, matched by SKU id; -1 when it is not there.
     */
    fun getSkuPosition(sku: SimpleSku): Int = items?.indexOfFirst { it.skuId == sku.skuId } ?: -1

    /**
     * Shows the SKU at this position as the only selected chip, without reporting it to the
     * listener.
     */
    fun updateSelectedPosition(position: Int) {
        for (i in items.indices) {
            items[i]?.isSelected = i == position
        }
        notifyDataSetChanged()
    }

    fun setServiceable(isServiceable: Boolean) {
        this.serviceable = isServiceable
        notifyDataSetChanged()
    }

    class SizePickerViewHolder(val binding: AgeSizePickerBinding) :
        RecyclerView.ViewHolder(binding.root)
}
