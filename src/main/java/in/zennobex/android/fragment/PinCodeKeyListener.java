/*
 * Forwards every key event on a view to PinCodeBottomSheet2.onPinCodeKey with the sheet held as
 * target, returning its result as the consumed flag.
 */
package in.zennobex.android.fragment;

import android.view.KeyEvent;
import android.view.View;


/**
 * The key listener of the pin-code sheet (PinCodeBottomSheet2); every type goes to it.
 */
public final class PinCodeKeyListener implements View.OnKeyListener {
    public final Object target;
    public final int type;

    public PinCodeKeyListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        switch (this.type) {
            default:
                // A target that is not a PinCodeBottomSheet2 throws ClassCastException on the
                // first key.
                return PinCodeBottomSheet2.onPinCodeKey((PinCodeBottomSheet2) this.target, view, keyCode, event);
        }
    }
}
