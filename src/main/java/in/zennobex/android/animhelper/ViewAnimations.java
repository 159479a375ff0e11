/*
 * Static helpers that run short scale, fade and slide animations on a view. The
 * PropertyValuesHolder values are built once in the static block and reused by every call. Each
 * method wraps them in a new ObjectAnimator and starts it. playHeartBeat and slideDown report the
 * end through OnAnimationFinishedListener.
 */
package in.zennobex.android.animhelper;

public final class ViewAnimations {

    private static android.animation.PropertyValuesHolder scaleXHeartBeat;
    private static android.animation.PropertyValuesHolder scaleYHeartBeat;

    private static android.animation.PropertyValuesHolder scaleXDown;
    private static android.animation.PropertyValuesHolder scaleXNormal;

    private static android.animation.PropertyValuesHolder scaleYDown;
    private static android.animation.PropertyValuesHolder scaleYNormal;

    private static android.animation.PropertyValuesHolder scaleXToFull;
    private static android.animation.PropertyValuesHolder scaleYToFull;
    private static android.animation.PropertyValuesHolder fadeToFull;

    private static android.animation.PropertyValuesHolder slideYDown;

    static {
        // Keyframes are spaced evenly over the duration: with playHeartBeat's 500 ms, each of the
        // four steps (0.8 to 1, to 1.2, to 0.9, back to 1) takes 125 ms.
        scaleXHeartBeat = android.animation.PropertyValuesHolder.ofFloat(android.view.View.SCALE_X, 0.8f, 1f, 1.2f, 0.9f, 1f);
        scaleYHeartBeat = android.animation.PropertyValuesHolder.ofFloat(android.view.View.SCALE_Y, 0.8f, 1f, 1.2f, 0.9f, 1f);

        scaleXDown = android.animation.PropertyValuesHolder.ofFloat(android.view.View.SCALE_X, 1f, 0.9f);
        // With only one value, the release animates from whatever scale the view holds, such as
        // 0.9 after pressDown, back to 1.
        scaleXNormal = android.animation.PropertyValuesHolder.ofFloat(android.view.View.SCALE_X, 1f);

        scaleYDown = android.animation.PropertyValuesHolder.ofFloat(android.view.View.SCALE_Y, 1f, 0.9f);
        scaleYNormal = android.animation.PropertyValuesHolder.ofFloat(android.view.View.SCALE_Y, 1f);

        // Grows from half size to full while fading in from transparent.
        scaleXToFull = android.animation.PropertyValuesHolder.ofFloat(android.view.View.SCALE_X, 0.5f, 1f);
        scaleYToFull = android.animation.PropertyValuesHolder.ofFloat(android.view.View.SCALE_Y, 0.5f, 1f);
        fadeToFull = android.animation.PropertyValuesHolder.ofFloat(android.view.View.ALPHA, 0, 1f);

        // Translation is in pixels, so this moves the view from 0 to 1 pixel down.
        slideYDown = android.animation.PropertyValuesHolder.ofFloat(android.view.View.TRANSLATION_Y, 0, 1f);
    }


    public static void showFull(android.view.View view) {
        android.animation.ObjectAnimator objectAnimator = android.animation.ObjectAnimator
                .ofPropertyValuesHolder(view, scaleXToFull, scaleYToFull, fadeToFull);
        objectAnimator.setDuration(80);
        objectAnimator.start();
    }

    /**
     * Callback run when an animation started by this class ends.
     */
    public interface OnAnimationFinishedListener {
        void onFinished();
    }

    /**
     * listener is called without a null check, so it must be non-null.
     */
    public static void playHeartBeat(android.view.View view, final OnAnimationFinishedListener listener) {
        android.animation.ObjectAnimator objectAnimator = android.animation.ObjectAnimator
                .ofPropertyValuesHolder(view, scaleXHeartBeat, scaleYHeartBeat);
        objectAnimator.setDuration(500);
        objectAnimator.addListener(new android.animation.Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(android.animation.Animator animator) {

            }

            @Override
            public void onAnimationEnd(android.animation.Animator animator) {
                listener.onFinished();
            }

            @Override
            public void onAnimationCancel(android.animation.Animator animator) {

            }

            @Override
            public void onAnimationRepeat(android.animation.Animator animator) {

            }
        });
        objectAnimator.start();
    }

    /**
     * Ends at 90% scale; releaseToNormal restores it.
     */
    public static void pressDown(android.view.View view) {
        android.animation.ObjectAnimator objectAnimator = android.animation.ObjectAnimator
                .ofPropertyValuesHolder(view, scaleXDown, scaleYDown);
        objectAnimator.setDuration(80);
        objectAnimator.addListener(new CallbackAnimatorListener(null));
        objectAnimator.start();
    }

    public static void releaseToNormal(android.view.View view) {
        android.animation.ObjectAnimator objectAnimator = android.animation.ObjectAnimator
                .ofPropertyValuesHolder(view, scaleXNormal, scaleYNormal);
        objectAnimator.setDuration(100);
        objectAnimator.addListener(new CallbackAnimatorListener(null));
        objectAnimator.start();
    }


    /**
     * No duration is set, so the ValueAnimator default of 300 ms applies; listener may be null.
     */
    public static void slideDown(android.view.View view, final OnAnimationFinishedListener listener) {
        android.animation.ObjectAnimator objectAnimator = android.animation.ObjectAnimator
                .ofPropertyValuesHolder(view, slideYDown);
        objectAnimator.addListener(new CallbackAnimatorListener(listener));
        objectAnimator.start();
    }

}
