/*
 * Sets horizontal spacing for items of a RecyclerView row. The first item gets edgePadding on its
 * left and centerPadding on its right, the last item gets the mirror of that, and every other item
 * gets centerPadding on both sides. The top and bottom offsets copy each item view's own vertical
 * padding.
 */
package in.zennobex.android.components.list.decorator;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EdgePaddingDecoration extends RecyclerView.ItemDecoration {

  /** The edge padding. */
  private final int edgePadding;

  /** The center padding. */
  private final int centerPadding;

  /**
   * Instantiates a new edge padding decoration.
   *
   * @param edgePadding the edge padding
   * @param centerPadding the center padding
   */
  public EdgePaddingDecoration(int edgePadding, int centerPadding) {
    this.edgePadding = edgePadding;
    this.centerPadding = centerPadding;
  }

  /* (non-Javadoc)
   * @see androidx.recyclerview.widget.RecyclerView.ItemDecoration#getItemOffsets(android.graphics.Rect, android.view.View, androidx.recyclerview.widget.RecyclerView, androidx.recyclerview.widget.RecyclerView.State)
   */
  @Override
  public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    super.getItemOffsets(outRect, view, parent, state);

    final int itemCount = state.getItemCount();
    final int adapterPosition = parent.getChildAdapterPosition(view);
    // NO_POSITION arrives for a view that is no longer bound to an adapter item; returning here
    // leaves the offsets as the superclass set them.
    if (adapterPosition == RecyclerView.NO_POSITION) {
      return;
    }

    // Position 0 is tested first, so a one-item list gets the first-item spacing. With three
    // items, positions 0, 1 and 2 get (edge, center), (center, center) and (center, edge).
    if (adapterPosition == 0) {
      outRect.set(
          edgePadding,
          view.getPaddingTop(),
          centerPadding,
          view.getPaddingBottom()
      );
    } else {
      if (itemCount > 0 && adapterPosition == itemCount - 1) {
        outRect.set(
            centerPadding,
            view.getPaddingTop(),
            edgePadding,
            view.getPaddingBottom()
        );
      } else {
        outRect.set(
            centerPadding,
            view.getPaddingTop(),
            centerPadding,
            view.getPaddingBottom()
        );
      }
    }
  }
}
