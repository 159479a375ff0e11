/*
 * Diffs top filter chips: chips with the same title are treated as one chip, which is redrawn when
 * the two objects are not equal.
 */
package `in`.zennobex.android.hsplp.ui.adapter.diffs

import androidx.recyclerview.widget.DiffUtil

import `in`.zennobex.android.plpfilters.domain.model.PlpTopFilter

class PlpTopFilterDiffCallback : DiffUtil.ItemCallback<PlpTopFilter>() {

    override fun areContentsTheSame(oldItem: PlpTopFilter, newItem: PlpTopFilter): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: PlpTopFilter, newItem: PlpTopFilter): Boolean {
        return oldItem.title == newItem.title
    }
}
