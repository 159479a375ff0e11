/*
 * On animation end, it sets the target view to GONE and clears its animation. Clearing means no
 * fill-after transform stays attached for when the view is shown again.
 */
package in.zennobex.android.components;

import android.view.View;
import android.view.animation.Animation;

public final class HideAndClearListener
implements Animation.AnimationListener
{
  public final View view;
  
  public HideAndClearListener(HomePageSortingView sortingView, View targetView)
  {
    view = targetView;
  }
  
  @Override
  public final void onAnimationEnd(Animation animation)
  {
    // GONE comes first so the view leaves the layout at the same moment the animation is dropped.
    view.setVisibility(View.GONE);
    view.clearAnimation();
  }
  
  @Override
  public final void onAnimationRepeat(Animation animation) {}
  
  @Override
  public final void onAnimationStart(Animation animation) {}
}
