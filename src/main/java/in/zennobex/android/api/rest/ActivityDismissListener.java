/*
 * Forwards a dialog's dismissal, together with the activity captured at construction, to
 * HSRetrofitCallback.exitOnDismissAlt, which decides what happens next.
 */
package in.zennobex.android.api.rest;

import android.app.Activity;
import android.content.DialogInterface;

public final class ActivityDismissListener implements DialogInterface.OnDismissListener {
    public final Activity activity;

    public ActivityDismissListener(final Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(final DialogInterface dialog) {
        HSRetrofitCallback.exitOnDismissAlt(activity, dialog);
    }
}
