package in.zennobex.android.components.list.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Linear layout manager whose smooth scrolls bring the target item to the centre of the list
 * rather than to the nearest edge.
 */
public class CenterLayoutManager extends LinearLayoutManager {

  /**
   * Instantiates a new center layout manager.
   *
   * @param context the context
   */
  public CenterLayoutManager(Context context) {
    super(context);
  }

  /**
   * Instantiates a new center layout manager.
   *
   * @param context the context
   * @param orientation the orientation
   * @param reverseLayout the reverse layout
   */
  public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
    super(context, orientation, reverseLayout);
  }

  /**
   * Instantiates a new center layout manager.
   *
   * @param context the context
   * @param attrs the attrs
   * @param defStyleAttr the def style attr
   * @param defStyleRes the def style res
   */
  public CenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  /**
   * Smoothly scrolls so that the item at the given position ends up centered.
   *
   * @param position the target position
   * @param recyclerView the recycler view
   */
  @Override
  public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
    // Each scroll builds a new scroller, because a SmoothScroller instance is not reused after it
    // finishes.
    RecyclerView.SmoothScroller smoothScroller = new SpeedCenterSmoothScroller(this, recyclerView.getContext());
    // The target position must be set before the scroller is started.
    smoothScroller.setTargetPosition(position);
    startSmoothScroll(smoothScroller);
  }

  /**
   * The Class CenterSmoothScroller.
   */
  public static class CenterSmoothScroller extends LinearSmoothScroller {

    /**
     * Instantiates a new center smooth scroller.
     *
     * @param context the context
     */
    public CenterSmoothScroller(Context context) {
      super(context);
    }

    /**
     * Ignores snapPreference and always aligns centres. For example, a box of 0..1000 and a view
     * of 1200..1400 give 500 - 1300 = -800, which moves the view back by 800 px.
     */
    @Override
    public final int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd,
        int snapPreference) {
      // Integer halving can leave the centres up to one pixel apart for odd sizes.
      return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
    }
  }

}
