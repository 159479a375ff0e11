/*
 * Binds a ListItemProduct into the XL tile and turns the tile's callbacks into UiEvent values sent
 * to eventHandler. A scroll action becomes XLTileScrolled, using the position and direction
 * reported by the tile. Selecting a product becomes WishListClicked, and a tap on the tile becomes
 * TileClicked. Both of those carry this holder's adapter position.
 */
package `in`.zennobex.android.hsplp.ui.adapter.viewholders

import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.hsplp.databinding.ProductTileBinding
import `in`.zennobex.android.hsplp.domain.model.main.ListItemProduct
import `in`.zennobex.android.hsplp.ui.uievents.UiEvent
import `in`.zennobex.android.hsplp.ui.xltile.XlTileCallback

class ProductTileViewHolder(
    private val binding: ProductTileBinding,
    private val eventHandler: (UiEvent) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(product: ListItemProduct) {
        binding.xlTile.apply {
            setData(product)

            // The listener is replaced on each bind, so callbacks refer to the current bind's
            // eventHandler path.
            xlTileListener = object :
                XlTileCallback {

                // Here the position comes from the tile itself, not from the adapter.
                override fun onXlTileAction(position: Int, direction: String) {
                    eventHandler(
                        UiEvent.XLTileScrolled(
                            position = position,
                            direction = direction
                        )
                    )
                }

                override fun onXlTileProductSelected(product: ListItemProduct?) {

                    // A null product from the tile sends no event.
                    product?.let {
                        eventHandler(
                            UiEvent.WishListClicked(
                                item = it,
                                position = this@ProductTileViewHolder.getBindingAdapterPosition()
                            )
                        )
                    }

                }
            }

            setTileCLickListener {

                // The item is the product captured at bind time, not one reported by the tile.
                eventHandler(
                    UiEvent.TileClicked(
                        item = product,
                        position = this@ProductTileViewHolder.getBindingAdapterPosition()
                    )
                )

            }

        }
    }

}
