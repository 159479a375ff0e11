/*
 * A dialog callback that dismisses the dialog, then asks the fragment to refresh the cart.
 */
package `in`.zennobex.android.hscart.ui.fragment

import android.content.DialogInterface

class DialogCancelHandler(
    private val fragment: CartFragment
) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
        fragment.refreshCart()
    }
}
