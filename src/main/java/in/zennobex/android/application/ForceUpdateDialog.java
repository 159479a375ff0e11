/*
 * Shows an app-update prompt as an AlertDialog whose text and mode are filled in through static
 * setters before one of the show methods runs. A forced prompt offers only a button that opens the
 * store listing. A dismissible prompt adds a negative button that records a "later" choice in
 * RecentSearchManager. A static flag shared by all instances marks a prompt as on screen, so
 * checkAndShow will not stack a second one; it is set on show and cleared by each button handler.
 * Neither dialog can be cancelled by the back key or an outside touch.
 */
package in.zennobex.android.application;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import in.zennobex.android.R;
import in.zennobex.android.components.util.RecentSearchManager;

public final class ForceUpdateDialog {

    private Activity mActivity;
    private String forceUpdateMessage;
    private String negativeBtnLabel;
    private String positiveBtnLabel;
    private String title;
    private boolean isDismissible;
    private boolean isForceUpdate;
    /**
     * Because this flag is static, a prompt open from one instance blocks checkAndShow on every
     * other instance. It is private and is cleared only by redirectToStore,
     * redirectToStoreAfterDismiss and dismissDialog.
     */
    private static boolean isForceUpdateDialogShowing = false;

    public ForceUpdateDialog(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public static void openPlayStore(Activity activity) {
        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            // No app on the device can open the store listing.
        }
    }

    /**
     * The Context parameter shadows the mActivity field and is the context the dialog is built on.
     * With a single positive button and cancelling turned off, the store redirect is the user's
     * only way out.
     */
    public final void showForceUpdateDialog(Context mActivity) {
        isForceUpdateDialogShowing = true;
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.AppDialogTheme);
        builder.setMessage(forceUpdateMessage)
                .setTitle(title).setCancelable(false)
                .setPositiveButton(positiveBtnLabel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        redirectToStore(ForceUpdateDialog.this);
                    }
                }).show();
    }

    /**
     * Same as showForceUpdateDialog, but adds a negative button whose DismissDialogListener
     * records the "later" choice, so the user can leave without updating.
     */
    public final void showDismissibleDialog(final Context mActivity) {
        isForceUpdateDialogShowing = true;
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.AppDialogTheme);
        builder.setMessage(forceUpdateMessage)
                .setTitle(title).setCancelable(false)
                .setPositiveButton(positiveBtnLabel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        redirectToStoreAfterDismiss(ForceUpdateDialog.this);
                    }
                }).setNegativeButton(negativeBtnLabel, new DismissDialogListener()).show();
    }

    /**
     * redirectToStore and redirectToStoreAfterDismiss do the same work: they open the store, then
     * clear the showing flag so that a later checkAndShow can prompt again.
     */
    public static void redirectToStore(ForceUpdateDialog dialog) {
        openPlayStore(dialog.mActivity);
        isForceUpdateDialogShowing = false;
    }

    public static void redirectToStoreAfterDismiss(ForceUpdateDialog dialog) {
        openPlayStore(dialog.mActivity);
        isForceUpdateDialogShowing = false;
    }

    /**
     * Runs only for the negative button of the dismissible dialog.
     */
    public static void dismissDialog(DialogInterface dialog) {
        dialog.dismiss();
        // Once this is recorded, both checkAndShow() and ForceUpdateReceiver skip every later
        // dismissible prompt.
        RecentSearchManager.getInstance().markForceUpdateLater();
        isForceUpdateDialogShowing = false;
    }

    /**
     * Example: a dismissible update was marked and the user then chose later, so isForceUpdate,
     * isDismissible and isForceUpdateLater are all true and the method returns at once. A forced
     * update ignores the "later" mark. Nothing is shown unless markForceUpdate ran first.
     */
    public void checkAndShow() {
        if (!isForceUpdate || isForceUpdateDialogShowing || (isDismissible && RecentSearchManager.getInstance().isForceUpdateLater()))
            return;
        if (!isDismissible) {
            showForceUpdateDialog(mActivity);
        } else {
            showDismissibleDialog(mActivity);
        }
    }

    public static Activity getActivity(ForceUpdateDialog dialog) {
        return dialog.mActivity;
    }

    /**
     * These static setters let ForceUpdateReceiver copy broadcast extras into the private fields
     * before it shows the dialog.
     */
    public static void setTitle(ForceUpdateDialog dialog, String stringExtra) {
        dialog.title = stringExtra;
    }

    public static void setPositiveBtnLabel(ForceUpdateDialog dialog, String stringExtra) {
        dialog.positiveBtnLabel = stringExtra;
    }

    public static void setNegativeBtnLabel(ForceUpdateDialog dialog, String stringExtra) {
        dialog.negativeBtnLabel = stringExtra;
    }

    /**
     * markForceUpdate and markDismissible only ever set their flags to true, and nothing here
     * clears them, so an instance stays forced or dismissible once marked.
     */
    public static void markForceUpdate(ForceUpdateDialog dialog) {
        dialog.isForceUpdate = true;
    }

    public static void markDismissible(ForceUpdateDialog dialog) {
        dialog.isDismissible = true;
    }

    public static void setForceUpdateMessage(ForceUpdateDialog dialog, String forceUpdateMessage) {
        dialog.forceUpdateMessage = forceUpdateMessage;
    }
}
