/*
 * Shows one recommended product as a carousel tile and opens its details when tapped. The
 * constructor applies settings that do not depend on the item: it shows the discount and flex
 * layout, strikes through the regular price, and sets the image's placeholder, transformation and
 * optional rounded corners from the RecoFeature. bind fills the product fields, the wishlist icon
 * and the click handlers. On a tap, trackAndOpenProduct logs the click before asking EventHub to
 * open the product's URI.
 */
package `in`.zennobex.android.hspdp.ui.adapter.viewholders

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.common.helper.findActivity
import `in`.zennobex.android.common.helper.setTextOrHide
import `in`.zennobex.android.common.media.TransformMode
import `in`.zennobex.android.common.model.carousel.ProductItem
import `in`.zennobex.android.components.databinding.CarouselItemBinding
import `in`.zennobex.android.components.ViewIds
import `in`.zennobex.android.components.observers.EventHub
import `in`.zennobex.android.components.util.setStrikeThrough
import `in`.zennobex.android.hspdp.DrawableIds
import `in`.zennobex.android.hspdp.analytics.PdpAnalytics
import `in`.zennobex.android.hspdp.domain.model.recommendation.RecoFeature

class RecoProductViewHolder(
    private val binding: CarouselItemBinding,
    private val feature: RecoFeature?,
    private val pdpAnalytics: PdpAnalytics
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Analytics is recorded first in every case. The navigation event is sent only when
         * findActivity returns an activity for the item's context, and a null actionUri is sent as
         * an empty string.
         */
        internal fun trackAndOpenProduct(holder: RecoProductViewHolder, product: ProductItem) {
            holder.pdpAnalytics.trackRecoProductClicked(product)

            holder.itemView.context?.let { context ->
                findActivity(context)?.let { activity ->
                    EventHub.commonEvents.sendTileAction(
                        activity.lifecycleScope,
                        activity,
                        product.actionUri.orEmpty(),
                        "",
                        "Product details",
                        "recommendation"
                    )
                }
            }
        }
    }

    init {
        // The lookup is null-safe: if the layout has no view with this id, the line does nothing.
        binding.root.findViewById<View>(ViewIds.flexLayout)?.visibility = View.VISIBLE
        binding.discount.visibility = View.VISIBLE
        binding.regularPrice.setStrikeThrough(true)
        binding.image.apply {
            val defaultImage = ContextCompat.getDrawable(itemView.context, DrawableIds.default_icon)
            setPlaceHolder(defaultImage)
            setARTransformation(TransformMode.APP_CONFIG)
            // Without a feature or a cornerRadius, no rounding is applied.
            feature?.cornerRadius?.toInt()?.let { cr ->
                setRoundedCorners(cr)
            }
        }
    }

    fun bind(product: ProductItem, onWishListClicked: (position: Int, product: ProductItem) -> Unit) {
        binding.image.setImageResource(product.media?.url)

        // The wishlist appears only when the feature explicitly enables it, so a null feature or
        // flag hides it. A null wishList or status gets the unselected icon.
        if (feature?.showWishlist == true) {
            if (product.wishList?.status == true) {
                binding.wishList.setImageResource(DrawableIds.ic_wishlist_xl_tiles_selected)
            } else {
                binding.wishList.setImageResource(DrawableIds.ic_wishlist_xl_tiles)
            }
            binding.wishList.visibility = View.VISIBLE
        } else {
            binding.wishList.visibility = View.GONE
        }

        binding.collectionName.setTextOrHide(product.collectionName)
        binding.name.setTextOrHide(product.productName)
        binding.discountedPrice.setTextOrHide(product.price?.displayValue)
        binding.regularPrice.setTextOrHide(product.price?.mrp)
        binding.discount.setTextOrHide(product.price?.discount)

        // bindingAdapterPosition is read when the tap happens, not at bind time, so it reflects
        // moves since binding. It can be RecyclerView.NO_POSITION if the item has been removed.
        binding.wishList.setOnClickListener { onWishListClicked(bindingAdapterPosition, product) }
        itemView.setOnClickListener {
            trackAndOpenProduct(this, product)
        }
    }
}
