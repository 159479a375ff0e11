/*
 * Forwards each touch event on a view to ZoomImageViewHolder.onTouch.
 */
package in.zennobex.android.hspdp.ui.adapter.viewholders;

import android.view.MotionEvent;
import android.view.View;

public final class ViewHolderTouchListener implements View.OnTouchListener {
  public final ZoomImageViewHolder viewHolder;

  public ViewHolderTouchListener(ZoomImageViewHolder viewHolder) {
    this.viewHolder = viewHolder;
  }

  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    viewHolder.onTouch(v, event);
    // Returning false leaves the event unconsumed, so the view's own handling, such as clicks,
    // still runs.
    return false;
  }
}
