/*
 * RecyclerView adapter showing one image tile per URL string passed to setTiles, which replaces
 * the whole list and redraws every row. Each holder inflates the tile layout and, when both
 * imageWidth and imageHeight are positive, forces the container to that size. It then sets a
 * placeholder drawable and loads the URL. A tap on any tile calls the shared clickHandler with no
 * position, so callers learn only that some tile was tapped.
 */
package `in`.zennobex.android.components

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.R
import `in`.zennobex.android.databinding.ItemXlTileCarouselBinding

class XLTileCarouselAdapter :
    RecyclerView.Adapter<XLTileCarouselAdapter.TileViewHolder>() {

    private var productImgUrls: List<String> = emptyList()
    var imageWidth: Int = 0
    var imageHeight: Int = 0

    var clickHandler: (() -> Unit)? = null

    fun setTiles(tiles: List<String>) {
        productImgUrls = tiles
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = productImgUrls.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TileViewHolder {
        val itemLayout: ItemXlTileCarouselBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_xl_tile_carousel,
            parent,
            false
        )

        return TileViewHolder(itemLayout)
    }

    override fun onBindViewHolder(holder: TileViewHolder, position: Int) {
        holder.bind(productImgUrls[position])
    }

    inner class TileViewHolder(private val binding: ItemXlTileCarouselBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            itemView.setOnClickListener {
                clickHandler?.invoke()
            }
        }

        fun bind(pageCarouselTile: String) {
            // Sizes are read at bind time, so changing them after setTiles affects only rows bound
            // later; zero keeps the layout's own size.
            if (imageWidth > 0 && imageHeight > 0) {
                val layoutParams = binding.tileContainer.layoutParams
                layoutParams.width = imageWidth
                layoutParams.height = imageHeight
                binding.tileContainer.layoutParams = layoutParams
            }
            binding.imageView.setPlaceHolder(
                ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.box_placeholder
                )
            )
            binding.imageView.setImageResource(pageCarouselTile)
        }
    }

}
