/*
 * Binds one selected-filter chip: its label and a debounced tap that passes the filter and its
 * position to the listener.
 */
package `in`.zennobex.android.hsplp.ui.adapter.viewholders

import androidx.recyclerview.widget.RecyclerView

import `in`.zennobex.android.hsplp.databinding.FilterItemBinding
import `in`.zennobex.android.hsplp.ui.listeners.DebouncedClickListener
import `in`.zennobex.android.plpfilters.domain.model.SelectedFilters

class SelectedFilterViewHolder(
    private val binding: FilterItemBinding,
    private val listener: (SelectedFilters, Int) -> Unit
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindFilter(filter: SelectedFilters?, position: Int) {
        // A null filter returns before anything is set, so the view keeps the previous label and
        // click listener.
        val item = filter ?: return

        binding.filterLabel.setText(item.selectedFilterName)
        binding.filterLayout.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick() {
                // position is the value captured at bind time, not read when the chip is tapped.
                listener(item, position)
            }
        })
    }
}
