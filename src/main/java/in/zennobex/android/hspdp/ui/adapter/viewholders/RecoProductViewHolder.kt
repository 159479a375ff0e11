package `in`.zennobex.android.hspdp.ui.adapter.viewholders

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.adapter.OrderItemClickListener
import `in`.zennobex.android.common.helper.findActivity
import `in`.zennobex.android.common.helper.setTextOrHide
import `in`.zennobex.android.common.media.TransformMode
import `in`.zennobex.android.common.model.carousel.ProductItem
import `in`.zennobex.android.components.databinding.CarouselItemBinding
import `in`.zennobex.android.components.observers.EventHub
import `in`.zennobex.android.components.util.setStrikeThrough
import `in`.zennobex.android.hspdp.DrawableIds
import `in`.zennobex.android.hspdp.analytics.PdpAnalytics
import `in`.zennobex.android.hspdp.domain.model.recommendation.RecoFeature

/**
 * Holds one recommended product tile; styling that does not depend on the product is applied once
 * in init, per-product data in bind.
 */
class RecoProductViewHolder(
    private val binding: CarouselItemBinding,
    private val feature: RecoFeature?,
    private val pdpAnalytics: PdpAnalytics
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        private fun trackAndOpenProduct(holder: RecoProductViewHolder, product: ProductItem) {
            holder.pdpAnalytics.trackRecoProductClicked(product)

            // Nothing opens when the context does not resolve to an activity, though the click is
            // still tracked first.
            holder.itemView.context?.let { context ->
                context.findActivity()?.let { activity ->
                    EventHub.commonEvents.sendTileAction(
                        coroutineScope = activity.lifecycleScope,
                        activityContext = activity,
                        uri = product.actionUri.orEmpty(),
                        title = "",
                        screenName = "Product details",
                        widgetName = "recommendation"
                    )
                }
            }
        }
    }

    /**
     * These settings hold for every product, so they run once per holder rather than on every
     * rebind.
     */
    init {
        binding.priceContainer.visibility = View.VISIBLE
        binding.discountBadgeView.visibility = View.VISIBLE
        binding.regularPrice.setStrikeThrough(true)
        binding.imageView.apply {
            val defaultImage = ContextCompat.getDrawable(itemView.context, DrawableIds.default_icon)
            setPlaceHolder(defaultImage)
            setARTransformation(TransformMode.APP_CONFIG)
            // Rounded corners are applied only when the feature gives a radius; the fractional
            // part is dropped by toInt.
            feature?.cornerRadius?.toInt()?.let { cr ->
                setRoundedCorners(cr)
            }
        }
    }

    /**
     * Every view touched here is set on both branches, so a recycled holder never keeps the
     * previous product's state.
     */
    fun bind(product: ProductItem, onWishListClicked: (position: Int, product: ProductItem) -> Unit) {
        binding.imageView.setImageResource(product.media?.url)

        // The wishlist icon shows only when the feature exists and enables it; a null feature
        // hides it.
        if (feature?.showWishlist == true) {
            if (product.wishList?.status == true) {
                binding.wishListView.setImageResource(DrawableIds.ic_wishlist_xl_tiles_selected)
            } else {
                binding.wishListView.setImageResource(DrawableIds.ic_wishlist_xl_tiles)
            }
            binding.wishListView.visibility = View.VISIBLE
        } else {
            binding.wishListView.visibility = View.GONE
        }

        binding.collectionName.setTextOrHide(product.collectionName)
        binding.name.setTextOrHide(product.productName)
        binding.discountedPrice.setTextOrHide(product.price?.displayValue)
        binding.regularPrice.setTextOrHide(product.price?.mrp)
        binding.discount.setTextOrHide(product.price?.discount)

        // Listeners are replaced on each bind so clicks act on the product currently shown, not
        // one bound earlier.
        binding.wishListView.setOnClickListener(OrderItemClickListener(onWishListClicked, this, product, 1))
        itemView.setOnClickListener {
            trackAndOpenProduct(this, product)
        }
    }
}
