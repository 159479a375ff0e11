/*
 * A dialog click handler that closes the rationale dialog and opens the platform's details page
 * for this app. The page is chosen from the activity's own package name.
 */
package in.zennobex.android.activity.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * "OK" on the storage-permission rationale: opens this app's system settings page. The result comes
 * back to BaseActivity.onActivityResult under its app-settings request code (20000). kind is the
 * caller's case number (3).
 */
public final class DialogActionListener implements DialogInterface.OnClickListener {
    private static final int REQUEST_APP_SETTINGS = 20000;

    public final BaseActivity activity;
    public final int kind;

    public DialogActionListener(BaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismissed first so the dialog is closed before the settings screen is launched over the
        // activity.
        dialog.dismiss();
        // ACTION_APPLICATION_DETAILS_SETTINGS reads the package: scheme URI to decide which app's
        // page to open.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, REQUEST_APP_SETTINGS);
    }
}
