/*
 * A RecyclerView adapter that renders a screen for choosing an exchange quantity as one mixed list
 * of message bar, product image, header text and selectable quantity rows. Each
 * ExchangeQuantityItem carries an integer type and an untyped value. getItemViewType passes that
 * type to onCreateViewHolder, which inflates a matching layout, and onBindViewHolder casts the
 * value according to the same type. Callers fill mList and notify the adapter themselves. A tap on
 * a quantity row only reports its position to the listener; the adapter never changes selection
 * state itself.
 */
package `in`.zennobex.android.ui.exchange.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions.bitmapTransform

import `in`.zennobex.android.R
import `in`.zennobex.android.components.textview.CustomTextView
import `in`.zennobex.android.domain.model.exchange.QuantityList
import `in`.zennobex.android.network.widget.NetworkImageView

import `in`.zennobex.android.ui.exchange.listener.ExchangeableItemQuantityClickListener
import `in`.zennobex.android.ui.exchange.model.ExchangeQuantityItem
import `in`.zennobex.android.util.Util
import `in`.zennobex.android.common.helper.ScreenMetrics
import `in`.zennobex.android.common.messagebar.MessageBarDecorator
import `in`.zennobex.android.domain.response.base.MessageBar

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class SelectItemQuantityAdapter(
    val context: Context,
    val exchangeableItemQuantityClickListener: ExchangeableItemQuantityClickListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * The adapter holds this list by reference and never calls a notify method, so whoever
     * replaces or edits it must notify the adapter afterwards.
     */
    var mList: MutableList<ExchangeQuantityItem> = mutableListOf()

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * The type codes are 0 for the message bar, 1 for the product image, 2 for the header and 3
     * for a quantity row. onCreateViewHolder and onBindViewHolder must agree on these same codes.
     */
    override fun getItemViewType(position: Int): Int {
        return mList[position].type
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (mList[position].type) {
            // message bar
            0 -> {
                // The value is cast to MessageBar without a type check, so a type 0 item with any
                // other non-null value throws ClassCastException.
                if (viewHolder is MessageBarViewHolder && mList[position].value != null) {
                    val messageBar = mList[position].value as MessageBar
                    // A new decorator is built on every bind. Three margin arguments get 20 dp
                    // converted to pixels, and the last gets 0.
                    val messageBarDecorator = MessageBarDecorator(context)
                    messageBarDecorator.setMargins(
                        viewHolder.messageBarContainer!!, Util.dpToPx(context, 20f), Util.dpToPx(
                            context, 20f
                        ), Util.dpToPx(context, 20f), 0
                    )
                    messageBarDecorator.show(messageBar.messageType, messageBar.message, null)
                    viewHolder.messageBarContainer!!.visibility = View.VISIBLE

                }
            }
            // product image
            1 -> {
                if (viewHolder is SelectItemQuantityProductImageViewHolder && mList[position].value != null
                ) {
                    val imageUrl = mList[position].value as String
                    // Hides the quantity overlay inside the image layout, so only the bordered
                    // product image is shown.
                    viewHolder.imageQuantityLayout!!.visibility = View.GONE
                    viewHolder.orderListingImageView!!.background =
                        context.resources.getDrawable(R.drawable.order_listing_item_border_without_status)

                    // The corner radius is 4 dp scaled by screen density, so at density 2.0 it is
                    // 8 px, with a margin of 0.
                    Glide.with(context).load(imageUrl)
                        .apply(
                            bitmapTransform(
                                RoundedCornersTransformation(
                                    (ScreenMetrics.density * 4).toInt(), 0,
                                    RoundedCornersTransformation.CornerType.ALL
                                )
                            )
                        )
                        .into(viewHolder.orderListingImageView!!)
                }
            }
            // header
            2 -> {
                if (viewHolder is SelectItemQuantityHeaderViewHolder && mList[position].value != null) {
                    val headerString = mList[position].value as String
                    viewHolder.exchangeableItemsHeaderTextView!!.text = headerString

                }
            }
            // quantity row
            3 -> {
                // The extra instanceof check on value means a type 3 item with any other payload
                // leaves the row unbound instead of failing the cast.
                if (viewHolder is SelectItemQuantityRowViewHolder && mList[position].value != null && mList[position].value is QuantityList) {
                    viewHolder.quantityNumber!!.text =
                        (mList[position].value as QuantityList).getQty().toString()

                    // The divider is hidden only for the last entry of the whole list. With five
                    // entries, only position 4 loses its divider, so a quantity row that is not
                    // last keeps it.
                    if (position == mList.size - 1) {
                        viewHolder.quantityItemDivider!!.visibility = View.GONE
                    } else {
                        viewHolder.quantityItemDivider!!.visibility = View.VISIBLE
                    }

                    // A selected row shows the active radio icon and shows its message only when
                    // that message is not blank. An unselected row shows the default icon and
                    // clears the message text. Because both branches set every view, a recycled
                    // holder does not keep a previous row's state.
                    if ((mList[position].value as QuantityList).isSelected) {
                        val qtyMessage: String? = (mList[position].value as QuantityList).message
                        if (!qtyMessage.isNullOrBlank()) {
                            viewHolder.quantityMessageBar.text = qtyMessage
                            viewHolder.quantityMessageBar.visibility = View.VISIBLE
                        } else {
                            viewHolder.quantityMessageBar.visibility = View.GONE
                        }

                        viewHolder.selectionIcon!!.setImageResource(R.drawable.ic_radio_active)

                    } else {
                        viewHolder.selectionIcon!!.setImageResource(R.drawable.ic_radio_default)
                        viewHolder.quantityMessageBar.visibility = View.GONE
                        viewHolder.quantityMessageBar.text = ""
                    }

                    // The lambda captures the position at bind time and passes it on. If the
                    // listener is null, the tap does nothing.
                    viewHolder.exchangeableQuantityContainer!!.setOnClickListener {
                        exchangeableItemQuantityClickListener?.onQuantityItemClicked(
                            position
                        )
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val itemView: View = inflater.inflate(
                    R.layout.exchange_select_item_quantity_message_bar, viewGroup, false
                )
                MessageBarViewHolder(itemView)
            }
            1 -> {
                val itemView: View = inflater.inflate(
                    R.layout.exchange_product_item_image_layout, viewGroup, false
                )
                SelectItemQuantityProductImageViewHolder(itemView)
            }
            2 -> {
                val itemView: View =
                    inflater.inflate(R.layout.exchange_items_quantity_header, viewGroup, false)
                SelectItemQuantityHeaderViewHolder(itemView)
            }
            3 -> {
                val itemView: View =
                    inflater.inflate(R.layout.exchange_quantity_item_layout, viewGroup, false)
                SelectItemQuantityRowViewHolder(itemView)
            }
            else -> {
                val itemView: View =
                    inflater.inflate(R.layout.exchange_quantity_item_layout, viewGroup, false)
                SelectItemQuantityRowViewHolder(itemView)
            }
        }
    }

    /**
     * Each holder binds its lateinit views with ButterKnife in init, so the fields are usable once
     * construction finishes. Being inner, each holder also keeps a reference to the adapter.
     */
    inner class SelectItemQuantityProductImageViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.imageQuantityLayout)
        lateinit var imageQuantityLayout: LinearLayout

        @BindView(R.id.exchange_product_item_image)
        lateinit var orderListingImageView: NetworkImageView

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    inner class SelectItemQuantityHeaderViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.exchangeable_items_header_textView)
        lateinit var exchangeableItemsHeaderTextView: CustomTextView

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    /**
     * Holds the views of one quantity row. The container receives the click, and the divider and
     * message bar are toggled during binding.
     */
    inner class SelectItemQuantityRowViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.quantity_number)
        lateinit var quantityNumber: CustomTextView

        @BindView(R.id.selection_icon)
        lateinit var selectionIcon: ImageView

        @BindView(R.id.quantity_message_bar)
        lateinit var quantityMessageBar: CustomTextView

        @BindView(R.id.quantity_item_divider)
        lateinit var quantityItemDivider: View

        @BindView(R.id.exchangeable_quantity_container)
        lateinit var exchangeableQuantityContainer: ConstraintLayout

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    /**
     * Holds only the container that MessageBarDecorator fills. Binding makes it visible after
     * showing the message.
     */
    inner class MessageBarViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.message_bar_container)
        lateinit var messageBarContainer: RelativeLayout

        init {
            ButterKnife.bind(this, itemView)
        }
    }
}
