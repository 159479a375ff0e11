/*
 * When the sorting view's animator finishes, it shows the selected sort icon and slides the
 * selected sort name back to translationX 0 over 300 ms. It then hides the sorting tile icon. If
 * the divider has entered, it also runs a 300 ms translate on the icon.
 */
package in.zennobex.android.components;

import android.animation.Animator;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

public final class SortingViewAnimatorListener
implements Animator.AnimatorListener
{
  public final HomePageSortingView sortingView;
  
  public SortingViewAnimatorListener(HomePageSortingView homePageSortingView)
  {
    sortingView = homePageSortingView;
  }
  
  @Override
  public final void onAnimationCancel(Animator animator) {}
  
  @Override
  public final void onAnimationEnd(Animator animator)
  {
    HomePageSortingView.getSelectedSortIconView(sortingView).setVisibility(View.VISIBLE);
    if (HomePageSortingView.hasDividerEntered(sortingView))
    {
      // The true argument makes the children share the set's interpolator. fillAfter keeps the
      // icon at the translate's end position once the set finishes.
      AnimationSet animationSet = new AnimationSet(true);
      animationSet.setDuration(300L);
      animationSet.setInterpolator(new DecelerateInterpolator());
      animationSet.setFillAfter(true);
      // Both ends come from toPixels(0) on the sorting view, with the start negated, and there is
      // no vertical movement.
      animationSet.addAnimation(new TranslateAnimation(-sortingView.toPixels(0), sortingView.toPixels(0), 0.0F, 0.0F));
      HomePageSortingView.getSelectedSortIconView(sortingView).startAnimation(animationSet);
    }
    HomePageSortingView.getSelectedSortNameTextView(sortingView).animate().translationX(0.0F).setDuration(300L).setInterpolator(new DecelerateInterpolator()).start();
    // The tile icon is hidden last, after the selected icon and name have been set up to replace
    // it.
    HomePageSortingView.getSortingTileIconView(sortingView).setVisibility(View.GONE);
  }
  
  @Override
  public final void onAnimationRepeat(Animator animator) {}
  
  @Override
  public final void onAnimationStart(Animator animator) {}
}
