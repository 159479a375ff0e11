/*
 * Computes the next quantity: a fixed value wins; otherwise it steps by one, staying between 1 and
 * the view holder's selectMaxValue.
 */
package `in`.zennobex.android.hscart.ui.viewholder

internal class QuantityStepper(
        private val fixedQuantity: Int?,
        private val increment: Boolean,
        private val viewHolder: CartItemViewHolder,
) : (Int) -> Int {
    /**
     * For example, decrementing 1 returns 1 unchanged.
     */
    override fun invoke(currentQuantity: Int): Int = when {
        fixedQuantity != null -> fixedQuantity // Value already explicitly set, select that
        (increment && currentQuantity < viewHolder.selectMaxValue) -> currentQuantity + 1
        (!increment && currentQuantity > 1) -> currentQuantity - 1
        else -> currentQuantity
    }
}
