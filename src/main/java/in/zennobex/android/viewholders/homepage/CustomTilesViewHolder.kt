/*
 * Shows one tip tile from a page component's custom tile data and wires two taps: the image opens
 * the tile's action and the close icon removes the row. bind uses only the first tile detail and
 * that detail's first grid image, and hides the row when either is missing. The click listener
 * objects built in bind take the same arguments as the companion's two onTileClicked overloads,
 * and those overloads call the holder's private TileActionListener.
 */
package `in`.zennobex.android.viewholders.homepage

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.adapter.ClickHandler
import `in`.zennobex.android.api.model.StoreTileDetails
import `in`.zennobex.android.api.model.TileImage
import `in`.zennobex.android.databinding.CustomTilesBinding
import `in`.zennobex.android.listener.homepage.TileActionListener
import `in`.zennobex.android.model.CustomTiles
import `in`.zennobex.android.model.PageComponent

/**
 * A "TIP" custom tile: one image that opens its action, with a close icon that dismisses the tip
 * from the page.
 */
class CustomTilesViewHolder(
    val itemBinding: CustomTilesBinding,
    private val tileActionListener: TileActionListener
) : RecyclerView.ViewHolder(itemBinding.root) {

    fun bind(pageComponent: PageComponent) {
        // With no custom tile data the method returns before touching visibility, so the row keeps
        // whatever state it had.
        val tiles = pageComponent.customTilesData ?: return
        val details = tiles.tile_details?.firstOrNull()
        val tileImage = details?.tileGrid?.firstOrNull()
        if (details == null || tileImage == null) {
            itemView.visibility = View.GONE
            return
        }
        // Set back to VISIBLE because a recycled holder may have been hidden by an earlier bind.
        itemView.visibility = View.VISIBLE
        itemBinding.tipImage.loadUrl(tileImage.imageUrl)
        itemBinding.tipImage.setOnClickListener(
            PageTileClickListener(this, tileImage, tiles, details, pageComponent.position, pageComponent)
        )
        // The position is read at bind time, so a dismissal uses the position the row had when it
        // was last bound.
        itemBinding.closeIcon.setOnClickListener(ClickHandler(tiles, this, bindingAdapterPosition))
    }

    fun onDetached() {
        itemView.clearAnimation()
    }

    companion object {
        /**
         * The tip image opens its action through the adapter.
         */
        @JvmStatic
        fun onTileClicked(owner: CustomTilesViewHolder, tileImage: TileImage, customTile: CustomTiles,
                          details: StoreTileDetails, position: Int, component: PageComponent) {
            owner.tileActionListener.onTileClicked(tileImage, customTile, details.tile_detail_id.toString(), position, tileImage.sliceId)
        }

        /**
         * The close icon removes the tip from the page and reports the dismissal.
         */
        @JvmStatic
        fun onTileClicked(customTile: CustomTiles, owner: CustomTilesViewHolder, position: Int) {
            // NO_POSITION (-1) means the holder is no longer bound to an adapter slot, so nothing
            // is removed.
            if (position == RecyclerView.NO_POSITION) return
            // The row is removed first, and the dismissal is then reported with the same position.
            owner.tileActionListener.removeItem(position)
            owner.tileActionListener.onTileDismissed(position)
        }
    }
}
