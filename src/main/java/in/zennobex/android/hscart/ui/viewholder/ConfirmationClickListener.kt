/*
 * Handles confirmation clicks on a cart row: kind 0 fades the remove confirmation out without
 * removing anything, and any other kind sends the edited quantity to the cart.
 */
package `in`.zennobex.android.hscart.ui.viewholder

import android.view.View

import `in`.zennobex.android.common.helper.animateFadeDefault

class ConfirmationClickListener(
    private val holder: CartItemViewHolder,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                animateFadeDefault(View.GONE, holder.getRemoveConfirmationContainer().removeConfirmation)
            }
            else -> holder.onQuantityConfirmed()
        }
    }
}
