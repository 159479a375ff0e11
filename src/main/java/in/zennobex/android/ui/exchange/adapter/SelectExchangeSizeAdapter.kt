/*
 * A RecyclerView adapter that renders an exchange size picker as a list of mixed rows: a product
 * image (type 1), a header text (2), a size chart link (5) and selectable size rows (6).
 * onCreateViewHolder picks a layout and holder class from the view type, and onBindViewHolder
 * casts each item's value to match that type before filling the views. Callers supply rows through
 * setList and the quantity text, then refresh the adapter themselves. Taps on a size row or on the
 * chart link go to the optional listener.
 */
package `in`.zennobex.android.ui.exchange.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import `in`.zennobex.android.R
import `in`.zennobex.android.components.textview.CustomTextView
import `in`.zennobex.android.domain.model.exchange.ExchangeSize
import `in`.zennobex.android.network.widget.NetworkImageView

import app.shared.core.ui.exchange.listener.ExchangeSizeClickListener
import `in`.zennobex.android.ui.exchange.model.ExchangeListItem
import `in`.zennobex.android.common.helper.ScreenMetrics

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class SelectExchangeSizeAdapter(val context: Context, val exchangeSizeClickListener: ExchangeSizeClickListener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read only while binding the image row, where it is shown as "Qty <quantity>", so a change
     * shows up only after that row is bound again.
     */
    var quantity : String? = null
    /**
     * Each item's type decides both its layout and what its value must hold: an ExchangeSize for
     * type 6, and a String for types 1 and 2.
     */
    var mList : List<ExchangeListItem> = ArrayList()
    var inflater : LayoutInflater

    init {
        this.inflater = LayoutInflater.from(context)
    }

    override fun getItemCount() = mList.size

    /**
     * The int returned here is the type that RecyclerView later passes to onCreateViewHolder.
     */
    override fun getItemViewType(position: Int) = mList[position].type

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A type with no branch below binds nothing and keeps the inflated layout as it is.
        when(mList[position].type) {

            // exchangeable size row
            6 -> {
                // Set the data for row
                if (holder is SelectSizeRowViewHolder && mList[position].value != null && mList[position].value is ExchangeSize) {
                    holder.size!!.text = (mList[position].value as ExchangeSize).size

                    // Only the last item of the whole list hides its divider; with 5 items, only
                    // position 4 does.
                    if (position == mList.size -1) holder.quantityItemDivider!!.visibility = View.GONE
                    else holder.quantityItemDivider!!.visibility = View.VISIBLE

                    // Both branches set the icon because holders are recycled, so an icon left
                    // from a previous row must always be overwritten.
                    if ((mList[position].value as ExchangeSize).isSelected) {
                        holder.selectionIcon!!.setImageResource(R.drawable.ic_radio_active)
                    } else {
                        holder.selectionIcon!!.setImageResource(R.drawable.ic_radio_default)
                    }

                    // The quantity label appears only when stock remains; otherwise it is hidden
                    // and its text cleared for reuse.
                    if ((mList[position].value as ExchangeSize).remainingQty > 0) {
                        holder.quantityLeft!!.visibility = View.VISIBLE
                        holder.quantityLeft!!.text = (mList[position].value as ExchangeSize).qtyText
                    } else {
                        holder.quantityLeft!!.visibility = View.GONE
                        holder.quantityLeft!!.text = ""
                    }

                    // The listener receives the position captured at bind time, which indexes the
                    // same mList.
                    holder.exchangeSizeContainer!!.setOnClickListener {
                        exchangeSizeClickListener?.onSizeClick(position)
                    }
                }
            }

            // product image
            1 -> {

                if (holder is SelectItemQuantityProductImageViewHolder && mList[position].value != null) {
                    // The value is taken as an image path or URL and handed to Glide.
                    val imagePath = mList[position].value as String
                    holder.imageItemCountTextView!!.text = "Qty $quantity"
                    holder.imageQuantityLayout!!.visibility = View.VISIBLE
                    holder.orderListingImageView!!.background = context.resources.getDrawable(R.drawable.order_listing_item_border_without_status)
                    val image = holder.orderListingImageView!!
                    Glide.with(context)
                            .load(imagePath)
                            .apply(RequestOptions.bitmapTransform(RoundedCornersTransformation((4 * ScreenMetrics.density).toInt(), 0, RoundedCornersTransformation.CornerType.ALL)))
                            .into(image)
                }
            }

            // header
            2 -> {
                if (holder is SelectItemQuantityHeaderViewHolder && mList[position].value != null) {
                    val headerText = mList[position].value as String
                    holder.exchangeableItemsHeaderTextView!!.text = headerText
                }
            }

            // size chart link
            5 -> {
                if (holder is SelectSizeChartRowViewHolder && mList[position].value != null) {
                    // The chart click is wired only when the row's value is non-null.
                    holder.exchangeableItemsSizeChartTextView!!.setOnClickListener {
                        exchangeSizeClickListener?.onSizeChartClick()
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, type: Int) : RecyclerView.ViewHolder {
        // Types 1, 2 and 5 get their own layouts; any other type, 6 included, falls through to the
        // size row layout.
        var view: View?
        if (type == 1) {
            view = inflater.inflate(R.layout.exchange_product_item_image_layout, viewGroup, false)
            return SelectItemQuantityProductImageViewHolder(view)
        }

        if (type == 2) {
            view = inflater.inflate(R.layout.exchange_items_quantity_header, viewGroup, false)
            return SelectItemQuantityHeaderViewHolder(view)
        }

        if (type == 5) {
            view = inflater.inflate(R.layout.exchangeable_items_size_chart, viewGroup, false)
            return SelectSizeChartRowViewHolder(view)
        }
        view = inflater.inflate(R.layout.exchange_size_item_layout, viewGroup, false)
        return SelectSizeRowViewHolder(view!!)
    }

    /**
     * Replaces the list reference without notifying RecyclerView, so the caller must trigger a
     * refresh.
     */
    fun setList(list: List<ExchangeListItem>) {
        this.mList = list
    }

    /**
     * The lateinit fields below are filled by ButterKnife.bind in init, which must run before
     * onBindViewHolder reads them.
     */
    inner class SelectItemQuantityProductImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @BindView(R.id.exchange_product_item_image) lateinit var orderListingImageView : NetworkImageView
        @BindView(R.id.imageQuantityLayout) lateinit var imageQuantityLayout : LinearLayout
        @BindView(R.id.imageItemCountTextView) lateinit var imageItemCountTextView : CustomTextView

        init {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the views for one selectable size: the label, the radio icon, the remaining quantity,
     * the divider and the clickable container.
     */
    inner class SelectSizeRowViewHolder(view : View) : RecyclerView.ViewHolder(view) {

        @BindView(R.id.size) lateinit var size : CustomTextView
        @BindView(R.id.selection_icon) lateinit var selectionIcon : ImageView
        @BindView(R.id.quantity_left) lateinit var quantityLeft : CustomTextView
        @BindView(R.id.quantity_item_divider) lateinit var quantityItemDivider : View
        @BindView(R.id.exchangeable_size_container) lateinit var exchangeSizeContainer : ConstraintLayout

        init {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the single text view for a header row.
     */
    inner class SelectItemQuantityHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @BindView(R.id.exchangeable_items_header_textView) lateinit var exchangeableItemsHeaderTextView: CustomTextView

        init {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the text view that opens the size chart when tapped.
     */
    inner class SelectSizeChartRowViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @BindView(R.id.exchangeable_items_size_chart_textView) lateinit var exchangeableItemsSizeChartTextView: CustomTextView

        init {
            ButterKnife.bind(this, view);
        }
    }


}
