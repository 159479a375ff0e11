/*
 * Passes a dialog's show event to CheckoutBottomSheet.onBottomSheetShown. The target is cast to
 * CheckoutBottomSheet when the dialog is shown, so any other BottomSheetDialogFragment throws
 * ClassCastException.
 */
package in.zennobex.android.fragment;

import android.content.DialogInterface;

import in.zennobex.android.hscheckout.ui.CheckoutBottomSheet;

/**
 * The OnShowListener of the CheckoutBottomSheet; every type goes to it.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final com.google.android.material.bottomsheet.BottomSheetDialogFragment target;
    public final int type;

    public DialogShowListener(com.google.android.material.bottomsheet.BottomSheetDialogFragment target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        switch (this.type) {
            default:
                CheckoutBottomSheet.onBottomSheetShown((CheckoutBottomSheet) this.target, dialog);
                return;
        }
    }
}
