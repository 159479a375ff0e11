/*
 * Shows the rows of an exchange size picker in a RecyclerView: a product image with a quantity
 * badge, a quantity header, a size-chart button and size rows. Each row from setList has a type
 * code that picks its holder and a payload that is cast during binding. Tapping a size row calls
 * onQuantityChanged with the bound position. The size-chart button and the static companion helper
 * both call onQuantityReset. The listener is nullable, so with no listener all taps do nothing.
 */
package `in`.zennobex.android.ui.exchange.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.R
import `in`.zennobex.android.databinding.ExchangeItemsQuantityHeaderBinding
import `in`.zennobex.android.databinding.ExchangeSizeItemBinding
import `in`.zennobex.android.databinding.ExchangeableItemsSizeChartBinding
import `in`.zennobex.android.databinding.ImageLayoutBinding
import `in`.zennobex.android.domain.model.exchange.ExchangeSize
import `in`.zennobex.android.ui.exchange.listeners.QuantityListener
import `in`.zennobex.android.ui.exchange.model.ExchangeSizeListItem

class ExchangeSizeAdapter(
    private val context: Context,
    private val exchangeSizeClickListener: QuantityListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The payload is a String for types 1 and 2 and an ExchangeSize for type 6. For type 5 the
     * payload only needs to be non-null for the button to get its click handler.
     */
    private var mList: MutableList<ExchangeSizeListItem> = mutableListOf()
    private var inflater: LayoutInflater
    private var quantity: String? = null

    init {
        inflater = LayoutInflater.from(context)
    }

    override fun getItemViewType(position: Int): Int {
        return mList[position]!!.type
    }

    /**
     * Any code other than 1, 5 or 2 gets a SizeItemHolder, but only type 6 is bound.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder? = null

        when (viewType) {
            1 -> {
                val imageLayoutBinding: ImageLayoutBinding =
                    ImageLayoutBinding.inflate(inflater, viewGroup)
                holder = SizeImageHolder(imageLayoutBinding)
            }

            5 -> {
                val sizeChartBinding: ExchangeableItemsSizeChartBinding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.exchangeable_items_size_chart,
                    viewGroup,
                    false
                )
                holder = SizeChartHolder(sizeChartBinding)
            }

            2 -> {
                val headerBinding: ExchangeItemsQuantityHeaderBinding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.exchange_items_quantity_header,
                    viewGroup,
                    false
                )
                holder = QuantityHeaderHolder(headerBinding)
            }

            // The size row (type 6) is also used for any unknown type
            else -> {
                val sizeItemBinding: ExchangeSizeItemBinding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.exchange_size_item_layout,
                    viewGroup,
                    false
                )
                holder = SizeItemHolder(sizeItemBinding)
            }
        }

        return holder!!
    }

    /**
     * A null payload skips its branch and leaves the recycled views as they were.
     */
    override fun onBindViewHolder(baseHolder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        when (viewType) {
            1 -> if (baseHolder is SizeImageHolder) {
                if (mList[position]!!.value != null) {
                    val res = mList[position]!!.value as String
                    // This reads the quantity set through setQuantity; for example, "3" shows as
                    // "Qty 3".
                    baseHolder.binding.quantityText.text = "Qty $quantity"
                    baseHolder.binding.quantityView.visibility = View.VISIBLE
                    baseHolder.binding.productImage.background = ContextCompat.getDrawable(context,
                        R.drawable.order_listing_item_border_without_status
                    )
                    baseHolder.binding.productImage.setImageResource(res)
                }
            }

            5 -> if (baseHolder is SizeChartHolder) {
                if (mList[position]!!.value != null) {
                    baseHolder.binding.sizeChartButton.setOnClickListener { view: View ->
                        onSizeChartClick(view)
                    }
                }
            }

            2 -> if (baseHolder is QuantityHeaderHolder) {
                if (mList[position]!!.value != null) {
                    val message = mList[position]!!.value as String
                    baseHolder.binding.title.text = message
                }
            }

            6 -> if (baseHolder is SizeItemHolder) {
                if (mList[position]!!.value != null && mList[position]!!.value is ExchangeSize) {
                    baseHolder.binding.sizeText.text = (mList[position]!!.value as ExchangeSize).size

                    // The divider is hidden only on the last position of the whole list, so a size
                    // row loses it only when nothing follows.
                    if (position == mList.size - 1) {
                        baseHolder.binding.divider.visibility = View.GONE
                    } else {
                        baseHolder.binding.divider.visibility = View.VISIBLE
                    }

                    if ((mList[position]!!.value as ExchangeSize).isSelected) {
                        baseHolder.binding.radioImage.setImageResource(R.drawable.ic_radio_active)
                    } else {
                        baseHolder.binding.radioImage.setImageResource(R.drawable.ic_radio_default)
                    }

                    // The quantity text shows only when remainingQty is above zero. It is cleared
                    // otherwise so a recycled row never shows a stale count.
                    if ((mList[position]!!.value as ExchangeSize).remainingQty > 0) {
                        baseHolder.binding.quantityText.visibility = View.VISIBLE
                        baseHolder.binding.quantityText.text =
                            (mList[position]!!.value as ExchangeSize).qtyText
                    } else {
                        baseHolder.binding.quantityText.visibility = View.GONE
                        baseHolder.binding.quantityText.text = ""
                    }

                    // The position is captured at bind time and passed straight to
                    // onQuantityChanged.
                    baseHolder.binding.sizeItemContainer.setOnClickListener {
                        onSizeItemClick(position)
                    }
                }
            }
        }
    }

    private fun onSizeItemClick(position: Int) {
        exchangeSizeClickListener?.onQuantityChanged(position)
    }

    fun setQuantity(quantity: String) {
        this.quantity = quantity
    }

    /**
     * The list is kept by reference, and this method does not refresh the view; the caller must
     * notify the adapter.
     */
    fun setList(list: MutableList<ExchangeSizeListItem>) {
        mList = list
    }

    override fun getItemCount(): Int {
        return mList.size
    }


    /**
     * This lets Java or data-binding callers trigger the size-chart action on a given adapter
     * without a view.
     */
    companion object {
        @JvmStatic
        fun onSizeChartClick(adapter: ExchangeSizeAdapter) = adapter.onSizeChartClick(null)
    }

    /**
     * The view argument is unused, and the call reaches the listener only when one was given.
     */
    private fun onSizeChartClick(view: View?) {
        exchangeSizeClickListener?.onQuantityReset()
    }


    inner class SizeImageHolder(val binding: ImageLayoutBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        init {
            binding.productImage.setRoundedCorners(4)
        }
    }

    inner class SizeChartHolder(val binding: ExchangeableItemsSizeChartBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class QuantityHeaderHolder(val binding: ExchangeItemsQuantityHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class SizeItemHolder(val binding: ExchangeSizeItemBinding) :
        RecyclerView.ViewHolder(
            binding.root
        )
}
