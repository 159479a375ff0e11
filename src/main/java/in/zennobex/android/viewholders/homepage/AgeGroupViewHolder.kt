/*
 * Binds one age group item to its layout. Tapping the item marks the group selected and reports
 * the group and its layout view to the click listener. With no listener, a tap does nothing.
 */
package `in`.zennobex.android.viewholders.homepage

import androidx.recyclerview.widget.RecyclerView

import `in`.zennobex.android.databinding.AgeGroupBinding
import `in`.zennobex.android.listener.homepage.AgeGroupClickListener
import `in`.zennobex.android.model.AgeGroup

class AgeGroupViewHolder(private val binding: AgeGroupBinding, private val ageGroupClickListener: AgeGroupClickListener?) : RecyclerView.ViewHolder(binding.root) {

    fun bind(ageGroup: AgeGroup) {
        binding.ageGroupLayout.setOnClickListener { handleClick(this, ageGroup) }
        binding.setAgeGroup(ageGroup)
        binding.executePendingBindings()
    }

    companion object {

        /**
         * The selected flag is set only when a listener exists, so the listener always receives
         * the group already marked selected.
         */
        internal fun handleClick(holder: AgeGroupViewHolder, ageGroup: AgeGroup) {
            if (holder.ageGroupClickListener != null) {
                ageGroup.isSelected = true
                holder.ageGroupClickListener.onAgeGroupClicked(ageGroup, holder.binding.ageGroupLayout)
            }
        }

    }

}
