/*
 * On animation end, it makes the target view fully transparent and removes it from the layout.
 * Code that later shows the view has to restore its alpha as well as its visibility.
 */
package in.zennobex.android.components;

import android.view.View;
import android.view.animation.Animation;

public final class HideViewOnAnimationEnd
implements Animation.AnimationListener
{
  public final View view;
  
  public HideViewOnAnimationEnd(HomePageSortingView sortingView, View targetView)
  {
    view = targetView;
  }
  
  @Override
  public final void onAnimationEnd(Animation animation)
  {
    // With alpha at zero, setting the view to VISIBLE alone still leaves nothing on screen.
    view.setAlpha(0.0F);
    view.setVisibility(View.GONE);
  }
  
  @Override
  public final void onAnimationRepeat(Animation animation) {}
  
  @Override
  public final void onAnimationStart(Animation animation) {}
}
