/*
 * Shows the rows of an exchange address picker in a RecyclerView: a message bar, a product image
 * with a quantity badge, a header, address rows and an add-address row. Each row in the list from
 * setList carries a numeric type and a payload. getItemViewType reads the type, onCreateViewHolder
 * inflates the matching binding for it, and onBindViewHolder casts the payload and fills the
 * views. Taps reach the ExchangeActionListener: onActionAt(position) for a serviceable address and
 * onAction for the add-address row. The adapter never calls a notify method itself.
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
import `in`.zennobex.android.common.util.StringHelpers
import `in`.zennobex.android.components.messagebar.MessageBar2
import `in`.zennobex.android.databinding.ExchangeAddAddressItemBinding
import `in`.zennobex.android.databinding.ExchangeAddressItemBinding
import `in`.zennobex.android.databinding.ExchangeItemsAddressHeaderBinding
import `in`.zennobex.android.databinding.ExchangeMessageBarBinding
import `in`.zennobex.android.databinding.ImageLayoutBinding
import `in`.zennobex.android.domain.model.exchange.ExchangeAddressItem
import `in`.zennobex.android.domain.response.base.MessageBar2 as MessageBar
import `in`.zennobex.android.ui.exchange.listeners.ExchangeActionListener
import `in`.zennobex.android.ui.exchange.model.ExchangeAddressListItem
import `in`.zennobex.android.util.AppUtils

/**
 * The context is used for inflating, colors, drawables and dp conversion; the listener receives
 * every tap that the adapter forwards.
 */
class ExchangeAddressAdapter(
    private val context: Context,
    private val exchangeAddressClickListener: ExchangeActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The payload type depends on the row type: MessageBar for 0, String for 1 and 2, and
     * ExchangeAddressItem for 7; no payload is read for 8.
     */
    private var mList: MutableList<ExchangeAddressListItem> = ArrayList()
    private var inflater: LayoutInflater
    /**
     * Read only while a type 1 row binds, so a change shows once that row is bound again.
     */
    private var quantity: String? = null

    init {
        inflater = LayoutInflater.from(context)
    }

    /**
     * The view type is the row's own type code, so the list alone decides which holder each
     * position gets.
     */
    override fun getItemViewType(position: Int): Int {
        return mList[position]!!.type
    }

    /**
     * Each known code maps to one layout; any other code, 8 included, gets an AddAddressHolder.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder? = null

        when (viewType) {
            0 -> {
                // attachToParent is false because RecyclerView adds the item view to the parent
                // itself.
                val messageBarBinding: ExchangeMessageBarBinding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.exchange_select_item_quantity_message_bar,
                    viewGroup,
                    false
                )
                holder = MessageBarHolder(messageBarBinding)
            }

            1 -> {
                val imageLayoutBinding: ImageLayoutBinding =
                    ImageLayoutBinding.inflate(inflater, viewGroup)
                holder = ImageLayoutHolder(imageLayoutBinding)
            }

            2 -> {
                val headerBinding: ExchangeItemsAddressHeaderBinding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.exchange_items_address_header,
                    viewGroup,
                    false
                )
                holder = HeaderHolder(headerBinding)
            }

            7 -> {
                val addressItemBinding: ExchangeAddressItemBinding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.exchange_address_item_layout,
                    viewGroup,
                    false
                )
                holder = AddressItemHolder(addressItemBinding)
            }

            // The add-address row (type 8) is also used for any unknown type
            else -> {
                val addAddressBinding: ExchangeAddAddressItemBinding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.exchange_add_address_item_layout,
                    viewGroup,
                    false
                )
                holder = AddAddressHolder(addAddressBinding)
            }
        }

        return holder!!
    }

    /**
     * Each branch binds only when the holder class matches the type. A null payload skips the
     * branch, so the recycled views keep whatever they showed before.
     */
    override fun onBindViewHolder(baseHolder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        when (viewType) {
            0 -> if (baseHolder is MessageBarHolder) {
                if (mList[position]!!.value != null) {
                    val messageBarItem = mList[position]!!.value as MessageBar
                    // A new MessageBar2 is built on every bind and inflated into the container
                    // with 20dp for the first three offsets and 0 for the last. Only then is the
                    // container made visible.
                    val messageBar = MessageBar2(context)
                    messageBar.inflateInto(
                        baseHolder.binding.messageBarContainer,
                        AppUtils.dpToPx(20f, context), AppUtils.dpToPx(20f, context),
                        AppUtils.dpToPx(20f, context), 0
                    )
                    messageBar.bindTypedMessage(
                        messageBarItem.messageType,
                        messageBarItem.message, null
                    )
                    baseHolder.binding.messageBarContainer.visibility = View.VISIBLE
                }
            }

            1 -> if (baseHolder is ImageLayoutHolder) {
                if (mList[position]!!.value != null) {
                    val res = mList[position]!!.value as String
                    // With quantity "2", for example, the badge reads "Qty 2".
                    baseHolder.binding.quantityText.text = "Qty $quantity"
                    baseHolder.binding.quantityView.visibility = View.VISIBLE
                    baseHolder.binding.productImage.background = ContextCompat.getDrawable(
                        context, R.drawable.order_listing_item_border_without_status
                    )
                    baseHolder.binding.productImage.setImageResource(res)
                }
            }

            2 -> if (baseHolder is HeaderHolder) {
                if (mList[position]!!.value != null) {
                    val message = mList[position]!!.value as String
                    baseHolder.binding.headerText.text = message
                }
            }

            7 -> if (baseHolder is AddressItemHolder) {
                // The type check guards the cast below, so a type 7 row with another payload class
                // is left unbound.
                if (mList[position]!!.value != null && mList[position]!!.value is ExchangeAddressItem) {
                    val addressItem: ExchangeAddressItem =
                        mList[position]!!.value as ExchangeAddressItem
                    if (StringHelpers.BlankChecker.isNotBlank(addressItem.name)) {
                        baseHolder.binding.nameText.text = addressItem.name
                    }
                    // The address text is always rebuilt, so a recycled view does not keep the
                    // previous row's text when this address has no phone number.
                    baseHolder.binding.addressText.text =
                        getFormattedAddressText(mList[position]!!.value)

                    // Unserviceable addresses get the dimmer black_36 text, and serviceable ones
                    // get black_80. Both branches set the colors, so a recycled row never keeps
                    // the colors of the previous row.
                    if (!addressItem.isServicable) {
                        baseHolder.binding.nameText.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.black_36
                            )
                        )
                        baseHolder.binding.addressText.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.black_36
                            )
                        )
                        baseHolder.binding.radioImage.setImageResource(R.drawable.ic_radio_disabled)
                    } else {
                        baseHolder.binding.nameText.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.black_80
                            )
                        )
                        baseHolder.binding.addressText.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.black_80
                            )
                        )
                        baseHolder.binding.radioImage.setImageResource(R.drawable.ic_radio_default)
                    }

                    if (addressItem.isSelected) {
                        baseHolder.binding.radioImage.setImageResource(R.drawable.ic_radio_active)
                    } else {
                        baseHolder.binding.radioImage.setImageResource(R.drawable.ic_radio_default)
                    }

                    // Taps pass through selectAddressIfServicable, so tapping an unserviceable
                    // address does nothing. The lambda captures the position from bind time.
                    baseHolder.binding.addressContainer.setOnClickListener {
                        selectAddressIfServicable(addressItem, position)
                    }
                }
            }

            8 -> if (baseHolder is AddAddressHolder) {
                baseHolder.binding.rootLayout.setOnClickListener { view: View ->
                    onAddNewAddress(view)
                }
            }
        }
    }

    /**
     * The value is stored as given and only appears in the "Qty" text of type 1 rows.
     */
    fun setQuantity(quantity: String) {
        this.quantity = quantity
    }

    /**
     * The adapter keeps the caller's list by reference, so later changes the caller makes show up
     * on the next bind. The caller must still trigger a refresh through a notify method.
     */
    fun setList(list: MutableList<ExchangeAddressListItem>) {
        mList = list
    }

    override fun getItemCount(): Int {
        return mList.size
    }


    /**
     * The view argument is ignored; the listener gets onAction with no position.
     */
    private fun onAddNewAddress(view: View?) {
        exchangeAddressClickListener.onAction()
    }

    /**
     * The listener learns only the adapter position and receives nothing for unserviceable
     * addresses.
     */
    private fun selectAddressIfServicable(
        exchangeAddressItem: ExchangeAddressItem,
        position: Int
    ) {
        if (exchangeAddressItem.isServicable) exchangeAddressClickListener.onActionAt(
            position
        )
    }

    /**
     * The text is built as phone, a newline, then "street, [landmark, ]city, state - zip", and
     * each blank field becomes empty. For example, "0123456789", "12 Main Rd", landmark "Near
     * Park", "Springfield", "State" and "100001" give "+91 01234 56789\n12 Main Rd, Near Park,
     * Springfield, State - 100001". A blank phone leaves an empty first line, and a phone whose
     * length is not 10 appears unchanged. A null payload returns "".
     */
    private fun getFormattedAddressText(data: Any?): String {
        var formattedText = ""
        if (data != null) {
            val addressItem = data as ExchangeAddressItem
            var cellPhone: String?
            if (StringHelpers.BlankChecker.isNotBlank(addressItem.cellPhone)) {
                cellPhone = addressItem.cellPhone
                // 10-digit numbers are shown as "+91 XXXXX XXXXX"
                if (cellPhone != null && cellPhone.length == 10) {
                    cellPhone = "+91 " + cellPhone.substring(0, 5) + " " + cellPhone.substring(5, 10)
                }
            } else {
                cellPhone = ""
            }
            val streetAddress =
                if (StringHelpers.BlankChecker.isNotBlank(addressItem.streetAddress)) addressItem.streetAddress else ""
            val landmark =
                if (StringHelpers.BlankChecker.isNotBlank(addressItem.landmark)) addressItem.landmark else ""
            val city = if (StringHelpers.BlankChecker.isNotBlank(addressItem.city)) addressItem.city else ""
            val state = if (StringHelpers.BlankChecker.isNotBlank(addressItem.state)) addressItem.state else ""
            val zipCode =
                if (StringHelpers.BlankChecker.isNotBlank(addressItem.zipCode)) addressItem.zipCode else ""
            // The landmark is given its own trailing comma here, so a blank landmark adds no extra
            // ", " to the text.
            if (StringHelpers.BlankChecker.isNotBlank(landmark)) {
                formattedText = "$landmark, "
            }
            formattedText = "$cellPhone\n$streetAddress, $formattedText$city, $state - $zipCode"
        }
        return formattedText
    }


    inner class MessageBarHolder(val binding: ExchangeMessageBarBinding) :
        RecyclerView.ViewHolder(
            binding.root
        )

    inner class ImageLayoutHolder(val binding: ImageLayoutBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        /**
         * Rounding is applied once per holder, not on each bind, because it does not depend on the
         * row's data.
         */
        init {
            binding.productImage.setRoundedCorners(4)
        }
    }

    inner class HeaderHolder(val binding: ExchangeItemsAddressHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class AddressItemHolder(val binding: ExchangeAddressItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class AddAddressHolder(val binding: ExchangeAddAddressItemBinding) :
        RecyclerView.ViewHolder(binding.root)

}
