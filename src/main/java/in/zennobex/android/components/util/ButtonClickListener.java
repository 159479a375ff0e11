/*
 * Dialog button listener fixed at construction to one int action code, which is read on each
 * click; the pressed button index is used only on the DialogUtil path.
 */
package in.zennobex.android.components.util;

import android.content.DialogInterface;

import in.zennobex.android.util.DialogUtil;

public final class ButtonClickListener implements DialogInterface.OnClickListener {

    /**
     * Public and final, so callers can read the code but cannot change it after construction.
     */
    public final int mAction;

    public ButtonClickListener(int action) {
        mAction = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int button) {
        // Action 0 dismisses the dialog directly, any other action goes through DialogUtil
        switch (mAction) {
            case 0:
                dialog.dismiss();
                break;

            default:
                DialogUtil.dismissDialog(dialog, button);
                break;
        }
    }
}
