/*
 * Shows multi-select filters as an expandable list, with one header row per FilterMultiSelect
 * group and a child row for each Filter inside it, built on the thoughtbot
 * ExpandableRecyclerViewAdapter. The library calls the create methods to inflate header and child
 * bindings, then calls the bind methods with the group and the child index. Binding copies names
 * and selection state into the views. Header holders react to expand and collapse by bolding the
 * title, tinting the arrow background and rotating the arrow. Child rows pass their clicks to a
 * MultiClickListener2 built from the item, its group, the adapter and the holder.
 */
package `in`.zennobex.android.plpfilters.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.RotateAnimation
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup
import `in`.zennobex.android.activity.MultiClickListener2
import `in`.zennobex.android.components.databinding.ItemPlpMultifilterContentBinding
import `in`.zennobex.android.components.databinding.ItemPlpMultifilterHeaderBinding
import `in`.zennobex.android.features.ColorIds
import `in`.zennobex.android.features.DrawableIds
import `in`.zennobex.android.plpfilters.domain.model.Filter
import `in`.zennobex.android.plpfilters.domain.model.FilterMultiSelect
import `in`.zennobex.android.plpfilters.ui.listeners.MultiSelectListener

class MultiSelectFilterAdapter(groups: MutableList<FilterMultiSelect>) : com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter<MultiSelectFilterAdapter.FilterHeaderViewHolder, MultiSelectFilterAdapter.FilterItemViewHolder>(groups) {

    var plpMultiFilterClickListener: MultiSelectListener? = null

    override fun onBindChildViewHolder(
        holder: FilterItemViewHolder,
        flatPosition: Int,
        group: ExpandableGroup<*>?,
        childIndex: Int
    ) {
        val filterItemViewHolder = holder as FilterItemViewHolder
        val multiSelectFilter = group as FilterMultiSelect

        // The item is looked up by its child index inside the group; the !! fails on a null entry.
        val filterItem = multiSelectFilter.items[childIndex]!!
        filterItemViewHolder.bindChild(filterItem, multiSelectFilter)
    }

    override fun onBindGroupViewHolder(
        holder: FilterHeaderViewHolder,
        flatPosition: Int,
        group: ExpandableGroup<*>?
    ) {
        val filterHeaderViewHolder = holder as FilterHeaderViewHolder

        filterHeaderViewHolder.bindGroup(group as FilterMultiSelect)
    }

    override fun onCreateChildViewHolder(parent: ViewGroup?, viewType: Int): FilterItemViewHolder {
        val inflater = LayoutInflater.from(parent?.context)
        // The row is inflated with no parent and attachToRoot false, so the parent's layout params
        // are not applied at inflation time.
        val binding : ItemPlpMultifilterContentBinding = ItemPlpMultifilterContentBinding.inflate(inflater, null, false)
        return FilterItemViewHolder(binding)
    }

    override fun onCreateGroupViewHolder(parent: ViewGroup?, viewType: Int): FilterHeaderViewHolder {
        val inflater = LayoutInflater.from(parent?.context)
        val binding : ItemPlpMultifilterHeaderBinding = ItemPlpMultifilterHeaderBinding.inflate(inflater, null, false)
        return FilterHeaderViewHolder(binding)
    }

    inner class FilterItemViewHolder(private val binding: ItemPlpMultifilterContentBinding) : com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder(binding.root) {

        /**
         * Rows are recycled, so every bind resets the text, the tint and the click listener to
         * match the current item.
         */
        fun bindChild(subFilter: Filter, filter: FilterMultiSelect) {
            binding.titleView.text = subFilter.name

            // Both branches show the same tick drawable; only the tint tells selected rows
            // (colorPrimary) from unselected ones (medium_gray).
            if (subFilter.isSelected) {
                binding.tickIcon.setColorFilter(ContextCompat.getColor(binding.root.context, ColorIds.colorPrimary))
                binding.tickIcon.setImageResource(DrawableIds.ic_tick)
            }else {
                binding.tickIcon.setColorFilter(ContextCompat.getColor(binding.root.context, ColorIds.medium_gray))
                binding.tickIcon.setImageResource(DrawableIds.ic_tick)
            }

            // A new listener is built on every bind, so a recycled row never keeps the item or
            // group from its earlier position.
            binding.clickArea.setOnClickListener(
                MultiClickListener2(
                    2,
                    subFilter,
                    this@MultiSelectFilterAdapter,
                    this@FilterItemViewHolder,
                    filter
                )
            )
        }
    }

    inner class FilterHeaderViewHolder(private val binding: ItemPlpMultifilterHeaderBinding) : com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder(binding.root) {

        fun bindGroup(filter: FilterMultiSelect) {
            binding.titleView.text = filter.name
            // The arrow appears only when the group has entries in its filter list; for empty
            // groups it is GONE and takes no space.
            if (filter.filter.isNotEmpty()){
                binding.expandListIcon.visibility = View.VISIBLE
            }else{
                binding.expandListIcon.visibility = View.GONE
            }

        }

        fun animateExpandIcon(fromDegrees: Float, toDegrees: Float){
            // The pivot is at 0.5 of the icon's own width and height, so the arrow turns in place
            // around its centre.
            val rotate: RotateAnimation = RotateAnimation(fromDegrees, toDegrees, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f)
            rotate.duration = 300
            // fillAfter keeps the final angle after the 300 ms animation, so the arrow stays
            // flipped instead of snapping back.
            rotate.fillAfter = true
            binding.expandListIcon.animation = rotate
            rotate.start()
        }

        fun setTitleStyle(isBold: Boolean){
            // The text colour is black_56 in both states, so only the font weight changes between
            // expanded and collapsed.
            if (isBold) {
                binding.titleView.setTextColor(ContextCompat.getColor(binding.titleView.context, ColorIds.black_56))
                binding.titleView.setToBoldFont(binding.titleView.context)
            } else {
                binding.titleView.setTextColor(ContextCompat.getColor(binding.titleView.context, ColorIds.black_56))
                binding.titleView.setDefaultFont(binding.titleView.context)
            }
        }

        fun updateExpandIconBackground(resId: Int) {
            // Because of this check, groups with a hidden arrow keep their current background when
            // they expand or collapse.
            if (binding.expandListIcon.visibility == View.VISIBLE) {
                binding.expandIconBackground.background = AppCompatResources.getDrawable(binding.root.context, resId)
            }
        }

        // expanded state
        override fun expand() {
            setTitleStyle(true)
            updateExpandIconBackground(ColorIds.colorPrimary_04)
            // Turning from 360 to 180 degrees is a half turn that flips the arrow; collapse runs
            // from 180 back to 360 and undoes it.
            animateExpandIcon(360f, 180f)
        }

        // collapsed state
        override fun collapse() {
            setTitleStyle(false)
            updateExpandIconBackground(ColorIds.white)
            animateExpandIcon(180f, 360f)
        }

    }
}
