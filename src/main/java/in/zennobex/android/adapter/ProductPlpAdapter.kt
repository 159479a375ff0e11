/*
 * Shows products as grid cards with a brand label, name, prices, discount, image and wishlist
 * icon, drawn from a ProductPlpWrapper list the adapter owns. setItems replaces the whole list,
 * appendItems adds to the end, and updateWishlistState patches one item and rebinds its row. The
 * companion functions are called from click listeners. handleItemSelection animates, vibrates and
 * reports the tap to the callback, and trackProductClick records attribution and opens product
 * detail, labelled according to isFromRecommendation.
 */
package `in`.zennobex.android.adapter

import android.content.Context
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.R
import `in`.zennobex.android.activity.ClickHandler
import `in`.zennobex.android.animhelper.ViewAnimations
import `in`.zennobex.android.api.model.ProductPlp
import `in`.zennobex.android.api.model.ProductPlpWrapper
import `in`.zennobex.android.application.IntentRouter
import `in`.zennobex.android.attribution.OrderAttributionHelper
import `in`.zennobex.android.components.util.BundleFactory
import `in`.zennobex.android.databinding.ListRowPdpGridBinding
import `in`.zennobex.android.util.AppUtils

/**
 * callback may be null, in which case wishlist taps still animate and vibrate but report nothing.
 */
class ProductPlpAdapter(private val context: Context,
                              private val callback: ((ProductPlp, Int) -> Unit)?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val list = mutableListOf<ProductPlpWrapper>()
    /**
     * The vibrator is fetched once and gives a 1 ms pulse on each wishlist selection.
     */
    private val vibrator: Vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    private var isFromRecommendation = false

    companion object {
        @JvmStatic
        fun trackProductClick(adapter: ProductPlpAdapter, product: ProductPlp) {
            // The source label is Similar Reco when isFromRecommendation is true and Product
            // Attribute otherwise, and the click bundle's last label follows the same choice with
            // a CTR suffix.
            OrderAttributionHelper.getInstance().addAttributionData(null, null, 0,
                    null, null, if(adapter.isFromRecommendation) { "Similar Reco" }else{"Product Attribute"}, "Product", null,
                    null, null)

            val bundle = BundleFactory.buildClickBundle("Product details", "recommendation", product.name, if(adapter.isFromRecommendation) { "Similar Reco CTR" }else{"Product Attribute CTR"})
            IntentRouter.openProductDetail(product.id, adapter.context, bundle)
        }

        @JvmStatic
        fun handleItemSelection(holder: ProductViewHolder, adapter: ProductPlpAdapter, plp: ProductPlp) {
            ViewAnimations.playHeartBeat(holder.binding.icon) { }
            adapter.vibrator.vibrate(1)
            // getBindingAdapterPosition reads the position at tap time, so it stays correct after
            // inserts, but it is NO_POSITION (-1) if the holder is no longer bound.
            adapter.callback?.invoke(plp, holder.getBindingAdapterPosition())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ProductViewHolder(DataBindingUtil.inflate<ListRowPdpGridBinding>(LayoutInflater.from(context), R.layout.list_row_pdp_grid, parent, false))
    }

    override fun onBindViewHolder(vHolder: RecyclerView.ViewHolder, position: Int) {
        when (vHolder) {
            is ProductViewHolder -> {
                val product = list[position].getItem()
                product?.apply {
                    if (canWishList == 1) {
                        vHolder.binding.card.visibility = View.VISIBLE
                    } else {
                        vHolder.binding.card.visibility = View.GONE
                    }

                    if (hsBrandLabel != null && hsBrandLabel.length != 0) {
                        vHolder.binding.titleText.visibility = View.VISIBLE
                        vHolder.binding.titleText.text = hsBrandLabel
                    } else {
                        vHolder.binding.titleText.visibility = View.GONE
                    }

                    vHolder.binding.subtitleText.text = name

                    vHolder.binding.cardInclude.valueText.text = AppUtils.formatPrice(retailPrice)

                    // The secondary price row appears only when the regular price exceeds the
                    // retail price, e.g. regular 1000 and retail 800 shows both, while equal
                    // prices show only the retail price.
                    if (regularPrice > retailPrice) {
                        vHolder.binding.cardInclude.footerLayout.visibility = View.VISIBLE
                        vHolder.binding.cardInclude.subtitleText.text = AppUtils.formatPrice(regularPrice)
                    } else {
                        vHolder.binding.cardInclude.footerLayout.visibility = View.GONE
                    }

                    // Discounts of 5 or less are hidden, e.g. 6 shows (6% off) and 5 shows
                    // nothing.
                    if (discount > 5) {
                        vHolder.binding.cardInclude.titleText.visibility = View.VISIBLE
                        vHolder.binding.cardInclude.titleText.text = "(" + discount + "% off)"
                    } else {
                        vHolder.binding.cardInclude.titleText.visibility = View.GONE
                    }

                    if (isWishlisted) {
                        vHolder.binding.icon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_wishlist_selected))
                    } else {
                        vHolder.binding.icon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_wishlist_unselected_plp_grey))
                    }

                    vHolder.binding.card.setOnClickListener(ProductClickListener(vHolder, this@ProductPlpAdapter, this))

                    // A null mediumImg reaches the elvis branch and an empty one reaches the else
                    // branch, and both hide the image with INVISIBLE, which keeps its layout
                    // space.
                    mediumImg?.apply {
                        if (this.isNotEmpty()) {
                            vHolder.binding.image.apply {
                                visibility = View.VISIBLE
                                setPlaceHolder(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.box_drawable))
                                setImageResource(mediumImg)
                            }
                        } else {
                            vHolder.binding.image.visibility = View.INVISIBLE
                        }
                    }
                            ?: vHolder.binding.image.setVisibility(View.INVISIBLE)


                    // This ClickHandler comes from the activity package, not the adapter package,
                    // and is built with 5, the adapter and the product.
                    vHolder.binding.root.setOnClickListener(ClickHandler(5,this@ProductPlpAdapter, this))
                }
                        ?: Unit.let {
                            vHolder.binding.subtitleText.text = ""
                            vHolder.binding.card.visibility = View.GONE
                        }
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun setItems(pdpWrapperList: List<ProductPlpWrapper>) {
        list.clear()
        list.addAll(pdpWrapperList)
        notifyDataSetChanged()
    }

    fun appendItems(pdpWrapperList: ArrayList<ProductPlpWrapper>) {
        val oldSize = list.size
        list.addAll(pdpWrapperList)
        // Only the new range starting at the old size is notified, so existing rows stay bound,
        // e.g. 10 items plus 4 appended notifies positions 10 to 13.
        notifyItemRangeInserted(oldSize, pdpWrapperList.size)
    }

    /**
     * Patches the wishlist state in place. The item at position must be non-null or this throws.
     */
    fun updateWishlistState(position: Int, wishlistId: Int, isWishlisted: Boolean) {
        // Only the item's fields change, and notifyItemChanged then rebinds that row, which
        // redraws the icon from isWishlisted.
        list[position].getItem()!!.also {
            it.isWishlisted = isWishlisted
            it.wishlistId = wishlistId
        }
        notifyItemChanged(position)
    }

    fun setFromRecommendation(isFromRecommendation: Boolean) {
        this.isFromRecommendation = isFromRecommendation
    }

    inner class ProductViewHolder(val binding: ListRowPdpGridBinding) : RecyclerView.ViewHolder(binding.getRoot())
}
