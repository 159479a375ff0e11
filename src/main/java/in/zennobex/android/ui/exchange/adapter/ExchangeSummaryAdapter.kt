/*
 * Renders an exchange summary as a RecyclerView list whose rows are ExchangeSummaryItem entries,
 * each carrying its own view type, title and value. The type chooses the holder in
 * onCreateViewHolder and the binding in onBindViewHolder: a message bar, a header string, a
 * product image with a shared quantity, a two-part delivery message, or a title with a value.
 * Callers supply the rows through setList and the quantity through setQuantity. Addresses are
 * formatted into a phone line followed by one address line.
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
import `in`.zennobex.android.databinding.ExchangeMessageBarBinding
import `in`.zennobex.android.databinding.ImageLayoutBinding
import `in`.zennobex.android.databinding.ItemsHeaderBinding
import `in`.zennobex.android.databinding.SubHeaderBinding
import `in`.zennobex.android.databinding.SummaryItemBinding
import `in`.zennobex.android.domain.model.exchange.DeliveryMessage
import `in`.zennobex.android.domain.model.exchange.ExchangeAddressItem
import `in`.zennobex.android.domain.response.base.MessageBar2 as MessageBar
import `in`.zennobex.android.ui.exchange.model.ExchangeSummaryItem
import `in`.zennobex.android.util.AppUtils

class ExchangeSummaryAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Replaced whole by setList, which does not notify the adapter, so a refresh has to be
     * requested separately after changing it.
     */
    private var mList: List<ExchangeSummaryItem> = ArrayList()
    private var inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * One quantity shared by every image row, set through setQuantity and read at bind time.
     */
    private var quantity: String? = null

    inner class MessageBarViewHolder(val binding: ExchangeMessageBarBinding) : RecyclerView.ViewHolder(binding.root)
    inner class ItemsHeaderViewHolder(val binding: ItemsHeaderBinding) : RecyclerView.ViewHolder(binding.root)
    inner class SummaryItemViewHolder(val binding: SummaryItemBinding): RecyclerView.ViewHolder(binding.root)
    inner class ImageViewHolder(val binding: ImageLayoutBinding):
        RecyclerView.ViewHolder(binding.root) {
            init {
                binding.productImage.setRoundedCorners(4)
            }
    }
    inner class SubHeaderViewHolder(val binding: SubHeaderBinding):
        RecyclerView.ViewHolder(binding.root)


    /**
     * Types 0, 2, 1 and 9 get their own holders; every other type, including 10, gets a summary
     * item holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> MessageBarViewHolder(
                ExchangeMessageBarBinding.inflate(inflater, parent, false))
            2 -> ItemsHeaderViewHolder(
                ItemsHeaderBinding.inflate(inflater, parent, false))
            1 -> ImageViewHolder(ImageLayoutBinding.inflate(inflater, parent))
            9 -> SubHeaderViewHolder(
                SubHeaderBinding.inflate(inflater, parent, false))
            else -> SummaryItemViewHolder(
                SummaryItemBinding.inflate(inflater, parent, false))
        }
    }

    /**
     * Each branch binds only when the holder has the expected class and the row value is non-null;
     * a type with no branch here gets no binding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 ->
                if (holder is MessageBarViewHolder && mList[position].value != null) {
                    val messageBar: MessageBar =
                        mList[position].value as MessageBar
                    // A new message bar is built on every bind and inflated into the row's
                    // container with three 20dp values and a final 0.
                    val messagebar2: MessageBar2 = MessageBar2(context)
                    messagebar2.inflateInto(holder.binding.messageBarContainer, AppUtils.dpToPx(20f, context), AppUtils.dpToPx(20f, context), AppUtils.dpToPx(20f, context), 0)
                    messagebar2.bindTypedMessage(messageBar.messageType, messageBar.message, null)
                    holder.binding.messageBarContainer.setVisibility(View.VISIBLE)
                }
            2 -> if (holder is ItemsHeaderViewHolder && mList[position].value != null) {
                val headerText: String = mList[position].value as String
                holder.binding.headerTitle.setText(headerText)
            }
            1 -> if (holder is ImageViewHolder && mList[position].value != null) {
                val imageUrl: String = mList[position].value as String
                // The same quantity is shown on every image row, whatever the row's own value.
                holder.binding.quantityText.setText("Qty $quantity")
                holder.binding.quantityView.setVisibility(View.VISIBLE)
                holder.binding.productImage.background = ContextCompat.getDrawable(context, R.drawable.order_listing_item_border_without_status)
                holder.binding.productImage.setImageResource(imageUrl)
            }
            9 -> if (holder is SubHeaderViewHolder && mList[position].value != null) {
                holder.binding.normalMessage.setText((mList[position].value as DeliveryMessage).normalMsg)
                holder.binding.blackMessage.setText((mList[position].value as DeliveryMessage).blackMsg)
            }
            10 -> if (holder is SummaryItemViewHolder && mList[position].value != null) {

                holder.binding.summaryTitle.setText(mList[position].title)
                // An address row is formatted by getAddressDetailsString; any other value is shown
                // through toString.
                if (mList[position].value is ExchangeAddressItem) {
                    holder.binding.summaryValue.setText(getAddressDetailsString(mList[position].value as ExchangeAddressItem))
                } else {
                    holder.binding.summaryValue.setText(mList[position].value.toString())
                }
                // The last row hides its divider.
                if (position == mList.size - 1) holder.binding.divider.setVisibility(View.GONE)
            }
        }
    }

    fun setQuantity(quantity: String) {
        this.quantity = quantity
    }

    /**
     * Builds "phone\nstreet, [landmark, ]city, state - zip", replacing any blank part with an
     * empty string; a null address gives "". For example, cellPhone "1234567890", street "12 Main
     * Rd", landmark "Near Park", city "Pune", state "MH" and zipCode "411001" give "+91 12345
     * 67890\n12 Main Rd, Near Park, Pune, MH - 411001".
     */
    private fun getAddressDetailsString(address: ExchangeAddressItem?): String {
        var result = ""
        if (address != null) {
            val blankChecker = StringHelpers.BlankChecker
            var cellPhone: String? = ""
            // A non-blank number that is not exactly 10 characters long is shown unchanged.
            if (blankChecker.isNotBlank(address.cellPhone)) {
                cellPhone = address.cellPhone
                // A 10-digit number is shown as "+91 XXXXX XXXXX"
                if (cellPhone != null && cellPhone.length == 10) {
                    cellPhone = "+91 " + cellPhone.substring(0, 5) + " " + cellPhone.substring(5, 10)
                }
            }
            val streetAddress = if (blankChecker.isNotBlank(address.streetAddress)) address.streetAddress else ""
            val landmark = if (blankChecker.isNotBlank(address.landmark)) address.landmark else ""
            val city = if (blankChecker.isNotBlank(address.city)) address.city else ""
            val state = if (blankChecker.isNotBlank(address.state)) address.state else ""
            val zipCode = if (blankChecker.isNotBlank(address.zipCode)) address.zipCode else ""
            // At this point result holds only the landmark prefix with its trailing comma, so a
            // blank landmark leaves no extra separator in the final line.
            if (blankChecker.isNotBlank(landmark)) {
                result = "$landmark, "
            }
            result = String.format(
                "%s\n%s, %s%s, %s - %s",
                cellPhone,
                streetAddress,
                result,
                city,
                state,
                zipCode
            )
        }
        return result
    }

    fun setList(list: List<ExchangeSummaryItem>) {
        mList = list
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * The row's own type field drives both holder creation and binding.
     */
    override fun getItemViewType(position: Int): Int {
        return mList.get(position).type
    }
}
