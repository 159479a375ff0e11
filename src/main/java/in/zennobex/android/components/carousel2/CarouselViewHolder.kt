/*
 * Binds one carousel product card. The constructor applies configuration-wide settings once per
 * holder, and bind sets per-position margins, loads the image and fills the text fields. Image
 * load results go back through onImageDisplayed together with the bound position.
 */
package `in`.zennobex.android.components.carousel2

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.common.helper.orZero
import `in`.zennobex.android.common.helper.setTextOrHide
import `in`.zennobex.android.common.model.carousel.CarouselItem
import `in`.zennobex.android.components.databinding.CarouselItemBinding
import `in`.zennobex.android.components.util.setStrikeThrough

class CarouselViewHolder(
    private val binding: CarouselItemBinding,
    private val onImageDisplayed: (success: Boolean, drawable: Drawable, position: Int) -> Unit,
    private val configuration: CarouselConfiguration
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.wishList.visibility = View.GONE
        binding.regularPrice.setStrikeThrough(true)

        val itemWidth = configuration.imageWidth
        val itemHeight = configuration.imageHeight
        with(binding.image) {
            if (itemWidth != null && itemHeight != null) {
                // set layout params manually for image only if both width and height are provided
                updateLayoutParams<ViewGroup.LayoutParams> {
                    // The image's own width is 0 while the fixed width goes on the container
                    // below, which then wraps its content vertically.
                    width = 0
                    height = itemHeight
                }
                binding.productItemContainer.updateLayoutParams<ViewGroup.LayoutParams> {
                    width = itemWidth
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }

            // add placeholder if present
            configuration.placeHolder?.let { placeHolder ->
                setPlaceHolder(placeHolder)
            }

            setARTransformation(configuration.arTransformation)
            setRoundedCorners(configuration.itemCornerRadius.orZero())
        }
    }

    fun bind(
        carouselItem: CarouselItem,
        position: Int,
        isFirstItem: Boolean,
        isLastItem: Boolean
    ) {
        // Margins are set again on every bind because holders are recycled; a holder last used as
        // the end item would otherwise keep its zero margin.
        val marginConfig = configuration.margins
        val spaceBetween = marginConfig?.innerHorizontalMargin.orZero()
        val outSideMargin = marginConfig?.horizontal.orZero()
        // With in-list margins the first item gets the outer margin on the left and the gap on the
        // right, and the last item gets only the outer margin on the right; an item that is both
        // first and last takes the first branch.
        if (configuration.inListHorizontalMargin) {
            (binding.productItemContainer.layoutParams as ViewGroup.MarginLayoutParams).apply {
                if (isFirstItem) {
                    setMargins(outSideMargin, 0, spaceBetween, 0)
                } else if (isLastItem) {
                    setMargins(0, 0, outSideMargin, 0)
                } else {
                    setMargins(0, 0, spaceBetween, 0)
                }
                // Assigning the params back makes the view request a new layout so the changed
                // margins take effect.
                binding.productItemContainer.layoutParams = this
            }
        } else if (isLastItem) {
            (binding.productItemContainer.layoutParams as ViewGroup.MarginLayoutParams).apply {
                setMargins(0, 0, 0, 0)
                binding.productItemContainer.layoutParams = this
            }
        } else {
            (binding.productItemContainer.layoutParams as ViewGroup.MarginLayoutParams).apply {
                setMargins(0, 0, spaceBetween, 0)
                binding.productItemContainer.layoutParams = this
            }
        }

        binding.image.apply {
            // The listener captures position from this bind call, so it reports the position the
            // item had when it was bound.
            setImageLoadListener { success: Boolean, drawable: Drawable ->
                onImageDisplayed.invoke(success, drawable, position)
            }
            setImageResource(carouselItem.media?.url)
        }
        binding.collectionName.setTextOrHide(carouselItem.product?.collectionName)
        binding.name.setTextOrHide(carouselItem.product?.productName)
        binding.discountedPrice.setTextOrHide(carouselItem.product?.price?.displayValue)
        binding.regularPrice.setTextOrHide(carouselItem.product?.price?.mrp)
        binding.discount.setTextOrHide(carouselItem.product?.price?.discount)
    }
}
