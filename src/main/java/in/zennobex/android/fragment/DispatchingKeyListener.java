package in.zennobex.android.fragment;

import android.view.KeyEvent;
import android.view.View;

import in.zennobex.android.ui.promos.ui.PromosActivity;

/**
 * One key listener shared by three screens; type 0 and 1 go to the two pin-code sheets, and any
 * other value goes to PromosActivity.
 */
public final class DispatchingKeyListener implements View.OnKeyListener {
    public final Object target;
    public final int type;

    public DispatchingKeyListener(Object target2, int type2) {
        this.type = type2;
        this.target = target2;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        switch (this.type) {
            case 0:
                // target must be of the class that matches type, or the cast fails.
                return PinCodeBottomSheet.onEditKey((PinCodeBottomSheet) this.target, view, keyCode, event);
            case 1:
                return PinCodeBottomSheet2.onEditorKey((PinCodeBottomSheet2) this.target, view, keyCode, event);
            default:
                return PromosActivity.onOfferKey((PromosActivity) this.target, view, keyCode, event);
        }
    }
}
