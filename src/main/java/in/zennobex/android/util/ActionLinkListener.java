/*
 * The which argument is ignored, so every button that carries this listener opens the same link.
 */
package in.zennobex.android.util;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * A dialog button that carries a server action link: the dialog closes and the link is opened in
 * the app. kind is the caller's case number.
 */
public final class ActionLinkListener implements DialogInterface.OnClickListener {
    public final String action;
    public final Activity activity;
    public final int kind;

    public ActionLinkListener(String action, Activity activity, int kind) {
        this.action = action;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismissed before the link is handled, so the dialog is already closed even if handling
        // throws or opens another screen.
        dialog.dismiss();
        AppLinkUtil.handleDeepLink(action, activity, false);
    }
}
