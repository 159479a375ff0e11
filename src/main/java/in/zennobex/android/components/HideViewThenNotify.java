/*
 * On animation end, it sets the target view to GONE and then, if a listener was given, calls its
 * showControls. This lets a following step wait until the view is hidden.
 */
package in.zennobex.android.components;

import android.view.View;
import android.view.animation.Animation;

import in.zennobex.android.listener.ScrollVisibilityListener;

public final class HideViewThenNotify
implements Animation.AnimationListener
{
  public final View view;
  public final ScrollVisibilityListener listener;
  
  public HideViewThenNotify(HomePageSortingView sortingView, View targetView, ScrollVisibilityListener visibilityListener)
  {
    view = targetView;
    listener = visibilityListener;
  }
  
  @Override
  public final void onAnimationEnd(Animation animation)
  {
    // The view is hidden before the listener runs, so the listener always sees it gone. A null
    // listener is allowed and only hides the view.
    view.setVisibility(View.GONE);
    if (listener != null) {
      listener.showControls();
    }
  }
  
  @Override
  public final void onAnimationRepeat(Animation animation) {}
  
  @Override
  public final void onAnimationStart(Animation animation) {}
}
