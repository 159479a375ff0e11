/*
 * Builds and starts an ObjectAnimator that sweeps the view's "gradientX" property across its
 * width. It calls setShimmering(true) before starting; when the animation ends, it calls
 * setShimmering(false) and requests a redraw.
 */
package com.romainpiel.shimmer;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Runnable that initializes and starts the animation
 *
 */
public final class b implements Runnable {

    public final View a;

    public final d b;

    public b(d shimmer, View view) {
        this.b = shimmer;
        this.a = view;
    }

    @Override
    public void run() {

        ((f) a).setShimmering(true);

        float fromX = 0;
        float toX = a.getWidth();

        // When d.a(b) returns 1 the endpoints swap, so a 300 px wide view animates gradientX from
        // 300 down to 0.
        if (d.a(b) == 1) {
            fromX = a.getWidth();
            toX = 0;
        }

        d.c(b, ObjectAnimator.ofFloat(a, "gradientX", fromX, toX));
        d.b(b).setRepeatCount(d.d(b));
        d.b(b).setDuration(d.e(b));
        d.b(b).setStartDelay(d.f(b));
        d.b(b).addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ((f) a).setShimmering(false);
                a.postInvalidateOnAnimation();
                d.c(b, null);
            }

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        // The listener from d.g(b) is added only when non-null, after the internal end listener.
        if (d.g(b) != null) {
            d.b(b).addListener(d.g(b));
        }

        d.b(b).start();
    }
}
