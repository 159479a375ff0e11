/*
 * Handles quantity clicks on a cart row: kind 0 steps the quantity down by one within its bounds,
 * and any other kind fades in the remove confirmation.
 */
package `in`.zennobex.android.hscart.ui.viewholder

import android.view.View

import `in`.zennobex.android.common.helper.animateFadeDefault

class QuantityClickListener(
    private val holder: CartItemViewHolder,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> holder.updateQuantity()
            else -> animateFadeDefault(View.VISIBLE, holder.getRemoveConfirmationContainer().removeConfirmation)
        }
    }
}
