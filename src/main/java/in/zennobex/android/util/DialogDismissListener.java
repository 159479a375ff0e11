/*
 * Runs a deep-link action when a dialog built from a DialogDataItem is dismissed, however it was
 * dismissed.
 */
package in.zennobex.android.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;

import in.zennobex.android.api.model.DialogDataItem;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final DialogDataItem dialogItem;
    public final Activity activity;

    public DialogDismissListener(DialogDataItem item, Activity context) {
        this.dialogItem = item;
        this.activity = context;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // The right button's action wins. The left one is used only if the right is missing or
        // empty, and nothing is opened when both are empty.
        String action = null;
        if (dialogItem.rightAction != null && !TextUtils.isEmpty(dialogItem.rightAction.action)) {
            action = dialogItem.rightAction.action;
        } else if (dialogItem.leftAction != null && !TextUtils.isEmpty(dialogItem.leftAction.action)) {
            action = dialogItem.leftAction.action;
        }
        if (!TextUtils.isEmpty(action)) {
            // The application context is passed rather than the activity, and every other argument
            // is a fixed default.
            DeepLinkHelper.openCustomProductTile(activity.getApplicationContext(), action, "", null, null, 0, false, 0, null, 0);
        }
    }
}
