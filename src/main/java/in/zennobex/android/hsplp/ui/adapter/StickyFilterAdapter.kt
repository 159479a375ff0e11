package `in`.zennobex.android.hsplp.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import `in`.zennobex.android.hsplp.databinding.PlpTopFilterItemBinding
import `in`.zennobex.android.hsplp.ui.adapter.diffs.PlpTopFilterDiffCallback
import `in`.zennobex.android.hsplp.ui.adapter.viewholders.PlpTopFilterViewHolder
import `in`.zennobex.android.plpfilters.domain.model.PlpTopFilter

/**
 * Sticky top filter chips (sort, filter and single-filter shortcuts). The chips share the bar's
 * width equally; the listener gets the tapped chip.
 */
class StickyFilterAdapter(
    private val layoutInflater: LayoutInflater,
    private val listener: (PlpTopFilter) -> Unit
) : ListAdapter<PlpTopFilter, PlpTopFilterViewHolder>(PlpTopFilterDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlpTopFilterViewHolder {
        val binding = PlpTopFilterItemBinding.inflate(layoutInflater, parent)
        val barWidth = parent.measuredWidth.takeIf { it > 0 } ?: parent.resources.displayMetrics.widthPixels
        return PlpTopFilterViewHolder(binding, barWidth)
    }

    override fun onBindViewHolder(holder: PlpTopFilterViewHolder, position: Int) {
        holder.bindFilter(getItem(position), itemCount, listener)
    }

    // A list with another chip count changes every chip's share of the bar, so all chips are bound again.
    override fun onCurrentListChanged(previousList: MutableList<PlpTopFilter>, currentList: MutableList<PlpTopFilter>) {
        if (previousList.size != currentList.size) notifyItemRangeChanged(0, currentList.size)
    }
}
