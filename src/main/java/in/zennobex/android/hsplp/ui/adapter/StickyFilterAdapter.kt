/*
 * Shows the top filter chips in a row and gives each chip an equal share of the bar's width.
 * ListAdapter diffs each submitted list with PlpTopFilterDiffCallback. onCreateViewHolder fixes a
 * chip's width when its holder is made, and onBindViewHolder hands the holder the chip and the tap
 * listener.
 */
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
        // Before the first layout the parent's measuredWidth is 0, so the screen width is used
        // instead.
        val barWidth = parent.measuredWidth.takeIf { it > 0 } ?: parent.resources.displayMetrics.widthPixels
        // The width is worked out once per holder, from the item count when the holder is created.
        // For example, a 1080 px bar with 3 chips gives each chip 360 px. The floor of 1 keeps a
        // count of 0 from dividing by zero.
        val itemWidth = barWidth / itemCount.coerceAtLeast(1)
        return PlpTopFilterViewHolder(binding, itemWidth)
    }

    override fun onBindViewHolder(holder: PlpTopFilterViewHolder, position: Int) {
        holder.bindFilter(getItem(position), listener)
    }
}
