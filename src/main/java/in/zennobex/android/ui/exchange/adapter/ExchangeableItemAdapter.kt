/*
 * Lists exchangeable order items in a RecyclerView, where each ExchangeEntry's type selects either
 * a header row showing a string or an item row showing an OrderItem. Item rows fill in the image,
 * name, size and quantity, and hide the divider on the last row. Taps are reported to the optional
 * PositionListener with the row's position. Rows arrive through setList.
 */
package `in`.zennobex.android.ui.exchange.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.R
import `in`.zennobex.android.common.util.StringHelpers
import `in`.zennobex.android.databinding.HeaderBinding
import `in`.zennobex.android.databinding.ItemLayoutBinding
import `in`.zennobex.android.domain.model.exchange.OrderItem
import `in`.zennobex.android.ui.exchange.listeners.PositionListener
import `in`.zennobex.android.ui.exchange.model.ExchangeEntry

class ExchangeableItemAdapter(
    private val context: Context,
    private val exchangeableItemClickListener: PositionListener?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Replaced whole by setList without notifying the adapter, so the refresh has to be triggered
     * separately.
     */
    private var mList: List<ExchangeEntry> = ArrayList()
    private var inflater: LayoutInflater = LayoutInflater.from(context)

    inner class ItemViewHolder(val binding: ItemLayoutBinding) : RecyclerView.ViewHolder(binding.root){
        init {
            binding.productImage.setRoundedCorners(4)
        }
    }
    inner class HeaderViewHolder(val binding: HeaderBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Type 0 gets a header holder; type 1 and every other type get an item holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> HeaderViewHolder(
                HeaderBinding.inflate(inflater, parent, false))
            1 -> ItemViewHolder(
                ItemLayoutBinding.inflate(inflater, parent, false))
            else -> ItemViewHolder(
                ItemLayoutBinding.inflate(inflater, parent, false))
        }
    }

    /**
     * Only types 0 and 1 are bound, and each only when the holder class and value match; rows of
     * other types get no binding here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 -> if (holder is HeaderViewHolder && mList[position].item != null) {
                val status: String = mList[position].item as String
                holder.binding.headerTitle.setText(status)
            }

            // An item value that is not an OrderItem leaves the row unbound.
            1 -> if (holder is ItemViewHolder && mList[position].item != null && mList[position].item is OrderItem) {
                val item: OrderItem = mList[position].item as OrderItem
                val blankChecker = StringHelpers.BlankChecker
                // Each field is set when present and cleared otherwise, so a recycled holder does
                // not keep the previous item's image, name, size or quantity.
                if (blankChecker.isNotBlank(item.imageUrl)) {
                    holder.binding.productImage.setImageResource(item.imageUrl)
                } else {
                    holder.binding.productImage.setImageDrawable(null)
                }
                if (blankChecker.isNotBlank(item.productName)) {
                    holder.binding.productName.setText(item.productName)
                } else {
                    holder.binding.productName.setText("")
                }
                if (blankChecker.isNotBlank(item.size)) {
                    // The size is formatted into the exchangeable_item_size string resource; the
                    // quantity below uses exchangeable_item_qty the same way.
                    holder.binding.itemSize.setText(context.resources.getString(R.string.exchangeable_item_size, item.size.toString()))
                } else {
                    holder.binding.itemSize.setText("")
                }
                // A quantity of zero clears the quantity text.
                if (item.quantity != 0) {
                    holder.binding.itemQuantity.setText(context.resources.getString(R.string.exchangeable_item_qty, item.quantity))
                } else {
                    holder.binding.itemQuantity.setText("")
                }
                // Both visibility states are set because holders are recycled: only the last row
                // hides the divider.
                if (mList.size - 1 == position) holder.binding.divider.setVisibility(View.GONE) else holder.binding.divider.setVisibility(
                    View.VISIBLE)
                // The click reports the position captured when the row was bound; a null listener
                // makes the tap do nothing.
                holder.binding.itemContainer.setOnClickListener { v: View? ->
                    if (exchangeableItemClickListener != null) exchangeableItemClickListener.onPositionChanged(position)
                }
            }
        }
    }

    fun setList(list: List<ExchangeEntry>) {
        mList = list
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Each entry's type field chooses both the holder and the binding branch.
     */
    override fun getItemViewType(position: Int): Int {
        return mList.get(position).type
    }
}
