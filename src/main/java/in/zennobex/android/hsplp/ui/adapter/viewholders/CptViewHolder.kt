/*
 * Binds one product tile that only shows an image. A tap sends a TileClicked event, with the
 * product and its adapter position, to the click handler passed in at construction.
 */
package `in`.zennobex.android.hsplp.ui.adapter.viewholders

import androidx.recyclerview.widget.RecyclerView

import `in`.zennobex.android.hsplp.databinding.CptItemBinding
import `in`.zennobex.android.hsplp.domain.model.main.ListItemProduct
import `in`.zennobex.android.hsplp.ui.uievents.UiEvent
import `in`.zennobex.android.hsplp.ui.uievents.UiEvent.TileClicked

class CptViewHolder(
    private val binding: CptItemBinding,
    private val clickHandler: (UiEvent) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bindProduct(product: ListItemProduct) {
        // mediumImg is passed as a drawable resource id, so it has to name an existing drawable.
        binding.cptItem.setImageResource(product.mediumImg)
        // The listener is replaced on every bind so a recycled view reports the current product.
        itemView.setOnClickListener {
            onProductClick(product)
        }
    }

    private fun onProductClick(product: ListItemProduct) {
        // The adapter position is read at click time so it reflects moves since binding; it is
        // NO_POSITION if the row is being removed.
        clickHandler(TileClicked(product, bindingAdapterPosition))
    }
}
