// Stand-in for com.payu.commonui.UiResources (PayU common UI is not served): the style the
// in-tree PaymentBottomSheet gives its dialog. PayU's own bottom-sheet theme is not available, so
// it is Material's bottom-sheet dialog theme, which that theme builds on.
package com.payu.commonui;

public final class UiResources {

    public static final int PayU_BottomSheetDialogTheme = com.google.android.material.R.style.Theme_Design_Light_BottomSheetDialog;

    private UiResources() {
    }
}
