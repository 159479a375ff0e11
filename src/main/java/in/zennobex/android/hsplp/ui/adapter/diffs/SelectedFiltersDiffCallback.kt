/*
 * Diffs selected filter chips by selectedFilterName and redraws a chip when the objects differ.
 * Two filters sharing a name are treated as one chip.
 */
package `in`.zennobex.android.hsplp.ui.adapter.diffs

import androidx.recyclerview.widget.DiffUtil

import `in`.zennobex.android.plpfilters.domain.model.SelectedFilters

class SelectedFiltersDiffCallback : DiffUtil.ItemCallback<SelectedFilters>() {

    override fun areContentsTheSame(oldItem: SelectedFilters, newItem: SelectedFilters): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(
        oldItem: SelectedFilters,
        newItem: SelectedFilters
    ): Boolean {
        return oldItem.selectedFilterName == newItem.selectedFilterName
    }
}
