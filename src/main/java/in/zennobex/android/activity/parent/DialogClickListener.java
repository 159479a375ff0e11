/*
 * Closes the dialog whatever button index arrives in which, so it can be attached to any button
 * whose only job is to dismiss.
 */
package in.zennobex.android.activity.parent;

import android.content.DialogInterface;

/**
 * The dismissing button of a two-button dialog on the bottom-bar screens ("Cancel"). kind is the
 * caller's case number (0).
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
