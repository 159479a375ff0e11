/*
 * Closes the given dialog, then calls refreshCart on the fragment, the same steps as
 * DialogCancelHandler.
 */
package `in`.zennobex.android.hscart.ui.fragment

import android.content.DialogInterface

class DialogDismissHandler(private val fragment: CartFragment) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
        fragment.refreshCart()
    }

}
