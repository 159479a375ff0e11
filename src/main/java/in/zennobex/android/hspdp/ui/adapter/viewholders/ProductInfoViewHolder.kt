/*
 * Binds one key with its list of values as a row, creating a styled TextView per value; whether
 * bullets and dividers appear is fixed per holder by the constructor flags.
 */
package `in`.zennobex.android.hspdp.ui.adapter.viewholders

import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.components.util.setVisible
import `in`.zennobex.android.hspdp.R
import `in`.zennobex.android.hspdp.databinding.PointItemBinding
import `in`.zennobex.android.hspdp.domain.model.productdetail.ProductInfo

class ProductInfoViewHolder(
    private val binding: PointItemBinding,
    private val showBullets: Boolean,
    private val showDividers: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(productInfo: ProductInfo, isLast: Boolean) {
        binding.keyView.text = productInfo.key

        // With bullets the values column gets a left inset of the dp6 dimension, otherwise zero,
        // so a reused holder never keeps a stale inset.
        if (showBullets) {
            val paddingStart = itemView.resources.getDimensionPixelSize(R.dimen.dp6)
            binding.valuesLayout.setPadding(paddingStart, 0, 0, 0)
        } else {
            binding.valuesLayout.setPadding(0, 0, 0, 0)
        }

        // The divider is hidden on the last row even when dividers are on.
        binding.dividerView.setVisible(showDividers && !isLast)

        // Clears views from a previous bind; without it a reused holder would append new values
        // after the old ones.
        binding.valuesLayout.removeAllViews()
        productInfo.values?.forEach { value ->
            val valueView = value.let {
                if (showBullets) "\u2022 $it" else it
            }

            TextView(itemView.context).apply {
                text = valueView
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                setTextColor(ContextCompat.getColor(context, R.color.black33))
                typeface = androidx.core.content.res.ResourcesCompat.getFont(context, R.font.averta_regular)

                binding.valuesLayout.addView(this)
            }
        }
    }
}
