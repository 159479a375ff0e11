package `in`.zennobex.android.components.util

import android.content.Context
import android.content.DialogInterface
import android.widget.Button
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.appcompat.app.AlertDialog
import `in`.zennobex.android.components.view.TextViewFonts

class AlertDialogHelper {

    companion object {
        /**
         * Show an alert dialog to the user with provided data and listeners.
         *
         * @param style   Theme resource of the dialog.
         * @param context Context to inflate the dialog.
         * @param title   Title of the dialog.
         * @param message Dialog message.
         * @param positiveText Positive button text.
         * @param negativeText Negative button text.
         * @param cancelable sets whether this dialog is cancelable.
         * @param positiveCallback Listener for Positive button click.
         * @param negativeCallback Listener for Negative button click.
         * @param cancelListener Listener for cancel.
         */
        fun showAlertDialog(
            @StyleRes style: Int,
            context: Context, title: String?, message: String?, positiveText: String?,
            negativeText: String?, cancelable: Boolean, positiveCallback: DialogInterface.OnClickListener,
            negativeCallback: DialogInterface.OnClickListener?, cancelListener: DialogInterface.OnCancelListener?
        ) {
            val alert: AlertDialog.Builder = AlertDialog.Builder(context, style)
            if (title != null) {
                alert.setTitle(title)
            }
            alert.setMessage(message)
            alert.setCancelable(cancelable)
            alert.setPositiveButton(positiveText, positiveCallback)
            // A cancel listener is only attached when one is given.
            if (cancelListener != null) alert.setOnCancelListener(cancelListener)
            if (negativeText != null) {
                // Without a caller listener the negative button still gets a click handler.
                if (negativeCallback == null) alert.setNegativeButton(negativeText, ButtonClickListener(0))
                else alert.setNegativeButton(negativeText, negativeCallback)
            }
            val dialog: AlertDialog = alert.create()
            // Views only exist after show(), so the fonts can only be applied here.
            dialog.show()
            // Each view may be missing depending on the dialog layout, so each is null-checked.
            val alertTitle = dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)
            val alertMessage = dialog.findViewById<TextView>(android.R.id.message)
            val alertPositiveButton = dialog.findViewById<Button>(android.R.id.button1)
            val alertNegativeButton = dialog.findViewById<Button>(android.R.id.button2)
            if (null != alertTitle) TextViewFonts.applySemiboldFont(alertTitle)
            if (null != alertMessage) TextViewFonts.applyRegularFont(alertMessage)
            if (null != alertPositiveButton) TextViewFonts.applySemiboldFont(alertPositiveButton)
            if (null != alertNegativeButton) TextViewFonts.applySemiboldFont(alertNegativeButton)
        }
    }
}
