package in.zennobex.android.fragment;

import android.view.KeyEvent;
import android.view.View;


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
            // Type 0 served PinCodeBottomSheet and the default PromosActivity; both now pass their
            // own key listeners.
            default:
                return PinCodeBottomSheet2.onPinCodeKey((PinCodeBottomSheet2) this.target, view, keyCode, event);
        }
    }
}
