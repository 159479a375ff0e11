/*
 * Binds one chip of the top filter bar. The chip gets an equal share of the bar's width, its title
 * and icon, a dot indicator and a tap listener.
 */
package `in`.zennobex.android.hsplp.ui.adapter.viewholders

import androidx.recyclerview.widget.RecyclerView

import `in`.zennobex.android.core.util.hide
import `in`.zennobex.android.core.util.show
import `in`.zennobex.android.hsplp.databinding.PlpTopFilterItemBinding
import `in`.zennobex.android.plpfilters.domain.model.PlpTopFilter
import `in`.zennobex.android.plpfilters.ui.enums.FilterMode

class PlpTopFilterViewHolder(
    private val binding: PlpTopFilterItemBinding,
    private val barWidth: Int,
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindFilter(item: PlpTopFilter, chipCount: Int, listener: (PlpTopFilter) -> Unit) {
        // Integer share of the bar, e.g. 1080 / 4 = 270; a count of 0 is treated as 1, so the chip
        // takes the full width.
        itemView.layoutParams.width = barWidth / chipCount.coerceAtLeast(1)
        binding.filterText.setText(item.title)
        binding.filterIcon.setImageResource(item.icon)
        // An active chip in FILTER mode with filterCount 0 keeps the dot hidden.
        if (item.active && (item.mode != FilterMode.FILTER || item.filterCount > 0)) {
            show(binding.textDotIndicator)
        } else {
            hide(binding.textDotIndicator)
        }
        itemView.setOnClickListener { listener(item) }
    }
}
