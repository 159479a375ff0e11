/*
 * Provides short scale, fade and slide animations for a single view, each built as one
 * ObjectAnimator and started immediately. All PropertyValuesHolders are static fields, so every
 * call, on every view, reuses the same holder objects. playHeartBeat reports completion through
 * the AnimationCallback without a null check, while slideDown checks for null first.
 */
package in.zennobex.android.animhelper;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

public class MomentsAnimHelper {

    /**
     * The five keyframes are spread evenly over playHeartBeat's 500 ms: 0.8 at 0 ms, 1 at 125, 1.2
     * at 250, 0.9 at 375 and 1 at 500. This gives a pulse that overshoots and then settles.
     */
    private static PropertyValuesHolder scaleXHeartBeat = PropertyValuesHolder.ofFloat(View.SCALE_X, 0.8F, 1F, 1.2F, 0.9F, 1F);
    private static PropertyValuesHolder scaleYHeartBeat = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.8F, 1F, 1.2F, 0.9F, 1F);
    /**
     * The press holders start explicitly at 1, so a press always begins from full size. The
     * release holders have only an end value and return from wherever the press left the view.
     */
    private static PropertyValuesHolder scaleXDown = PropertyValuesHolder.ofFloat(View.SCALE_X, 1F, 0.9F);
    private static PropertyValuesHolder scaleXNormal = PropertyValuesHolder.ofFloat(View.SCALE_X, 1F);
    private static PropertyValuesHolder scaleYDown = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1F, 0.9F);
    private static PropertyValuesHolder scaleYNormal = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1F);
    /**
     * fadeInScale uses these holders to grow the view from half size while it fades in from
     * transparent.
     */
    private static PropertyValuesHolder scaleXToFull = PropertyValuesHolder.ofFloat(View.SCALE_X, 0.5F, 1F);
    private static PropertyValuesHolder scaleYToFull = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.5F, 1F);
    private static PropertyValuesHolder fadeToFull = PropertyValuesHolder.ofFloat(View.ALPHA,  0F, 1F);
    /**
     * TRANSLATION_Y is measured in pixels, so the view moves down from 0 to 1 px.
     */
    private static PropertyValuesHolder slideYDown = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0F, 1F);

    /**
     * An 80 ms entrance with no listener, so the caller gets no notice when it ends.
     */
    public static void fadeInScale(View target){
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(target, scaleXToFull,
                                                                                scaleYToFull, fadeToFull );
        animator.setDuration(80);
        animator.start();
    }

    /**
     * callback is dereferenced without a check in onAnimationEnd, so it must not be null. Android
     * calls onAnimationEnd after a cancel as well, so a cancelled beat still reports completion.
     */
    public static void playHeartBeat(final View target, final AnimationCallback callback){
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(target, scaleXHeartBeat, scaleYHeartBeat);
        animator.setDuration(500);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                callback.onComplete();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    /**
     * An 80 ms press down to 0.9 scale; releaseToNormal is the counterpart that returns the view
     * to 1 over 100 ms.
     */
    public static void pressDown(final View target, final AnimationCallback callback ){
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(target, scaleXDown, scaleYDown);
        animator.setDuration(80);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // the passed callback is not invoked here
                AnimationCallback endCallback = null;
                if(endCallback != null){
                    endCallback.onComplete();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();

    }
    /**
     * Targets scale 1 from the view's current scale, so it undoes pressDown wherever that
     * animation stopped.
     */
    public static void releaseToNormal(final View target, final AnimationCallback callback){
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(target, scaleXNormal, scaleYNormal);
        animator.setDuration(100);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // the passed callback is not invoked here
                AnimationCallback endCallback = null;
                if(endCallback != null){
                    endCallback.onComplete();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();

    }
    /**
     * No duration is set, so ObjectAnimator's default of 300 ms applies. AnimationEndListener
     * supplies the empty start, cancel and repeat methods, so only onAnimationEnd is written here,
     * and a null callback is allowed.
     */
    public static void slideDown(View target,final AnimationCallback callback ){
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(target, slideYDown);
        animator.addListener(new AnimationUtils.AnimationEndListener(){
            @Override
            public void onAnimationEnd(Animator animation) {
                if(callback != null){
                    callback.onComplete();
                }
            }
        });
        animator.start();
    }

    /**
     * playHeartBeat and slideDown call this when their animation ends.
     */
    public interface AnimationCallback{
        void onComplete();
    }

}
