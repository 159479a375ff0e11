/*
 * Click listener for the dismissible update dialog's negative button; all of its work is delegated
 * to ForceUpdateDialog.dismissDialog.
 */
package in.zennobex.android.application;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ForceUpdateDialog.dismissDialog(dialogInterface);
    }
}
