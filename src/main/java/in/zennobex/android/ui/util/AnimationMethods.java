/*
 * Plays a view-animation resource on a view while switching the view's visibility. fadeIn marks
 * the view invisible when the animation starts and visible when it ends; fadeOut does the reverse,
 * so the final visibility matches the direction. Both methods load the animation from the given
 * resource id and run it on the view itself.
 */
package in.zennobex.android.ui.util;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public final class AnimationMethods
{
    public static void fadeIn(final Context context, final View view, int animRes)
    {
        // A missing context or view makes the call a no-op, with no animation and no visibility
        // change.
        if (context == null || view == null)
        {
            return;
        }
        Animation fadeIn = AnimationUtils.loadAnimation(context, animRes);
        fadeIn.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation)
            {
                // The view is INVISIBLE rather than GONE here, so it keeps its place in the layout
                // while the animation runs.
                view.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {
            }
        });
        view.startAnimation(fadeIn);
    }

    public static void fadeOut(final Context context, final View view, int animRes)
    {
        if (context == null || view == null)
        {
            return;
        }
        Animation fadeOut = AnimationUtils.loadAnimation(context, animRes);
        fadeOut.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation)
            {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                // The faded-out view ends INVISIBLE, not GONE, so its space in the layout stays
                // reserved.
                view.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {
            }
        });
        view.startAnimation(fadeOut);
    }
}
