/*
 * A static helper whose private constructor prevents instances; the dialog shows the given title
 * and info through DialogUtil with no listener, so closing it triggers nothing here.
 */
package in.zennobex.android.activity;

import android.app.Activity;

import in.zennobex.android.util.DialogUtil;

/**
 * Policy dialogs of the order screens.
 */
public final class FragmentDialogUtils {

    private FragmentDialogUtils() {
    }

    /**
     * The return/cancel policy: its title and text in a dialog closed with OK. source names the
     * screen that asks ("cancel").
     */
    public static void showOrderReturnPolicyDialog(Activity activity, String title, String info, String source) {
        DialogUtil.showSingleButtonDialogWithListener(activity, title, info, null);
    }
}
