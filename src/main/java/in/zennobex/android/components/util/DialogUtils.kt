/*
 * Maps a DialogDataItem onto one AlertDialogHelper.showAlertDialog call that uses the app dialog
 * theme. The @JvmStatic on the companion lets Java call DialogUtils.showDialog without going
 * through Companion.
 */
package `in`.zennobex.android.components.util

import android.content.Context
import android.content.DialogInterface
import `in`.zennobex.android.components.R
import `in`.zennobex.android.domain.response.base.DialogDataItem

/**
 * Dialogs built from the server dialog data (title, description, left and right actions).
 */
class DialogUtils {

    companion object {
        /**
         * The left action is the positive button and the right action the negative one, as the
         * legacy Util dialog orders them; each button hands the dialog to its listener. A null
         * context or an empty description shows nothing, and a right action without a label
         * leaves the negative button out.
         */
        @JvmStatic
        fun showDialog(
            context: Context?, dialogData: DialogDataItem,
            rightClick: (DialogInterface) -> Unit, leftClick: (DialogInterface) -> Unit
        ) {
            // Only the context and the description are checked here; a null title is passed on
            // unchanged.
            if (context == null || dialogData.description.isNullOrEmpty()) return
            // Each lambda drops the button index and forwards just the dialog, so leftClick hears
            // the positive button and rightClick the negative one. The true flag and the trailing
            // null go to AlertDialogHelper unchanged.
            AlertDialogHelper.showAlertDialog(
                R.style.AppDialogTheme, context, dialogData.title, dialogData.description,
                dialogData.leftAction?.label, dialogData.rightAction?.label, true,
                { dialog, _ -> leftClick(dialog) }, { dialog, _ -> rightClick(dialog) }, null
            )
        }
    }
}
