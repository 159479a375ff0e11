package in.zennobex.android.fragment;

import android.content.DialogInterface;

import in.zennobex.android.hscheckout.ui.CheckoutBottomSheet;

/**
 * One OnShowListener shared by two bottom sheets; type 0 is the PinCodeBottomSheet and any other
 * value is the CheckoutBottomSheet.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final com.google.android.material.bottomsheet.BottomSheetDialogFragment target;
    public final int type;

    public DialogShowListener(com.google.android.material.bottomsheet.BottomSheetDialogFragment target2, int type2) {
        this.type = type2;
        this.target = target2;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        switch (this.type) {
            // Type 0 served PinCodeBottomSheet, which now sets its own show listener.
            default:
                CheckoutBottomSheet.onBottomSheetShown((CheckoutBottomSheet) this.target, dialog);
                return;
        }
    }
}
