/*
 * Makes a translate animation on a coach-marks view's text container run in a loop. When it
 * receives an end event, it clears the container's animation and starts the stored translate
 * animation again.
 */
package in.zennobex.android.components;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public final class CoachMarksTranslateLooper
implements Animation.AnimationListener
{
  public final CoachMarksView view;
  public final TranslateAnimation animation;
  
  public CoachMarksTranslateLooper(CoachMarksView coachMarksView, TranslateAnimation translateAnimation)
  {
    view = coachMarksView;
    animation = translateAnimation;
  }
  
  @Override
  public final void onAnimationEnd(Animation endedAnimation)
  {
    // Clearing first detaches the finished animation from the container, so the next call always
    // starts the stored animation from its beginning.
    CoachMarksView.getTextViewContainer(view).clearAnimation();
    CoachMarksView.getTextViewContainer(view).startAnimation(animation);
  }
  
  @Override
  public final void onAnimationRepeat(Animation endedAnimation) {}
  
  @Override
  public final void onAnimationStart(Animation endedAnimation) {}
}
