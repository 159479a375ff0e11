package in.zennobex.android.animhelper;

import android.animation.Animator;

public final class AnimationUtils {
  /**
   * Abstract Class for making animators more readable. Once we need explicit AnimationStart/Cancel/Repeat,
   * override them in your call.
   */
  public static abstract class AnimationEndListener implements Animator.AnimatorListener {

    /**
     * Left empty so subclasses only have to implement onAnimationEnd.
     */
    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }
  }
}
