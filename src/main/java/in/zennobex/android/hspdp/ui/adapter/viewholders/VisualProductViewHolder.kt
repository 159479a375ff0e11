/*
 * Binds one image in a vertical list of visual product items. The placeholder is set once per
 * holder in init, while bind loads the image and spaces every item after the first from the one
 * above.
 */
package `in`.zennobex.android.hspdp.ui.adapter.viewholders

import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import `in`.zennobex.android.common.model.Margins
import `in`.zennobex.android.hspdp.DrawableIds
import `in`.zennobex.android.hspdp.databinding.APlusContentItemBinding
import `in`.zennobex.android.hspdp.domain.model.productdetail.VisualProductItem

class VisualProductViewHolder(
    private val binding: APlusContentItemBinding
): RecyclerView.ViewHolder(binding.root) {

    init {
        val placeholder = ContextCompat.getDrawable(itemView.context, DrawableIds.default_icon)
        binding.image.setPlaceHolder(placeholder)
    }

    fun bind(item: VisualProductItem, margins: Margins?) {
        binding.image.setImageResource(item.url)
        // Every item after the first gets a top margin
        if (getBindingAdapterPosition() > 0) {
            // Falls back to 4 when margins or its inner value is null, and the value is passed
            // straight to setMargins as pixels.
            val verticalMargin = margins?.innerVerticalMargin ?: 4
            val marginLayoutParams = binding.image.layoutParams as ViewGroup.MarginLayoutParams
            // Only the top margin changes, and the left, right and bottom margins are kept as they
            // are.
            marginLayoutParams.setMargins(
                marginLayoutParams.leftMargin,
                verticalMargin,
                marginLayoutParams.rightMargin,
                marginLayoutParams.bottomMargin
            )
        }
    }
}
