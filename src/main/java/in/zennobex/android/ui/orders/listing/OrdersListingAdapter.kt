/*
 * Renders an orders list for a RecyclerView in which each OrdersListingWrapper row becomes either
 * a shipment card or a support section, while the HeaderFooterAdapter base supplies items and any
 * other view types. getItemViewType reads the wrapper's type and onCreateViewHolder inflates and
 * wires each view once. onBindViewHolder then pulls the Shipment out of the item and hands it to
 * ShipmentViewHolder.bindShipment. That method turns the iconStatus code into a status drawable
 * and a red, green or blue background, fills in the delivery texts and shows one of two return-QC
 * layouts. Companion helpers build the styled spans and open help, all using the adapter's private
 * context.
 */
package `in`.zennobex.android.ui.orders.listing

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import `in`.zennobex.android.R
import `in`.zennobex.android.activity.ClickHandler
import `in`.zennobex.android.activity.DoorstepQcKnowMoreDialog
import `in`.zennobex.android.activity.ViewClickDispatcher
import `in`.zennobex.android.common.util.StringHelpers
import `in`.zennobex.android.components.view.HSImageView
import `in`.zennobex.android.databinding.FooterBinding
import `in`.zennobex.android.databinding.OrderItemBinding
import `in`.zennobex.android.domain.model.orders.listing.Shipment
import `in`.zennobex.android.model.OrdersListingWrapper
import `in`.zennobex.android.ui.base.BaseViewHolder
import `in`.zennobex.android.ui.base.HeaderFooterAdapter
import `in`.zennobex.android.ui.base.HeaderFooterItem
import `in`.zennobex.android.util.CrashLogger
import `in`.zennobex.android.util.HelpCenterUtil

/**
 * Holds the Context used for strings, colours, drawables and help-center calls. Rows come from the
 * base adapter through getItem and getItems.
 */
class OrdersListingAdapter(private val context: Context) : HeaderFooterAdapter<OrdersListingWrapper>() {

    companion object {
        /**
         * View-type ids returned by getItemViewType. Wrapper type 0 maps to ORDER_TYPE and 1 to
         * SUPPORT_TYPE, and any other non-null type also falls back to ORDER_TYPE.
         */
        private val ORDER_TYPE = 0
        private val SUPPORT_TYPE = 1

        /**
         * Background flags for bindShipment: each row starts at ICON_NEED_ACTION and keeps it
         * unless its status code moves it to green or blue.
         */
        private val ICON_NEED_ACTION = 0  // red
        private val ICON_DEFAULT = 1      //green
        private val ICON_IN_REFUND = 2    //blue

        //Icon Status Key Values
        private val ICON_CANCELLED_DIFFERENT_STATUS = "CD"
        /**
         * Every code here is compared with equals(..., true), which ignores case, so "rf" and "RF"
         * pick the same icon and colour.
         */
        private val ICON_REFUNDED = "RF"
        private val ICON_CANCELLED_PLACED = "CO"
        private val ICON_CANCELLED_TYPE = "CC"
        private val ICON_CANCELLED_PROCESSING = "WC"
        private val ICON_RETURN_TYPE = "RT"
        private val ICON_RETURN_TYPE_REQUESTED = "WR"
        private val ICON_DELIVERY_DELIVERED = "DD"
        private val ICON_DELIVERY_ORDER_PLACE = "OP"
        private val ICON_DELIVERY_SHIPPED = "SD"
        private val ICON_DELIVERY_OUT_DELIVERY = "OD"
        private val ICON_DELIVERY_PROGRESS_DELIVERY = "PF"
        private val ICON_DELIVERY_PROCESSING_VENDOR = "PAV"
        private val ICON_DELIVERY_INTERNATIONAL = "IH"
        private val ICON_DELIVERY_RETURN_RAISED = "RR"
        private val ICON_DELIVERY_PICKUP = "PC"
        private val ICON_DELIVERY_PENDING = "WP"
        /**
         * Unlike the short codes, this value is a whole phrase, still matched case-insensitively
         * against iconStatus.
         */
        private val ICON_DELIVERY_CANCELLATION_PROGRESS = "Cancellation in process"

        fun highlightMobileNumber(
            adapter: OrdersListingAdapter,
            message: String,
            displayMsg: String,
            msgTv: TextView
        ) {
            // Replaces every "{mobilenumber}" with displayMsg, ignoring case. For example, "Call
            // {MobileNumber} now" with "ABC" becomes "Call ABC now".
            val replaceMessage = message.replace("{mobilenumber}", displayMsg, true)
            val spannable = SpannableString(replaceMessage)

            // Both the bold span and the black colour span cover the first occurrence of
            // displayMsg. In the example above indexOf returns 5, so both spans run from index 5
            // to 8.
            val zennobexColor = StyleSpan(Typeface.BOLD)
            val colorSpan = ForegroundColorSpan(ContextCompat.getColor(adapter.context, R.color.black))
            spannable.setSpan(
                zennobexColor,
                replaceMessage.indexOf(displayMsg),
                replaceMessage.indexOf(displayMsg) + displayMsg.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            spannable.setSpan(
                colorSpan,
                replaceMessage.indexOf(displayMsg),
                replaceMessage.indexOf(displayMsg) + displayMsg.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            // Setting the text last means the TextView receives the spannable with both spans
            // already attached.
            msgTv.text = spannable
        }

        /**
         * Builds the text as the message, one space and the know_more string, leaving the message
         * part unstyled. Strings and colours come from the adapter's context, while the passed
         * context goes to DoorstepQcSpan to find the activity.
         */
        fun appendKnowMoreLink(adapter: OrdersListingAdapter, message:String, msgTv: TextView, context: Context) {
            val knowMoreString = adapter.context.getString(R.string.know_more)
            val spannableText = message + " " + knowMoreString
            val spannable = SpannableString(spannableText)
            val colorSpan = ForegroundColorSpan(ContextCompat.getColor(adapter.context, R.color.coral_red))

            // the link covers only the appended "know more" text
            spannable.setSpan(
                colorSpan,
                message.length + 1,
                spannable.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )


            // Starting at message.length + 1 skips the joining space. For example, a 7-character
            // message puts both spans from index 8 to the end of the text.
            spannable.setSpan(
                DoorstepQcSpan(context),
                message.length + 1,
                spannable.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Without LinkMovementMethod the TextView does not route taps to ClickableSpan, so the
            // know-more text would not open the dialog.
            msgTv.movementMethod = LinkMovementMethod.getInstance()
            msgTv.text = spannable

        }

        /**
         * Does nothing when either argument is null. Color.parseColor accepts forms such as
         * "#RRGGBB" or "#AARRGGBB" and throws on anything else; that throw is logged and the view
         * keeps its current colour.
         */
        fun applyTextColor(textView: TextView?, color: String?) {
            if (color != null && textView != null) {
                try {
                    textView.setTextColor(Color.parseColor(color))
                } catch (e: Exception) {
                    Log.e("Exception", e.message ?: "Unable to parse the color")
                }
            }
        }

        /**
         * Goes through HelpCenterUtil with the adapter's context. The support header calls this
         * directly and onItemClicked calls it for the dispatcher.
         */
        fun openSupport(adapter: OrdersListingAdapter) {
            HelpCenterUtil.getInstance().openHelpCenterWithLogin(adapter.context)
        }

        /**
         * Wired to the support section's footer in onCreateViewHolder.
         */
        fun openOrderHelp(adapter: OrdersListingAdapter) {
            HelpCenterUtil.dialCustomerCare(adapter.context)
        }

        /** The support row's help-center click, as the shared click dispatcher calls it. */
        fun onItemClicked(adapter: OrdersListingAdapter) {
            openSupport(adapter)
        }
    }

    /**
     * Stays null until setClickHandler assigns a callback that takes two strings.
     */
    var shipmentClickListener: ((String, String) -> Unit)? = null

    fun setClickHandler(handler: (String, String) -> Unit) {
        this.shipmentClickListener = handler
    }

    /**
     * Rows whose wrapper or type is null fall back to the base adapter's view types, and
     * onCreateViewHolder hands those types back to super.
     */
    override fun getItemViewType(position: Int): Int {
        val data = getItem(position).data
        return data?.type?.let {
            when (it) {
                0 -> ORDER_TYPE
                1 -> SUPPORT_TYPE
                else -> ORDER_TYPE
            }

        } ?: super.getItemViewType(position)
    }

    /**
     * Only shipment rows are bound here, because the support row's content and listeners are fixed
     * when it is created. The item is cast to HeaderFooterItem, its data to OrdersListingWrapper,
     * and that wrapper's Shipment goes to bindShipment. A null at either level leaves the holder
     * as it was.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when (holder) {
            is ShipmentViewHolder -> {
                (getItems()[position] as HeaderFooterItem<*>).data?.let {
                    (it as OrdersListingWrapper).data?.let { holder.bindShipment(it) }
                }

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            ORDER_TYPE -> {
                val binding: OrderItemBinding = OrderItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent
                )
                // Fonts are applied once per created view, so reused holders keep them and
                // bindShipment does not need to set them again.
                binding.productNameTv.setToMediumFont(context)
                binding.secondaryMessageTv.setToLightFont(context)
                binding.quantityLabelTv.setToMediumFont(context)
                binding.sizeHeader.setToMediumFont(context)

                // attachBinding has to run before any bind, because binding is lateinit and
                // bindShipment reads it first.
                ShipmentViewHolder(binding.root).apply {
                    attachBinding(binding)
                }
            }
            SUPPORT_TYPE -> {
                // The layout is inflated with attachToParent false, since RecyclerView attaches
                // the holder's root view itself.
                val binding: FooterBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.layout_support_section,
                    parent,
                    false
                )
                // ContextCompat.getString reads the label from the adapter's context rather than
                // the parent's.
                binding.label.text = ContextCompat.getString(context, R.string.need_help_with_your_orders)
                // The header opens the help center with login, and the footer calls
                // HelpCenterUtil.dialCustomerCare. Both are wired once here because this row
                // carries no per-position data.
                binding.header.setOnClickListener {
                    openSupport(this)
                }
                binding.footer.setOnClickListener {
                    openOrderHelp(this)
                }
                SupportViewHolder(binding.root)
            }
            else -> {
                // Any other view type, such as the base adapter's header or footer, is created by
                // HeaderFooterAdapter.
                super.onCreateViewHolder(parent, viewType)
            }
        }
    }

    /**
     * Shows one Shipment in the order-card layout. The binding is set once by attachBinding and
     * stays with the holder each time RecyclerView reuses it.
     */
    inner class ShipmentViewHolder(private val containerView: View) :
        BaseViewHolder(containerView) {

        private lateinit var binding: OrderItemBinding

        fun attachBinding(binding: OrderItemBinding) {
            this.binding = binding
            // Corner rounding is set once per created view, not on every bind.
            binding.productImage.setRoundedCorners(4)
        }

        fun bindShipment(shipment: Shipment) {
            // The card listener is replaced on every bind, so a recycled holder dispatches with
            // the shipment it shows now rather than an earlier one.
            binding.shipmentCard.setOnClickListener(ViewClickDispatcher(11, this@OrdersListingAdapter, shipment))
            try {

                if (shipment.productImageUrl != null) {
                    // Memory caching is turned off for product images before the URL is passed to
                    // setImageResource.
                    binding.productImage.setMemoryCacheType(HSImageView.CacheType.NONE)
                    binding.productImage.setImageResource(shipment.productImageUrl)
                }

                // The brand label is visible only for a non-null, non-empty value; otherwise it is
                // set to GONE so the card gives up that space.
                if (shipment.hsBrandLabel != null && !shipment.hsBrandLabel!!.isEmpty()) {
                    binding.brandLabelTv.visibility = View.VISIBLE
                    binding.brandLabelTv.text = shipment.hsBrandLabel
                } else {
                    binding.brandLabelTv.visibility = View.GONE
                }

                binding.productNameTv.text = shipment.productName

                binding.productSizeTv.text = shipment.productSize
                binding.itemCountLayout.setVisibility(View.VISIBLE)
                binding.itemCountTv.text = shipment.itemCounts.toString()
                // toInt() drops any fraction, so an amount of 499.99 shows as 499 after the rupee
                // symbol.
                binding.amountTv.text = context.getString(R.string.rupee_symbol) + shipment.amount.toInt()

                // The chain below sets the flag as follows. The cancel codes, "Cancellation in
                // process", PF and WP keep it red. RF, DD, OP, SD, OD, PAV, IH, RR, PC and any
                // unlisted code set it green, and RT and WR set it blue.
                var flag = ICON_NEED_ACTION
                // When iconStatus is null, the whole status, delivery message, date and
                // delayed-message section is hidden.
                if (shipment.iconStatus != null) {
                    // This outer test groups the cancel, refund and return codes, and the inner if
                    // picks the drawable among them. For example, "wc" gets the cancelled drawable
                    // and stays red, while "rt" gets the returned drawable and turns blue.
                    if (shipment.iconStatus.equals(ICON_CANCELLED_DIFFERENT_STATUS, true)
                        || shipment.iconStatus.equals(ICON_REFUNDED, true)
                        || shipment.iconStatus.equals(ICON_CANCELLED_PLACED, true)
                        || shipment.iconStatus.equals(ICON_CANCELLED_TYPE, true)
                        || shipment.iconStatus.equals(ICON_CANCELLED_PROCESSING, true)
                        || shipment.iconStatus.equals(ICON_RETURN_TYPE, true)
                        || shipment.iconStatus.equals(ICON_RETURN_TYPE_REQUESTED, true)
                    ) {

                        if (shipment.iconStatus.equals(ICON_CANCELLED_DIFFERENT_STATUS, true)
                            || shipment.iconStatus.equals(ICON_CANCELLED_PLACED, true)
                            || shipment.iconStatus.equals(ICON_CANCELLED_TYPE, true)
                            || shipment.iconStatus.equals(ICON_CANCELLED_PROCESSING, true)
                        ) {
                            binding.statusIcon.background =
                                ContextCompat.getDrawable(context, R.drawable.delivery_status_cancelled)
                        } else if (shipment.iconStatus.equals(ICON_REFUNDED, true)) {
                            binding.statusIcon.background =
                                ContextCompat.getDrawable(context, R.drawable.delivery_status_refunded)
                            flag = ICON_DEFAULT
                        } else if (shipment.iconStatus.equals(ICON_RETURN_TYPE, true) || shipment.iconStatus.equals(
                                ICON_RETURN_TYPE_REQUESTED, true
                            )
                        ) {
                            binding.statusIcon.background =
                                ContextCompat.getDrawable(context, R.drawable.delivery_status_returned)
                            flag = ICON_IN_REFUND
                        } else {
                            flag = ICON_DEFAULT
                        }
                        binding.deliveryStatusLayout.visibility = View.VISIBLE
                    } else if (shipment.iconStatus.equals(ICON_DELIVERY_DELIVERED, true)) {
                        flag = ICON_DEFAULT
                        binding.statusIcon.background = ContextCompat.getDrawable(
                            context,
                            R.drawable.delivery_status_delivered
                        )
                        binding.deliveryStatusLayout.visibility = View.VISIBLE
                    } else if (shipment.iconStatus.equals(ICON_DELIVERY_ORDER_PLACE, true)) {
                        flag = ICON_DEFAULT
                        binding.statusIcon.background = ContextCompat.getDrawable(
                            context,
                            R.drawable.delivery_status_order_placed
                        )
                        binding.deliveryStatusLayout.visibility = View.VISIBLE
                    } else if (shipment.iconStatus.equals(ICON_RETURN_TYPE, true) || shipment.iconStatus.equals(
                            ICON_RETURN_TYPE_REQUESTED, true
                        )
                    ) {
                        flag = ICON_IN_REFUND
                        binding.statusIcon.background = ContextCompat.getDrawable(
                            context,
                            R.drawable.delivery_status_returned
                        )
                        binding.deliveryStatusLayout.visibility = View.VISIBLE
                    } else if (shipment.iconStatus.equals(ICON_DELIVERY_CANCELLATION_PROGRESS, true)) {
                        binding.statusIcon.background = ContextCompat.getDrawable(
                            context,
                            R.drawable.delivery_status_cancellation_progress
                        )

                        binding.deliveryStatusLayout.visibility = View.VISIBLE
                    } else if (shipment.iconStatus.equals(ICON_DELIVERY_SHIPPED, true)) {
                        flag = ICON_DEFAULT
                        binding.statusIcon.background = ContextCompat.getDrawable(
                            context,
                            R.drawable.delivery_status_shipped
                        )
                        binding.deliveryStatusLayout.visibility = View.VISIBLE
                    } else if (shipment.iconStatus.equals(ICON_DELIVERY_OUT_DELIVERY, true)) {
                        flag = ICON_DEFAULT
                        binding.statusIcon.background = ContextCompat.getDrawable(
                            context,
                            R.drawable.delivery_status_confirmed
                        )
                        binding.deliveryStatusLayout.visibility = View.VISIBLE
                    } else if (shipment.iconStatus.equals(ICON_DELIVERY_PROGRESS_DELIVERY, true)) {
                        binding.statusIcon.background = ContextCompat.getDrawable(
                            context,
                            R.drawable.delivery_status_confirmed
                        )
                        binding.deliveryStatusLayout.visibility = View.VISIBLE

                    } else if (shipment.iconStatus.equals(ICON_DELIVERY_PROCESSING_VENDOR, true)) {
                        flag = ICON_DEFAULT
                        binding.statusIcon.background = ContextCompat.getDrawable(
                            context,
                            R.drawable.delivery_status_processing_at_vendor
                        )
                        binding.deliveryStatusLayout.visibility = View.VISIBLE
                    } else if (shipment.iconStatus.equals(ICON_DELIVERY_INTERNATIONAL, true)) {
                        flag = ICON_DEFAULT
                        binding.statusIcon.background = ContextCompat.getDrawable(
                            context,
                            R.drawable.delivery_status_international_hub
                        )
                        binding.deliveryStatusLayout.visibility = View.VISIBLE
                    } else if (shipment.iconStatus.equals(ICON_DELIVERY_RETURN_RAISED, true)) {
                        flag = ICON_DEFAULT
                        binding.statusIcon.background = ContextCompat.getDrawable(
                            context,
                            R.drawable.delivery_status_return_request
                        )
                        binding.deliveryStatusLayout.visibility = View.VISIBLE
                    } else if (shipment.iconStatus.equals(ICON_DELIVERY_PICKUP, true)) {
                        flag = ICON_DEFAULT
                        binding.statusIcon.background = ContextCompat.getDrawable(
                            context,
                            R.drawable.delivery_status_pickup
                        )
                        binding.deliveryStatusLayout.visibility = View.VISIBLE
                    } else if (shipment.iconStatus.equals(ICON_DELIVERY_PENDING, true)) {
                        binding.statusIcon.background =
                            ContextCompat.getDrawable(context, R.drawable.delivery_status_pending)
                        binding.deliveryStatusLayout.visibility = View.VISIBLE
                    } else {
                        // Any code not matched above shows the ic_milestone drawable on a green
                        // background.
                        flag = ICON_DEFAULT
                        binding.statusIcon.background = ContextCompat.getDrawable(context, R.drawable.ic_milestone)
                        binding.deliveryStatusLayout.visibility = View.VISIBLE
                    }

                    // && binds tighter than ||, so the row turns red when the status equals the
                    // order_tracking_delayed text (ignoring case) or the flag is still
                    // ICON_NEED_ACTION. A delayed status that matches none of the codes gets green
                    // in the chain above, and this check then makes it red.
                    if (shipment.iconStatus != null
                        && !shipment.iconStatus!!.isEmpty() && shipment.iconStatus.equals(
                            context.resources.getString(R.string.order_tracking_delayed),true
                        ) || flag == ICON_NEED_ACTION
                    ) {
                        binding.statusBackground.background = ContextCompat.getDrawable(
                            context,
                            R.drawable.order_details_red_background
                        )
                    } else if (flag == ICON_DEFAULT) {
                        binding.statusBackground.background = ContextCompat.getDrawable(
                            context,
                            R.drawable.order_details_green_background
                        )
                    } else if (flag == ICON_IN_REFUND) {
                        binding.statusBackground.background = ContextCompat.getDrawable(
                            context,
                            R.drawable.order_details_blue_background
                        )
                    } else {
                        binding.statusBackground.background = ContextCompat.getDrawable(
                            context,
                            R.drawable.order_details_green_background
                        )
                    }

                    // The action message takes priority over the delivery message, and both use
                    // deliveryMessage.color. Text that is blank after trimming counts as missing.
                    // When both are missing, the status layout is hidden even though the icon
                    // chain made it visible.
                    if (StringHelpers.isNotBlank(shipment.deliveryMessage?.orderItemActionMessage?.trim())) {
                        binding.deliveryMessageTv.text = shipment.deliveryMessage?.orderItemActionMessage
                        binding.deliveryStatusLayout.visibility = View.VISIBLE
                        applyTextColor(binding.deliveryMessageTv, shipment.deliveryMessage?.color)
                    } else if (StringHelpers.isNotBlank(shipment.deliveryMessage?.deliveryMessage?.trim())) {
                        binding.deliveryMessageTv.text = shipment.deliveryMessage?.deliveryMessage
                        binding.deliveryStatusLayout.visibility = View.VISIBLE
                        applyTextColor(binding.deliveryMessageTv, shipment.deliveryMessage?.color)
                    } else {
                        binding.deliveryStatusLayout.visibility = View.GONE
                    }


                    // Shown only when non-empty; this date row does not depend on whether the
                    // status layout is visible.
                    if (shipment.deliveryMessage?.previousEstimatedDeliveryDate != null && !shipment.deliveryMessage?.previousEstimatedDeliveryDate.isNullOrEmpty()) {
                        binding.previousDeliveryDateTv.text = shipment.deliveryMessage?.previousEstimatedDeliveryDate
                        binding.previousDeliveryDateTv.visibility = View.VISIBLE
                    } else {
                        binding.previousDeliveryDateTv.visibility = View.GONE
                    }
                    // The secondary message is shown only when it is non-blank after trimming, so
                    // whitespace-only text hides it.
                    if (StringHelpers.isNotBlank(shipment.deliveryMessage?.secondaryMessage?.trim())) {
                        binding.secondaryMessageTv.text = shipment.deliveryMessage?.secondaryMessage
                        binding.secondaryMessageTv.visibility = View.VISIBLE
                    } else {
                        binding.secondaryMessageTv.visibility = View.GONE
                    }
                    if (shipment.deliveryMessage?.delayedDeliveryMessage != null && !shipment.deliveryMessage?.delayedDeliveryMessage.isNullOrEmpty()) {
                        // Wraps the text in double quotes, so a message of Late by a day appears
                        // as "Late by a day".
                        binding.delayedMessageTv.text =
                            "\"" + shipment.deliveryMessage?.delayedDeliveryMessage + "\""
                        binding.delayedMessageTv.visibility = View.VISIBLE
                    } else {
                        binding.delayedMessageTv.visibility = View.GONE
                    }
                } else {
                    binding.deliveryStatusLayout.visibility = View.GONE
                    binding.previousDeliveryDateTv.visibility = View.GONE
                    binding.secondaryMessageTv.visibility = View.GONE
                    binding.delayedMessageTv.visibility = View.GONE
                }
                // A non-null return tag shows exactly one of the two QC layouts, chosen by
                // qcAndWrTagSuccess, and a null tag hides both.
                shipment.returnTagMessage?.let {
                    if (it.qcAndWrTagSuccess) {
                        binding.qcSuccessLayout.layout.visibility =
                            View.VISIBLE
                        binding.qcFailedLayout.root.visibility = View.GONE
                        val msg = it.message.toString()
                        // The success text gets a tappable know-more suffix. itemView.context is
                        // passed so that DoorstepQcSpan can walk up to the hosting activity.
                        appendKnowMoreLink(this@OrdersListingAdapter, msg, binding.qcSuccessLayout.messageView, itemView.context)
                    } else {
                        binding.qcFailedLayout.root.visibility =
                            View.VISIBLE
                        binding.qcSuccessLayout.layout.visibility = View.GONE
                        // The failure text has its {mobilenumber} placeholder filled with the
                        // tag's mobileNumber, which is then highlighted. Tapping the failed layout
                        // hands the tag itself to ClickHandler.
                        highlightMobileNumber(this@OrdersListingAdapter, it.message!!, it.mobileNumber!!, binding.qcFailedLayout.failedMsgTv)
                        binding.qcFailedLayout.root.setOnClickListener(ClickHandler(11, it, this@OrdersListingAdapter))
                    }
                } ?: run {
                    binding.qcSuccessLayout.layout.visibility = View.GONE
                    binding.qcFailedLayout.root.visibility = View.GONE
                }
            } catch (e: Exception) {

            }
        }

    }

    /**
     * Opens the doorstep QC bottom sheet from the "know more" text; failures are logged.
     */
    class DoorstepQcSpan(private val context: Context) : ClickableSpan() {
        /**
         * Strips ContextWrapper layers through baseContext until it reaches an AppCompatActivity
         * or a context that is not a wrapper. The dialog needs that activity's
         * supportFragmentManager, so a non-activity result makes the cast throw into the catch.
         */
        override fun onClick(widget: View) {
            try {
                var activity = context
                while (activity !is AppCompatActivity && activity is ContextWrapper) activity = activity.baseContext
                DoorstepQcKnowMoreDialog().show((activity as AppCompatActivity).supportFragmentManager, "")
            } catch (e: Exception) {
                CrashLogger.logException(e)
            }
        }

        /**
         * Keeps the base ClickableSpan styling but removes the underline, so the know-more text
         * shows as coloured text without a link underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }

    /**
     * Holds the support section's view and needs no bind step, because its label and click
     * listeners are set when it is created.
     */
    inner class SupportViewHolder(private val containerView: View) :
        BaseViewHolder(containerView)
}
