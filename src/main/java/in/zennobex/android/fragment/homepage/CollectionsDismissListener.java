/*
 * Dialog dismiss listener that, however the dialog closes, asks the notification permission helper
 * to dismiss its nudge.
 */
package in.zennobex.android.fragment.homepage;

import android.content.DialogInterface;

import in.zennobex.android.util.NotificationPermissionUtil;

public final class CollectionsDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        NotificationPermissionUtil.INSTANCE.getClass();
        NotificationPermissionUtil.dismissNotificationNudge();
    }
}
