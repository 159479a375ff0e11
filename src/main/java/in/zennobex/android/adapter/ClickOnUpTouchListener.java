package in.zennobex.android.adapter;

import android.view.MotionEvent;
import android.view.View;

import in.zennobex.android.databinding.TouchTargetBinding;

/**
 * Turns a touch release on any view into a click on the binding's clickTarget.
 */
public final class ClickOnUpTouchListener implements View.OnTouchListener {
    public final TouchTargetBinding binding;

    public ClickOnUpTouchListener(final TouchTargetBinding binding) {
        this.binding = binding;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            this.binding.clickTarget.performClick();
        }

        // Returning false leaves the event unconsumed, so the touched view still gets its own
        // handling.
        return false;
    }
}
