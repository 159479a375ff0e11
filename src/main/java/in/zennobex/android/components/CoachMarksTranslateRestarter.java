/*
 * Restarts the stored translate animation on a coach-marks view's text container each time it is
 * told an animation has ended. Each end event therefore starts another run, keeping the motion
 * going.
 */
package in.zennobex.android.components;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public final class CoachMarksTranslateRestarter
implements Animation.AnimationListener
{
  public final CoachMarksView view;
  public final TranslateAnimation animation;
  
  public CoachMarksTranslateRestarter(CoachMarksView coachMarksView, TranslateAnimation translateAnimation)
  {
    view = coachMarksView;
    animation = translateAnimation;
  }
  
  @Override
  public final void onAnimationEnd(Animation endedAnimation)
  {
    // The container's current animation is cleared before the restart, so only the stored
    // animation is attached afterwards.
    CoachMarksView.getTextViewContainer(view).clearAnimation();
    CoachMarksView.getTextViewContainer(view).startAnimation(animation);
  }
  
  @Override
  public final void onAnimationRepeat(Animation endedAnimation) {}
  
  @Override
  public final void onAnimationStart(Animation endedAnimation) {}
}
