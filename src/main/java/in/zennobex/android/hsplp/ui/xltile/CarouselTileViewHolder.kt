/*
 * Holds one carousel image tile. It sets a placeholder drawable before binding the image string,
 * and forwards a tap anywhere on the item to an optional no-argument listener. A null listener
 * makes taps do nothing.
 */
package `in`.zennobex.android.hsplp.ui.xltile

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import `in`.zennobex.android.components.DrawableResources
import `in`.zennobex.android.hsplp.databinding.XlTileItemNewBinding

class CarouselTileViewHolder(private val binding: XlTileItemNewBinding, private val listener: (()-> Unit)?)
    : RecyclerView.ViewHolder(binding.root) {
    init { itemView.setOnClickListener { onTileClick() } }
    private fun onTileClick() { listener?.invoke() }

    fun bindImage(pageCarouselTile: String) {
        binding.tileImage.setPlaceHolder(ContextCompat.getDrawable(itemView.context, DrawableResources.default_icon))
        binding.tileImage.setImageResource(pageCarouselTile)
    }
}
