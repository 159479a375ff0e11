/*
 * Handles a click one of two ways, chosen by whether a dialog item was given. Without one, it
 * hands the dialog and button to DialogUtil's cart-refreshing dismiss. With one, it dismisses the
 * dialog itself and opens a deep link taken from the item's actions.
 */
package in.zennobex.android.util;

import android.app.Activity;
import android.content.DialogInterface;

import in.zennobex.android.api.model.DialogDataItem;

/**
 * Dialog buttons of the util dialogs: with a dialog item, the single action button of a server
 * dialog (opens the right action's link, else the left one's); with a kind (5), the OK button of
 * the single-button dialog, which also refreshes the cart.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final DialogDataItem dialogDataItem;
    public final Activity activity;
    public final int kind;

    public DialogClickListener(DialogDataItem dialogDataItem, Activity activity) {
        this.dialogDataItem = dialogDataItem;
        this.activity = activity;
        this.kind = -1;
    }

    public DialogClickListener(Activity activity, int kind) {
        this.dialogDataItem = null;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialogDataItem == null) {
            DialogUtil.dismissDialogAndRefreshCart(activity, dialog, which);
            return;
        }
        dialog.dismiss();
        // The right action wins whenever it exists, even if its own action string is null. The
        // left one is used only when the right is absent, and with neither the link passed on is
        // null.
        String action = dialogDataItem.rightAction != null ? dialogDataItem.rightAction.action
                : dialogDataItem.leftAction != null ? dialogDataItem.leftAction.action : null;
        AppLinkUtil.handleDeepLink(action, activity, false);
    }
}
