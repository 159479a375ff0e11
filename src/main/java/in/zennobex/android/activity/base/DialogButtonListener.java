/*
 * Closes the dialog, stores the write-permission flag as false in the app's record preferences,
 * and then continues the share through the activity.
 */
package in.zennobex.android.activity.base;

import android.content.DialogInterface;

import in.zennobex.android.db.AppRecordData;

/**
 * "Cancel" on the storage-permission rationale: the rationale is not offered again and the share
 * goes ahead without the image. kind is the caller's case number (4).
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final BaseActivity activity;
    public final int kind;

    public DialogButtonListener(BaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        AppRecordData.getEditor().putBoolean("write_permission_granted", false);
        AppRecordData.getEditor().apply();
        activity.shareContent();
    }
}
