/*
 * Shows a list of ChipItem entries as chips in a chip group inflated into this frame layout, and
 * reports check changes to a callback. Each constructor inflates the binding before any other
 * call. setData rebuilds the chips and clears the group's listener, so setChipClickListener must
 * be called after setData to take effect.
 */
package `in`.zennobex.android.widget.homepage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.google.android.material.chip.Chip

import `in`.zennobex.android.databinding.ChipsComponentBinding

import `in`.zennobex.android.R
import `in`.zennobex.android.model.homepage.ChipItem

class ChipsComponent : FrameLayout {

    private var ctx: Context? = null
    private lateinit var binding: ChipsComponentBinding

    constructor(context: Context) : super(context){
        inflateLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        inflateLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        inflateLayout(context)
    }

    fun inflateLayout(context: Context){
        ctx = context
        val inflater = LayoutInflater.from(context)
        binding = ChipsComponentBinding.inflate(inflater, this, true)
    }

    fun setChipClickListener(listener : (id : Int) -> Unit){
        binding.apply {
            // The callback receives the checked chip's generated view id, not the item id, which
            // is kept in the chip's tag.
            componentChipGroup.setOnCheckedChangeListener { _, checkedId -> listener(checkedId) }
        }
    }

    fun setData(chipItemList : List<ChipItem>?){
        // Null or empty input keeps the chips already shown.
        if (chipItemList.isNullOrEmpty()) return
        binding.componentChipGroup.removeAllViews()

        binding.componentChipGroup.setOnCheckedChangeListener(null)
        chipItemList.forEach { chipItem ->
            val chip = LayoutInflater.from(binding.componentChipGroup.context)
                .inflate(R.layout.chip_item_view, binding.componentChipGroup, false) as Chip

            chip.apply {
                // The chip group tracks checked state by view id, so each chip gets a fresh id.
                id = View.generateViewId()
                text = chipItem.title
                tag = chipItem.id
                // A null isSelected counts as unchecked.
                isChecked = chipItem.isSelected == true
            }

            binding.componentChipGroup.addView(chip)
        }
    }
}
