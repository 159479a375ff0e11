/*
 * Handles one click on a cart row: kind 0 asks the cart to remove the item, and any other kind
 * fades out the quantity editor and restores the bound quantity.
 */
package `in`.zennobex.android.hscart.ui.viewholder

import android.view.View

class ActionClickListener(
    private val holder: CartItemViewHolder,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> holder.onRemoveAction()
            else -> holder.toggleQuantityEditor(true)
        }
    }
}
