/*
 * Provides one dialog show listener whose type selects which host is told the dialog is now
 * visible. Type 1 goes to an animated dialog host, type 2 goes to a pin code bottom sheet that
 * also receives the dialog, and every other type goes to the processing bottom sheet.
 */
package in.zennobex.android.activity;

import android.content.DialogInterface;

import in.zennobex.android.components.view.AnimatedDialogHost;
import in.zennobex.android.fragment.PinCodeBottomSheet2;
import in.zennobex.android.hscheckout.ui.ProcessingBottomSheetFragment;

public final class MultiTypeShowListener implements DialogInterface.OnShowListener {
  public final int type;
  public final Object target;

  /**
   * Arguments come in the order target, then type.
   */
  public MultiTypeShowListener(Object target, int type) {
    this.type = type;
    this.target = target;
  }

  @Override
  public final void onShow(DialogInterface dialogInterface) {
    switch (this.type) {
      case 1:
        AnimatedDialogHost.handleShow((AnimatedDialogHost) this.target);
        return;
      case 2:
        PinCodeBottomSheet2.setupBottomSheet((PinCodeBottomSheet2) this.target, dialogInterface);
        return;
      default:
        // Any type other than 1 or 2 (0 and 3 included) falls here and is treated as the
        // processing sheet.
        ((ProcessingBottomSheetFragment) this.target).onDialogShown(dialogInterface);
        return;
    }
  }
}
