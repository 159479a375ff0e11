/*
 * Shows one floating-filter row: a title above a nested list. The list uses a
 * FloatingFilterAdapter created once per holder. init wires the adapter's selection callback to
 * the holder's listener, so a tap needs no bound item. bindFloatingFilter hands the row's tile
 * sizes and tiles to that same adapter and attaches it to the list.
 */
package `in`.zennobex.android.hsplp.ui.adapter.viewholders

import android.view.LayoutInflater

import androidx.recyclerview.widget.RecyclerView

import `in`.zennobex.android.common.helper.setTextOrHide
import `in`.zennobex.android.common.helper.unboxOrZero
import `in`.zennobex.android.common.model.FloatingFilterTile
import `in`.zennobex.android.components.databinding.FloatingFilterBinding
import `in`.zennobex.android.components.floatingFilters.FloatingFilterAdapter
import `in`.zennobex.android.hsplp.domain.model.main.ListItemFloatingFilter
import `in`.zennobex.android.hsplp.ui.uievents.UiEvent
import `in`.zennobex.android.hsplp.ui.uievents.UiEvent.FloatingFilterClicked

class FloatingFiltersViewHolder(
    private val binding: FloatingFilterBinding,
    private val listener: (UiEvent) -> Unit
) :
    RecyclerView.ViewHolder(binding.root) {
    private val itemAdapter = FloatingFilterAdapter(LayoutInflater.from(itemView.context))

    init {
        // Set once for the holder's lifetime; the callback uses only its arguments, so it stays
        // valid across rebinds.
        itemAdapter.onFloatingFilterListener = object : FloatingFilterAdapter.OnFloatingFilterListener {
            // The adapter reports the query key, the tile value and the filter type; the key becomes
            // the tile param and the value its id.
            override fun onFilterSelected(name: String?, value: String?, id: String?) {
                val tile = FloatingFilterTile(
                    id = value,
                    name = name,
                    param = name
                )
                listener(FloatingFilterClicked(tile))
            }
        }
    }

    fun bindFloatingFilter(item: ListItemFloatingFilter) {
        binding.title.setTextOrHide(item.title)
        // Tile sizes are assigned before setItems, so the adapter already has them when it
        // receives the tiles.
        itemAdapter.imageHeight = item.tileHeight.unboxOrZero()
        itemAdapter.imageWidth = item.tileWidth.unboxOrZero()
        itemAdapter.setItems(item.tiles)
        // The same adapter instance is reattached on each bind.
        binding.list.adapter = itemAdapter
    }
}
