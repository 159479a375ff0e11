/*
 * Lists the selected filters through a ListAdapter, which compares old and new lists with
 * SelectedFiltersDiffCallback and updates only the rows that changed. Each row's holder gets the
 * shared listener and is bound with its filter and position.
 */
package `in`.zennobex.android.hsplp.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.hsplp.databinding.FilterItemBinding
import `in`.zennobex.android.hsplp.ui.adapter.diffs.SelectedFiltersDiffCallback
import `in`.zennobex.android.hsplp.ui.adapter.viewholders.SelectedFilterViewHolder
import `in`.zennobex.android.plpfilters.domain.model.SelectedFilters

class FilterAdapter(
    private val layoutInflater: LayoutInflater,
    private val listener: (selectedFilters: SelectedFilters, position: Int) -> Unit
) : ListAdapter<SelectedFilters, RecyclerView.ViewHolder>(SelectedFiltersDiffCallback()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SelectedFilterViewHolder).bindFilter(currentList[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = FilterItemBinding.inflate(layoutInflater, parent)

        // The same listener goes to every holder, and the holder calls it with its filter and
        // position.
        return SelectedFilterViewHolder(binding, listener)
    }
}
