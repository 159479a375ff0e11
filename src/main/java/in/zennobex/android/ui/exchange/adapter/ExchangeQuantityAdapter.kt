/*
 * Renders the exchange quantity screen as one RecyclerView list whose rows can be a message bar, a
 * product image, a header title or a selectable quantity option. Each ExchangeItemWrapper's type
 * picks the row: getItemViewType reads it, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder casts the item's value to the payload that type expects. Tapping a quantity row
 * only reports its position to the ValueListener; the adapter never changes isSelected itself, so
 * the selection shown changes only after the list is updated and rebound. setList swaps the list
 * without posting any change notification.
 */
package `in`.zennobex.android.ui.exchange.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.R
import `in`.zennobex.android.common.util.StringHelpers
import `in`.zennobex.android.components.messagebar.MessageBar2
import `in`.zennobex.android.databinding.ExchangeItemsQuantityHeaderBinding
import `in`.zennobex.android.databinding.ExchangeMessageBarBinding
import `in`.zennobex.android.databinding.ExchangeQuantityItemBinding
import `in`.zennobex.android.databinding.ImageLayoutBinding
import `in`.zennobex.android.domain.model.exchange.QuantityList
import `in`.zennobex.android.domain.response.base.MessageBar2 as MessageBar
import `in`.zennobex.android.ui.exchange.listeners.ValueListener
import `in`.zennobex.android.ui.exchange.model.ExchangeItemWrapper
import `in`.zennobex.android.util.AppUtils

class ExchangeQuantityAdapter(
        private val context: Context,
        private val exchangeableItemQuantityClickListener: ValueListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * setList stores the caller's list by reference, so any later change the caller makes to it is
     * read on the next bind.
     */
    private var mList: MutableList<ExchangeItemWrapper> = mutableListOf()
    private var inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Type codes are 0 message bar, 1 image, 2 header and 3 quantity. Any other code gets the
     * quantity layout, but onBindViewHolder has no branch for it, so that row stays as inflated.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val messageBinding = ExchangeMessageBarBinding.inflate(inflater, viewGroup, false)
                MessageBarViewHolder(messageBinding)
            }
            1 -> {
                val imageBinding = ImageLayoutBinding.inflate(inflater, viewGroup)
                ImageViewHolder(imageBinding)
            }
            2 -> {
                val headerBinding = ExchangeItemsQuantityHeaderBinding.inflate(inflater, viewGroup, false)
                HeaderViewHolder(headerBinding)
            }
            3 -> {
                val qtyItemBinding = ExchangeQuantityItemBinding.inflate(inflater, viewGroup, false)
                QuantityItemViewHolder(qtyItemBinding)
            }
            else -> {
                val qtyItemBinding = ExchangeQuantityItemBinding.inflate(inflater, viewGroup, false)
                QuantityItemViewHolder(qtyItemBinding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every branch checks the holder class and a non-null value first; when a check fails,
        // nothing is written, so a recycled holder keeps what it showed before.
        when (getItemViewType(position)) {
            0 -> {
                if (holder is MessageBarViewHolder && mList[position].value != null) {
                    // An unchecked cast: a type 0 item holding any other payload throws
                    // ClassCastException here.
                    val messageBarObj: MessageBar = mList[position].value as MessageBar
                    // A new MessageBar2 is built and inflated into the container on every bind of
                    // this row, with the offsets converted from dp by AppUtils.dpToPx.
                    val messageBar = MessageBar2(context)
                    messageBar.inflateInto(holder.messageBinding.messageBarContainer, AppUtils.dpToPx(20f, context), AppUtils.dpToPx(20f, context), AppUtils.dpToPx(20f, context), 0)

                    messageBar.bindTypedMessage(messageBarObj.messageType, messageBarObj.message, null)

                    holder.messageBinding.messageBarContainer.visibility = View.VISIBLE
                }
            }
            1 -> {
                if (holder is ImageViewHolder && mList[position].value != null) {
                    val resource: String = mList[position].value as String
                    // The quantity badge on the image layout is hidden here, unlike the reason
                    // adapter, which shows it.
                    holder.imageBinding.quantityView.visibility = View.GONE
                    holder.imageBinding.productImage.background = ContextCompat.getDrawable(context, R.drawable.order_listing_item_border_without_status)
                    holder.imageBinding.productImage.setImageResource(resource)
                }
            }
            2 -> {
                if (holder is HeaderViewHolder && mList[position].value != null) {
                    val title: String = mList[position].value as String
                    holder.headerBinding.title.text=title

                }
            }
            3 ->{
                // Unlike the other branches, this one also checks the payload type, so a wrong
                // payload is skipped instead of throwing.
                if (holder is QuantityItemViewHolder && mList[position].value != null
                        && mList[position].value is QuantityList
                ) {
                    holder.qtyItemBinding.qty.text = (mList[position].value as QuantityList).qty.toString()

                    // Only the last row of the whole list loses its divider; with five items, only
                    // position 4 hides it.
                    if (position == mList.size - 1) {
                        holder.qtyItemBinding.divider.visibility = View.GONE
                    } else holder.qtyItemBinding.divider.visibility = View.VISIBLE

                    // A selected row gets the active radio and shows its message only when
                    // StringHelpers.hasText accepts it. An unselected row also clears the text, so
                    // a recycled holder cannot show a stale message.
                    if ((mList[position].value as QuantityList).isSelected) {
                        if (StringHelpers.hasText((mList[position].value as QuantityList).message)) {
                            holder.qtyItemBinding.message.text = (mList[position].value as QuantityList).message
                            holder.qtyItemBinding.message.visibility = View.VISIBLE
                        } else
                            holder.qtyItemBinding.message.visibility = View.GONE
                        holder.qtyItemBinding.radioButton.setImageResource(R.drawable.ic_radio_active)
                    } else {
                        holder.qtyItemBinding.radioButton.setImageResource(R.drawable.ic_radio_default)
                        holder.qtyItemBinding.message.visibility = View.GONE
                        holder.qtyItemBinding.message.text=""
                    }
                    // The bind-time position is captured and is an index into the whole list,
                    // header rows included: with a message, an image and a header first, the first
                    // quantity option reports 3.
                    holder.qtyItemBinding.card.setOnClickListener { exchangeableItemQuantityClickListener?.onValueChanged(position) }
                }
            }
        }
    }

    fun setList(mList: MutableList<ExchangeItemWrapper>) {
        this.mList = mList
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * RecyclerView asks only for positions below getItemCount, so this index stays within mList.
     */
    override fun getItemViewType(position: Int): Int {
        return mList[position].type
    }



    inner class MessageBarViewHolder(val messageBinding: ExchangeMessageBarBinding) : RecyclerView.ViewHolder(messageBinding.root)

    inner class ImageViewHolder(val imageBinding: ImageLayoutBinding) : RecyclerView.ViewHolder(imageBinding.root) {
        init {
            // Rounded corners are set once per holder, not on every bind.
            imageBinding.productImage.setRoundedCorners(4)
        }
    }

    inner class HeaderViewHolder(val headerBinding: ExchangeItemsQuantityHeaderBinding) : RecyclerView.ViewHolder(headerBinding.root)

    inner class QuantityItemViewHolder(val qtyItemBinding: ExchangeQuantityItemBinding) : RecyclerView.ViewHolder(qtyItemBinding.root)
}
