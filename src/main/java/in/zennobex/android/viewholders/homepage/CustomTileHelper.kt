/*
 * Rebuilds a tile section on every bind. It empties the container, sets the title and item
 * padding, then adds one horizontal row per tile detail with one HSImageView per entry in its tile
 * grid. Each tile is as wide as its row's share of the screen width left after side padding, and
 * as tall as that width times its own height-to-width ratio. Taps go to a TileTapListener built
 * with this holder. onTileTapped passes the tile, the custom tile, the detail id and the slice id
 * on to the TileActionListener.
 */
package `in`.zennobex.android.viewholders.homepage

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.api.model.StoreTileDetails
import `in`.zennobex.android.api.model.TileImage
import `in`.zennobex.android.common.helper.ScreenMetrics
import `in`.zennobex.android.components.view.HSImageView
import `in`.zennobex.android.core.util.ViewUtils
import `in`.zennobex.android.databinding.ProductGridItemBindingBase
import `in`.zennobex.android.listener.homepage.TileActionListener
import `in`.zennobex.android.model.CustomTiles
import `in`.zennobex.android.model.PageComponent
import kotlin.math.ceil

/**
 * Binds a "Collection" custom tile: its name as the title and one row of image tiles per tile
 * detail, each tile sized from the screen width, the number of tiles in its row and its own
 * height-to-width ratio.
 */
class CustomTileHelper(
    private val binding: ProductGridItemBindingBase,
    private val tileActionListener: TileActionListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Tiles here carry no countdown, so the timer store id and the home-page flag are not read.
     */
    fun bind(pageComponent: PageComponent, customTiles: CustomTiles?, timerStoreId: Int, fromHomePage: Boolean) {
        // Emptied before the null check, so a recycled holder never keeps rows from an earlier
        // bind, and null tiles leave an empty container.
        binding.container.removeAllViews()
        val tiles = customTiles ?: return
        // The name is shown only when the tile asks for it.
        if (tiles.show_name && !tiles.name.isNullOrEmpty()) {
            binding.title.text = tiles.name
            binding.title.visibility = View.VISIBLE
        } else {
            binding.title.visibility = View.GONE
        }
        // With no margins config the defaults are 16 horizontal, 16 top and 8 bottom, in dp.
        val horizontal = tiles.margins?.horizontal ?: 16
        val top = tiles.margins?.top ?: 16
        val bottom = tiles.margins?.bottom ?: 8
        itemView.setPadding(ViewUtils.dpToPx(horizontal), ViewUtils.dpToPx(top), ViewUtils.dpToPx(horizontal), ViewUtils.dpToPx(bottom))

        // Screen width minus both side paddings in pixels; with dpToPx(16) giving 48 px, a 1080 px
        // screen leaves 1080 - 96 = 984.
        val availableWidth = ScreenMetrics.screenWidth - ViewUtils.dpToPx(horizontal) * 2
        tiles.tile_details?.forEach { details ->
            val tileGrid = details?.tileGrid ?: return@forEach
            // A detail with no grid or an empty grid adds no row, so the container never holds an
            // empty row.
            if (tileGrid.isEmpty()) return@forEach
            val columns = tileGrid.size
            val row = LinearLayout(itemView.context)
            row.orientation = LinearLayout.HORIZONTAL
            for (tileImage in tileGrid) {
                // Writes the row's column count into the TileImage object itself, so every holder
                // of that object sees it.
                tileImage.columnsInCurrentRow = columns
                // For example, 984 px over 3 columns gives 328.0; a tile 300 wide and 450 high has
                // ratio 1.5 and ends up 328 × 492 px.
                val tileWidth = availableWidth.toFloat() / columns
                // A tile without a width keeps a square shape.
                val ratio = if (tileImage.width > 0) tileImage.height.toFloat() / tileImage.width else 1f
                val imageView = HSImageView(itemView.context)
                // Both sizes are rounded up, so a row can exceed the available width by up to one
                // pixel per tile: 984 / 7 is 140.57, giving seven 141 px tiles, 987 px in all.
                imageView.layoutParams = LinearLayout.LayoutParams(ceil(tileWidth).toInt(), ceil(ratio * tileWidth).toInt())
                imageView.setScaleType(ImageView.ScaleType.FIT_XY)
                imageView.setImageResource(tileImage.imageUrl)
                imageView.setOnClickListener(
                    TileTapListener(this, tileImage, tiles, details, pageComponent.position, columns, tiles.name)
                )
                row.addView(imageView)
            }
            binding.container.addView(row)
        }
    }

    /**
     * Tiles hold no running work of their own once they leave the window.
     */
    fun onDetached() {
        itemView.clearAnimation()
    }

    companion object {
        /**
         * A tap opens the tile's action through the adapter, with the tile detail id as the
         * source screen and the tile's slice as the section.
         */
        @JvmStatic
        fun onTileTapped(owner: CustomTileHelper, tileImage: TileImage, customTile: CustomTiles, details: StoreTileDetails,
                         position: Int, columns: Int, label: String?) {
            // The detail id is sent as text and the tile's slice id as the section; position,
            // columns and label do not reach the listener.
            owner.tileActionListener.onTileClicked(tileImage, customTile, details.tile_detail_id.toString(), position, tileImage.sliceId)
        }

        /**
         * A tap on a tile's details (its label) opens the same action as the tile itself.
         */
        @JvmStatic
        fun onTileDetailClicked(owner: CustomTileHelper, tileImage: TileImage, customTile: CustomTiles, details: StoreTileDetails,
                                position: Int, columns: Int, label: String?) {
            onTileTapped(owner, tileImage, customTile, details, position, columns, label)
        }
    }
}
