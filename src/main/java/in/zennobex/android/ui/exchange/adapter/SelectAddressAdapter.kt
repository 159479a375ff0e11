/*
 * Shows a mixed RecyclerView list for choosing an address: a message bar, a product image with a
 * quantity label, a header, address rows and an "add address" row. Each ExchangeListItem carries
 * an integer type and an untyped value. getItemViewType passes the type to onCreateViewHolder,
 * which inflates the matching layout, and onBindViewHolder casts the value according to that same
 * type. The list is set by reference through setList and the quantity through a public field, and
 * both are read at bind time, so the caller sets them and then notifies the adapter. Clicks on
 * rows call back to ExchangeAddressClickListener, either with selectAddress(position) or with
 * addAddress().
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
import com.bumptech.glide.request.RequestOptions
import `in`.zennobex.android.R
import `in`.zennobex.android.components.textview.CustomTextView
import `in`.zennobex.android.domain.model.exchange.ExchangeAddressItem
import `in`.zennobex.android.domain.response.base.MessageBar
import `in`.zennobex.android.helper.messagebar.MessageBarDecorator
import `in`.zennobex.android.network.widget.NetworkImageView
import `in`.zennobex.android.presentation.exchange.listener.ExchangeAddressClickListener
import `in`.zennobex.android.ui.exchange.model.ExchangeListItem
import `in`.zennobex.android.util.Util
import `in`.zennobex.android.common.helper.ScreenMetrics
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * Holds a list of typed rows and one shared quantity string. The holders it creates are inner
 * classes, so each one keeps a reference to this adapter.
 */
class SelectAddressAdapter(
    private val context: Context,
    private val exchangeAddressClickListener: ExchangeAddressClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Created once from the constructor's context and reused for every row that is inflated.
     */
    private var inflater = LayoutInflater.from(context)
    /**
     * Starts empty, so getItemCount returns 0 until setList is called.
     */
    private var mList: MutableList<ExchangeListItem> = arrayListOf()

    /**
     * Read only when a product image row is bound, to fill the "Qty " label. A later change shows
     * up only on rows that are bound afterwards.
     */
    var quantity : String ? = null
    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * The caller's list is held by reference, not copied. The caller must notify the adapter
     * afterwards.
     */
    fun setList(list: MutableList<ExchangeListItem>) {
        mList = list
    }

    /**
     * The item's type is returned unchanged, so the same numbers (0, 1, 2, 7, 8) pick the layout
     * in onCreateViewHolder and the branch in onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return mList[position].type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each branch also checks the holder's class before using it, so a holder of another kind
        // is left unbound. A type with no branch binds nothing.
        when (mList[position].type) {

            // message bar
            0 -> {

                if (holder is MessageBarViewHolder) {

                    // When the value is null, the container's visibility is not touched.
                    if (mList[position].value != null) {

                        // For type 0 the value must be a MessageBar, or this cast throws
                        // ClassCastException.
                        val messageBar = mList[position].value as MessageBar
                        val messageBarDecorator = MessageBarDecorator(context)
                        // The first three margins are 20 dp converted to pixels and the last one
                        // is 0.
                        messageBarDecorator.setMargins(
                            holder.messageBarContainer,
                            Util.dpToPx(context, 20f),
                            Util.dpToPx(context, 20f),
                            Util.dpToPx(context, 20f), 0
                        )
                        messageBarDecorator.show(
                            messageBar.messageType,
                            messageBar.message, null
                        )
                        holder.messageBarContainer.visibility = View.VISIBLE
                    }
                }
            }
            // product image with quantity
            1 -> {


                if (holder is SelectItemQuantityProductImageViewHolder) {

                    if (mList[position].value != null) {
                        // For type 1 the value must be the image URL as a String.
                        val url = mList[position].value as String
                        // With quantity "2" the label reads "Qty 2".
                        holder.imageItemCountTextView.text = "Qty " + quantity
                        holder.imageQuantityLayout.visibility = View.VISIBLE

                        holder.orderListingImageView.background =
                            context.resources.getDrawable(R.drawable.order_listing_item_border_without_status)
                        // The corner radius is 4 dp converted to pixels through ScreenMetrics.density.
                        // It is passed as an Int, so the fraction is truncated.
                        val REQUEST_GLIDE_IMAGE_SIZE = 4 * ScreenMetrics.density
                        Glide.with(context)
                            .load(url)
                            .apply(
                                RequestOptions.bitmapTransform(
                                    RoundedCornersTransformation(
                                        REQUEST_GLIDE_IMAGE_SIZE.toInt(),
                                        0,
                                        RoundedCornersTransformation.CornerType.ALL
                                    )
                                )
                            )
                            .into(holder.orderListingImageView)

                    }

                }
            }
            // header text
            2 -> {

                if (holder is SelectItemQuantityHeaderViewHolder) {

                    if (mList[position].value != null) {
                        // For type 2 the value must be a String, and it is shown as the header
                        // text.
                        val text = mList[position].value as String
                        holder.exchangeableItemsHeaderTextView.text = text
                    }
                }

            }
            // address entry
            7 -> {

                if(holder is SelectAddressItemViewHolder){
                    // Unlike the other branches, this one checks the value's class before casting,
                    // so a value of the wrong class leaves the row unbound.
                    if (mList[position].value != null && mList[position].value is ExchangeAddressItem) {
                        val addressItem =  mList[position].value as ExchangeAddressItem

                        // A null or blank name leaves the name view's text unchanged.
                        if(!addressItem.name.isNullOrBlank()){
                            holder.name.text = addressItem.name
                        }
                        // The address text is always rebuilt. The phone line is included only when
                        // a phone number is present.
                        run {
                            val address   = mList[position].value as ExchangeAddressItem
                            // A null or blank phone number becomes "", and that later drops the
                            // phone line.
                            val phoneNumber = if(!address.cellPhone.isNullOrBlank()) address.cellPhone else ""

                            // Only a 10-character number is reformatted, so "9876543210" becomes
                            // "+91 98765 43210". Numbers of any other length are shown as stored.
                            val phone = if(phoneNumber != null && phoneNumber.length == 10 ) "+91 "+phoneNumber.substring(0, 5)+" "+phoneNumber.substring(5, 10) else phoneNumber

                            // Each null or blank field becomes "", but the fixed separators below
                            // are still added.
                            val fullAddress = if(!address.streetAddress.isNullOrBlank()) address.streetAddress else ""
                            val landmark = if(!address.landmark.isNullOrBlank()) address.landmark else ""
                            val city = if(!address.city.isNullOrBlank()) address.city else ""
                            val country = if(!address.state.isNullOrBlank()) address.state else ""

                            val pincode = if(!address.zipCode.isNullOrBlank()) address.zipCode else ""

                            // Only the landmark carries its own trailing ", ", so an empty
                            // landmark adds no extra comma.
                            val lmark  = if(landmark.isNullOrBlank())  "" else landmark+ ", "
                            // With no phone, street "Street 1", no landmark, city "City", state
                            // "State" and pincode "100001", the text is "Street 1, City, State -
                            // 100001".
                            holder.address.text= (if(phone.isNullOrBlank()) "" else phone+"\n")+fullAddress+ ", "+lmark+ city+ ", "+country+" - "+pincode
                        }

                        // Non-serviceable addresses get the lighter black_36 text and serviceable
                        // ones get black_80. Both branches set every color, so a recycled holder
                        // shows the current item's state.
                        if(!addressItem.isServicable)  {
                            holder.name.setTextColor(context.resources.getColor(R.color.black_36))
                            holder.address.setTextColor(context.resources.getColor(R.color.black_36))
                            holder.selectionIcon.setImageResource(R.drawable.ic_radio_disabled)
                        }else{
                            holder.name.setTextColor(context.resources.getColor(R.color.black_80))
                            holder.address.setTextColor(context.resources.getColor(R.color.black_80))
                            holder.selectionIcon.setImageResource(R.drawable.ic_radio_default)
                        }

                        // This runs after the serviceability block, so it sets the radio icon that
                        // stays: active when the address is selected and default otherwise.
                        if(addressItem.isSelected)  {
                            holder.selectionIcon.setImageResource(R.drawable.ic_radio_active)
                        }else{
                            holder.selectionIcon.setImageResource(R.drawable.ic_radio_default)
                        }

                        // Each bind replaces the previous listener. The new one captures this
                        // bind's position and addressItem, and clicks on non-serviceable addresses
                        // do nothing.
                        holder.exchangeAddressListContainer.setOnClickListener {

                            if(addressItem.isServicable){
                                exchangeAddressClickListener.selectAddress(position)
                            }
                        }

                    }

                }
            }

            // "add address" entry
            8 -> {

                if( holder is AddAddressItemViewHolder){

                    // The listener does not use the row's value, so type 8 rows need no value.
                    holder.addAddressContainer.setOnClickListener {

                        exchangeAddressClickListener.addAddress()
                    }
                }
            }

        }


    }

    /**
     * The view type comes from getItemViewType, so viewType is one of the row types above. Unknown types
     * fall back to the "add address" layout, but onBindViewHolder binds nothing for them.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Each view type inflates its own layout with attachToRoot set to false, because
        // RecyclerView attaches the row itself.
        when (viewType) {

            0 -> {

                val messageBar =
                    inflater.inflate(R.layout.exchange_select_item_quantity_message_bar, viewGroup, false)
                return MessageBarViewHolder(messageBar)
            }

            1 -> {
                val quantityImageContainer =
                    inflater.inflate(R.layout.exchange_product_item_image_layout, viewGroup, false)
                return SelectItemQuantityProductImageViewHolder(quantityImageContainer)
            }

            2 -> {
                val itemQuantityHeader =
                    inflater.inflate(R.layout.exchange_items_address_header, viewGroup, false)
                return SelectItemQuantityHeaderViewHolder(itemQuantityHeader)

            }

            7 -> {

                val addressItem =
                    inflater.inflate(R.layout.exchange_address_item_layout, viewGroup, false)
                return SelectAddressItemViewHolder(addressItem)

            }
            8 -> {

                val addAddressItem =
                    inflater.inflate(R.layout.exchange_add_address_item_layout, viewGroup, false)
                return AddAddressItemViewHolder(addAddressItem)
            }

            else -> {

                // Uses the same layout and holder as type 8.
                val addAddressItem =
                    inflater.inflate(R.layout.exchange_add_address_item_layout, viewGroup, false)
                return AddAddressItemViewHolder(addAddressItem)
            }

        }

    }


    /**
     * ButterKnife.bind in init fills the annotated fields from the inflated view. It fails if a
     * required id is missing from that layout, so each holder must be built with its matching
     * layout in onCreateViewHolder.
     */
    inner class MessageBarViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @BindView(R.id.message_bar_container)
        lateinit var messageBarContainer: RelativeLayout

        init {
            ButterKnife.bind(this, view)
        }
    }

    /**
     * The type 1 branch fills its three views: it sets the quantity label, makes the label's
     * container visible and loads the image.
     */
    inner class SelectItemQuantityProductImageViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        @BindView(R.id.imageItemCountTextView)
        lateinit var imageItemCountTextView: CustomTextView
        @BindView(R.id.imageQuantityLayout)
        lateinit var imageQuantityLayout: LinearLayout
        @BindView(R.id.exchange_product_item_image)
        lateinit var orderListingImageView: NetworkImageView

        init {
            ButterKnife.bind(this, view)
        }
    }


    inner class SelectItemQuantityHeaderViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        @BindView(R.id.exchangeable_items_header_textView)
        lateinit var exchangeableItemsHeaderTextView: CustomTextView

        init {
            ButterKnife.bind(this, view)
        }
    }


    /**
     * The type 7 branch fills it: the container takes the clicks, the two text views show the name
     * and address, and the icon shows the radio state.
     */
    inner class SelectAddressItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @BindView(R.id.exchange_address_list_container)
        lateinit var exchangeAddressListContainer: ConstraintLayout
        @BindView(R.id.name)
        lateinit var name: CustomTextView
        @BindView(R.id.address)
        lateinit var address: CustomTextView
        @BindView(R.id.selection_icon)
        lateinit var selectionIcon: ImageView
        @BindView(R.id.quantity_item_divider)
        lateinit var quantityItemDivider: View

        init {
            ButterKnife.bind(this, view)
        }
    }


    /**
     * Its container takes the click that calls addAddress.
     */
    inner class AddAddressItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @BindView(R.id.add_address_container)
        lateinit var addAddressContainer: ConstraintLayout

        init {
            ButterKnife.bind(this, view)
        }
    }
}
