/*
 * Shows age sections in a RecyclerView that has a single row type. The caller replaces the whole
 * list through setAgeList. Each row passes this adapter and its section to AgeGroupClickAction.
 * ageClicked, settable only through setAgeClickHandler, holds the callback that leads back to the
 * activity.
 */
package `in`.zennobex.android.ui.department

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.adapter.AgeGroupClickAction
import `in`.zennobex.android.databinding.AgeSectionBinding
import `in`.zennobex.android.domain.model.department.ShopByAgeSection

class ShopByAgeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val ageList = mutableListOf<ShopByAgeSection>()
    /**
     * Stays null until setAgeClickHandler runs; its setter is private.
     */
    var ageClicked: ((ShopByAgeSection) -> Unit)?=null
        private set

    inner class AgeViewHolder(private val binding: AgeSectionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(shopByAgeSection: ShopByAgeSection) {
            // A null label skips the text update, so the headings keep whatever the reused view
            // showed before.
            shopByAgeSection.label?.let {
                binding.apply {
                    heading1Text.text = it.h1
                    heading2Text.text = it.h2
                }
            }

            // 8 selects which click action AgeGroupClickAction runs
            binding.container.setOnClickListener(
                AgeGroupClickAction(8, this@ShopByAgeAdapter, shopByAgeSection)
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = AgeSectionBinding.inflate(LayoutInflater.from(parent.context), parent)
        return AgeViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return ageList.size
    }

    /**
     * onCreateViewHolder creates only AgeViewHolder, so the cast holds.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as AgeViewHolder).bind(ageList[position])
    }

    fun setAgeClickHandler(click: AgeSectionClickHandler) {
        ageClicked = click
    }

    /**
     * Clears and then copies the items into the adapter's own list, so later changes to the
     * caller's list do not show up. notifyDataSetChanged then redraws every row.
     */
    fun setAgeList(list: List<ShopByAgeSection>) {
        ageList.clear()
        ageList.addAll(list)
        notifyDataSetChanged()
    }
}
