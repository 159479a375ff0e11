/*
 * On each frame, sets the view's layout height to whatever part of initialHeight is still left and
 * asks for a new layout.
 */
package in.zennobex.android.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Shrinks a view from its measured height to nothing, then hides it (AnimationUtil.collapse).
 */
public final class CollapseAnimation extends Animation {
    private final View view;
    private final int initialHeight;

    public CollapseAnimation(View view, int initialHeight) {
        this.view = view;
        this.initialHeight = initialHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // The last frame only hides the view and leaves the height at the last value set.
        if (interpolatedTime == 1) {
            view.setVisibility(View.GONE);
        } else {
            // Example: with initialHeight 200 at time 0.25, the height is 200 - 50 = 150.
            view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
            view.requestLayout();
        }
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
