/*
 * Shows a list of image strings in a RecyclerView: each string gets one CarouselTileViewHolder and
 * is bound through bindImage.
 */
package `in`.zennobex.android.hsplp.ui.xltile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.hsplp.databinding.XlTileItemNewBinding

class XlTileAdapter : RecyclerView.Adapter<CarouselTileViewHolder>() {

    private var items: List<String> = emptyList()

    /**
     * Read only when a holder is created, so set it before the first layout; holders created
     * earlier keep the handler value they were given.
     */
    var clickHandler: (() -> Unit)? = null

    fun setItems(tiles: List<String>) {
        items = tiles
        // Every change rebinds all rows, with no item diffing.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CarouselTileViewHolder, position: Int) {
        holder.bindImage(items[position])
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselTileViewHolder {
        val layoutBinding = XlTileItemNewBinding.inflate(LayoutInflater.from(parent.context), parent)
        return CarouselTileViewHolder(layoutBinding, clickHandler)
    }
}
