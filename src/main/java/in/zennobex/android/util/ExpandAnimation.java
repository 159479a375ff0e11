/*
 * Each frame sets the view's layout height to the target height times the interpolated time, then
 * requests a new layout; for a target of 400 at time 0.5 the height is 200. On the last frame
 * (time exactly 1) the height becomes WRAP_CONTENT, so the view keeps sizing to its content
 * afterwards.
 */
package in.zennobex.android.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Grows a view from zero height to its measured height, ending on wrap_content (AnimationUtil.expand).
 */
public final class ExpandAnimation extends Animation {
    private final View view;
    private final int targetHeight;

    public ExpandAnimation(View view, int targetHeight) {
        this.view = view;
        this.targetHeight = targetHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        view.getLayoutParams().height = interpolatedTime == 1
                ? ViewGroup.LayoutParams.WRAP_CONTENT
                : (int) (targetHeight * interpolatedTime);
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
