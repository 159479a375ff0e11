/*
 * Global-layout listener shared by two kinds of target. Kind 0 expects a MomentUploadActivity and
 * hides or re-shows its bottom layout by comparing the root view height with the activity root
 * height. Any other kind expects a PinCodeBottomSheet and asks it to focus the pin-code field.
 */
package in.zennobex.android.activity;

import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;

import in.zennobex.android.fragment.PinCodeBottomSheet;
import in.zennobex.android.util.AppUtils;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final int kind;
    public final Object target;

    /**
     * The target must match the kind, because onGlobalLayout casts it without checking and a
     * mismatch throws ClassCastException.
     */
    public LayoutListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override public void onGlobalLayout() {
        switch (kind) {
            case 0:                 MomentUploadActivity activity = (MomentUploadActivity) target;
                // a large height difference means the soft keyboard is shown
                if (activity.layoutBinding.getRoot().getRootView().getHeight() - activity.layoutBinding.getRoot().getHeight() > AppUtils.dpToPx(200.0F, activity)) {
                    activity.layoutBinding.bottomLayout.setVisibility(View.GONE);
                } else {
                    // A new delayed show is posted on every layout pass that takes this branch.
                    // The no-argument Handler uses the looper of the calling thread.
                    new Handler().postDelayed(() -> activity.layoutBinding.bottomLayout.setVisibility(View.VISIBLE), 100);
                }
                return;
            default:                 ((PinCodeBottomSheet) target).requestPinCodeFocus();
                return;
        }
    }
}
