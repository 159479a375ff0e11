/*
 * Shows each colour variant as a small round swatch, with at most three swatches.
 * updateColorVariants replaces the stored list and redraws every row, and getItemCount caps how
 * many rows exist. Each ColorViewHolder parses the variant's hex strings, builds a bordered oval
 * drawable from them, and sets its left margin by position.
 */
package `in`.zennobex.android.hsplp.ui.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.common.helper.parseColorOrNull
import `in`.zennobex.android.common.model.ColorVariant
import `in`.zennobex.android.hsplp.R
import `in`.zennobex.android.hsplp.databinding.ColorItemBinding

class ColorVariantAdapter(
    private val layoutInflater: LayoutInflater
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Owned by the adapter: the caller's entries are copied in, so later changes to the caller's
     * list do not reach the rows until updateColorVariants is called again.
     */
    private val colorVariants = mutableListOf<ColorVariant>()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ColorViewHolder).bindColors(colorVariants[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ColorItemBinding.inflate(layoutInflater, parent)
        return ColorViewHolder(binding)
    }

    fun updateColorVariants(colorVariants: List<ColorVariant>) {
        this.colorVariants.clear()
        this.colorVariants.addAll(colorVariants)
        notifyDataSetChanged()
    }

    /**
     * Only the first MAX_COLOR variants are shown: with 5 variants this returns 3, with 2 it
     * returns 2, so positions past the cap are never bound.
     */
    override fun getItemCount() =
        if (colorVariants.size <= MAX_COLOR) colorVariants.size
        else MAX_COLOR

    class ColorViewHolder(
        private val binding: ColorItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Pixel sizes are read once per holder: dp1 is the border width, and dp3 is the gap before
         * every swatch except the first.
         */
        private val dp1 = itemView.context.resources.getDimensionPixelSize(R.dimen.dp1)
        private val dp3 = itemView.context.resources.getDimensionPixelSize(R.dimen.dp3)

        fun bindColors(colorVariant: ColorVariant) {
            val hexColors = colorVariant.colors
            // A variant with no colours shows a single white swatch. If every hex string fails to
            // parse it also falls back to a single white swatch.
            val colors = if (hexColors.isNullOrEmpty()) listOf(Color.WHITE)
            else colorVariant.colors?.mapNotNull(::parseColorOrNull).orEmpty().ifEmpty { listOf(Color.WHITE) }
            val borderColor = ContextCompat.getColor(
                itemView.context,
                R.color.border_color
            )

            // One colour gives a solid oval. Two or more give a top-to-bottom linear gradient, so
            // red then blue runs from red at the top to blue at the bottom.
            val drawable = if (colors.size == 1) GradientDrawable().apply {
                setColor(colors.first())
                shape = GradientDrawable.OVAL
                setStroke(dp1, borderColor)
            } else GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                colors.toIntArray()
            ).apply {
                shape = GradientDrawable.OVAL
                gradientType = GradientDrawable.LINEAR_GRADIENT
                setStroke(dp1, borderColor)
            }

            with(binding) {
                variantCircle.setImageDrawable(drawable)
                val layoutParams = variantCircle.layoutParams as ViewGroup.MarginLayoutParams
                // Both branches set the margin because holders are recycled: a holder first bound
                // at position 0 and reused at position 2 must gain the gap, and the reverse must
                // lose it.
                if (bindingAdapterPosition == 0) {
                    layoutParams.setMargins(0, 0, 0, 0)
                } else {
                    layoutParams.setMargins(dp3, 0, 0, 0)
                }
                variantCircle.layoutParams = layoutParams
            }

        }
    }

    companion object {

        private const val MAX_COLOR = 3
    }
}
