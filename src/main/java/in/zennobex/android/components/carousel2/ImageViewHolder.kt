/*
 * Shows one carousel image and sets its margins according to where the item sits in the row. Size,
 * placeholder, transformation and corner radius are applied once, when the holder is created. bind
 * then sets the margins, points the load listener at the current data position and starts loading
 * the item's media url.
 */
package `in`.zennobex.android.components.carousel2

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.common.helper.unboxOrZero
import `in`.zennobex.android.common.model.carousel.CarouselItem
import `in`.zennobex.android.components.databinding.CarouselImageBinding

internal class ImageViewHolder(
    private val binding: CarouselImageBinding,
    private val onImageDisplayed: (Boolean, Drawable, Int) -> Unit,
    private val configuration: CarouselConfiguration
) : RecyclerView.ViewHolder(binding.root) {

    init {
        with(configuration) {
            // The size is forced only when both dimensions are known.
            if (imageWidth != null && imageHeight != null) {
                with(binding.image.layoutParams) {
                    width = imageWidth
                    height = imageHeight
                    binding.image.layoutParams = this
                }
            }

            placeHolder?.let { binding.image.setPlaceHolder(it) }
            binding.image.setARTransformation(arTransformation)
            binding.image.setRoundedCorners(itemCornerRadius.unboxOrZero())
        }
    }

    fun bind(carouselItem: CarouselItem, position: Int, isFirst: Boolean, isLast: Boolean) {

        val innerMargin =  configuration.margins?.innerHorizontalMargin.unboxOrZero()
        val sideMargin = configuration.margins?.horizontal.unboxOrZero()

        // Margins are reset on every bind because the holder is reused at other positions.
        with(binding.image.layoutParams as ViewGroup.MarginLayoutParams) {
                if (configuration.inListHorizontalMargin){
                    when{
                        // A single item is both first and last; isFirst wins, so it gets the side
                        // margin on the left and the inner margin on the right.
                        isFirst -> setMargins(sideMargin, 0, innerMargin, 0)
                        isLast -> setMargins(0, 0, sideMargin, 0)
                        else -> setMargins(0, 0, innerMargin, 0)
                    }
                }else {
                    // The last item gets no trailing inner gap.
                    if (isLast) {
                        setMargins(0, 0, 0, 0)
                    } else {
                        setMargins(0, 0, innerMargin, 0)
                    }
                }
                binding.image.layoutParams = this
        }
        // The listener is replaced on each bind so that loads report the position the holder now
        // shows.
        binding.image.setImageLoadListener { loaded: Boolean, drawable: Drawable ->
            onImageDisplayed(loaded, drawable, position)
        }

        binding.image.setImageResource(carouselItem.media?.url)
    }
}
