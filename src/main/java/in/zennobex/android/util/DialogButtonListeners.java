/*
 * Two static listeners built once from DialogUtil method references; DISMISS and CLOSE differ only
 * in which DialogUtil method they call.
 */
package in.zennobex.android.util;

import android.content.DialogInterface;

/**
 * The closing buttons of the util dialogs.
 */
public final class DialogButtonListeners {
    /** Closes the dialog (its button). */
    public static final DialogInterface.OnClickListener DISMISS = DialogUtil::dismissDialog;
    /** Closes the dialog (as a cancel). */
    public static final DialogInterface.OnClickListener CLOSE = DialogUtil::dismissDialogOnCancel;

    private DialogButtonListeners() {
    }
}
