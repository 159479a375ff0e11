/*
 * Shows a call-to-action row. Tapping it swaps the text for a loader and then calls onItemClick,
 * and the owner calls setContentVisible(false) to bring the text back.
 */
package `in`.zennobex.android.hspdp.ui.adapter.viewholders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import `in`.zennobex.android.hspdp.databinding.CtaButtonItemBinding

class ToggleViewHolder(
    private val binding: CtaButtonItemBinding,
    private val onItemClick: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        itemView.setOnClickListener { onButtonClicked() }
    }

    /**
     * The loader is shown before the callback runs, so the row already reflects the pending
     * action.
     */
    fun onButtonClicked() {
        setContentVisible(true)
        onItemClick()
    }

    // true hides the text and shows the loader, false does the opposite
    fun setContentVisible(isContentVisible: Boolean) {
        if (isContentVisible) {
            binding.textGroup.visibility = View.GONE
            binding.loader.visibility = View.VISIBLE
        } else {
            binding.textGroup.visibility = View.VISIBLE
            binding.loader.visibility = View.GONE
        }
    }
}
