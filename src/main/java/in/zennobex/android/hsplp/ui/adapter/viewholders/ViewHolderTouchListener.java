/*
 * Forwards every touch to ProductViewHolder.onTouchPerformClick for the held holder. It then
 * returns false, leaving the event unconsumed so the view's own handling still runs.
 */
package in.zennobex.android.hsplp.ui.adapter.viewholders;

import android.view.MotionEvent;
import android.view.View;

public final class ViewHolderTouchListener implements View.OnTouchListener {
    public final ProductViewHolder holder;

    public ViewHolderTouchListener(ProductViewHolder holder) {
        this.holder = holder;
    }

    @Override public final boolean onTouch(View view, MotionEvent event) {
        ProductViewHolder.onTouchPerformClick(this.holder, view, event);
        return false;
    }
}
