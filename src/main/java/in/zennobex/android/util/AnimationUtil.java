/*
 * Height-animating helpers that show and hide a view, plus an arrow rotation toggle. collapse and
 * expand pass a start or target height to CollapseAnimation or ExpandAnimation and run it for 100
 * milliseconds.
 */
package in.zennobex.android.util;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Animation;


public class AnimationUtil
{
    public static void collapse(View v)
    {
        final int initialHeight = v.getMeasuredHeight();
        Animation animation = new CollapseAnimation(v, initialHeight);
        animation.setDuration(100);
        v.startAnimation(animation);
    }

    public static void expand(View v)
    {
        // Measuring at the parent's exact width with an unspecified height yields the full content
        // height to expand to; the parent must be a View for the cast to succeed.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        v.measure(widthSpec, heightSpec);
        final int targetHeight = v.getMeasuredHeight();

        // The view starts from height 0 while visible and opaque, so the animation grows it from
        // nothing.
        v.getLayoutParams().height = 0;
        v.setVisibility(View.VISIBLE);
        v.setAlpha(1);
        Animation animation = new ExpandAnimation(v, targetHeight);
        animation.setDuration(100);
        v.startAnimation(animation);
    }

    public static void rotateArrow(View v, boolean isOpen)
    {
        ObjectAnimator rotation;
        if (isOpen)
        {
            rotation = ObjectAnimator.ofFloat(v, "rotation", 0f, -180f);
        }
        else
        {
            // Opening turns the view from 0 to -180 degrees and closing turns it from 180 to 360,
            // so closing ends at the angle where opening began.
            rotation = ObjectAnimator.ofFloat(v, "rotation", 180f, 360f);
        }

        rotation.start();
    }
}
