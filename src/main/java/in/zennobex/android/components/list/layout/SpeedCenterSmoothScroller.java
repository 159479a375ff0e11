package in.zennobex.android.components.list.layout;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Centre-aligning scroller that runs at a fixed speed set by SPEED; the layout manager argument is
 * not kept.
 */
public final class SpeedCenterSmoothScroller extends CenterLayoutManager.CenterSmoothScroller {

  /** The speed. */
  private static final float SPEED = 200f;

  /**
   * Instantiates a new speed center smooth scroller.
   *
   * @param centerLayoutManager the center layout manager
   * @param context the context
   */
  public SpeedCenterSmoothScroller(CenterLayoutManager centerLayoutManager,
      Context context) {
    super(context);
  }

  /* (non-Javadoc)
   * @see androidx.recyclerview.widget.LinearSmoothScroller#calculateSpeedPerPixel(android.util.DisplayMetrics)
   */
  @Override
  public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
    // Milliseconds per pixel. For example, at 400 dpi this gives 0.5 ms per pixel, so 1000 px
    // takes about 500 ms. A larger SPEED means slower scrolling.
    return SPEED / displayMetrics.densityDpi;
  }

}
