package in.zennobex.android.adapter;

import android.view.MotionEvent;
import android.view.View;

import in.zennobex.android.databinding.PlpProductBinding;

/**
 * Turns a touch release on any view into a click on the tile's frameContainer, the view that
 * carries its click listener.
 */
public final class ClickOnUpTouchListener implements View.OnTouchListener {
    public final PlpProductBinding binding;

    public ClickOnUpTouchListener(final PlpProductBinding binding) {
        this.binding = binding;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            this.binding.frameContainer.performClick();
        }

        // Returning false leaves the event unconsumed, so the touched view still gets its own
        // handling.
        return false;
    }
}
