/*
 * Broadcast receiver that turns a "displayUpdateDialog" intent into an update prompt on the
 * ForceUpdateDialog it was built with. It copies the message, the title and both button labels
 * from the intent's extras into the dialog. It then shows the forced or the dismissible variant,
 * as the FORCE_UPDATE_IS_DISMISSIBLE extra says.
 */
package in.zennobex.android.application;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import in.zennobex.android.components.util.RecentSearchManager;

public final class ForceUpdateReceiver extends BroadcastReceiver {

    public final ForceUpdateDialog dialog;

    public ForceUpdateReceiver(ForceUpdateDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The dialog is shown only for the "displayUpdateDialog" action; a dismissible dialog is
        // shown only while the user has not chosen to update later. Anything else is ignored.
        if (intent.getAction() == null || !intent.getAction().equals("displayUpdateDialog")
                || (intent.getBooleanExtra("FORCE_UPDATE_IS_DISMISSIBLE", false) && RecentSearchManager.getInstance().isForceUpdateLater()))
            return;
        ForceUpdateDialog.markForceUpdate(dialog);
        ForceUpdateDialog.setForceUpdateMessage(dialog, intent.getStringExtra("FORCE_UPDATE_MESSAGE"));
        ForceUpdateDialog.setTitle(dialog, intent.getStringExtra("FORCE_UPDATE_TITLE"));
        ForceUpdateDialog.setPositiveBtnLabel(dialog, intent.getStringExtra("FORCE_UPDATE_POSITIVE_BTN_LABEL"));
        ForceUpdateDialog.setNegativeBtnLabel(dialog, intent.getStringExtra("FORCE_UPDATE_NEGATIVE_BTN_LABEL"));
        // A missing dismissible extra reads as false, so the forced dialog, with no negative
        // button, is shown. Unlike checkAndShow, this path never checks the showing flag before it
        // opens a dialog.
        if (!intent.getBooleanExtra("FORCE_UPDATE_IS_DISMISSIBLE", false))
            dialog.showForceUpdateDialog(ForceUpdateDialog.getActivity(dialog));
        else {
            ForceUpdateDialog.markDismissible(dialog);
            dialog.showDismissibleDialog(ForceUpdateDialog.getActivity(dialog));
        }
    }
}
