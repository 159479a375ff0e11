/*
 * Drives the circle card on the department page through an animation. It makes the card visible
 * when the animation starts. When the animation ends, it replaces the card's animated horizontal
 * translation with a fixed right-aligned margin. Cancel and repeat events are ignored.
 */
package in.zennobex.android.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.RelativeLayout;

import in.zennobex.android.common.helper.ScreenMetrics;
import in.zennobex.android.util.AppUtils;

public final class DepartmentPageAnimatorListener implements Animator.AnimatorListener {
    public final DepartmentPageActivity activity;
    public final ObjectAnimator animator;

    public DepartmentPageAnimatorListener(DepartmentPageActivity departmentPageActivity, ObjectAnimator ofFloat) {
        activity = departmentPageActivity;
        animator = ofFloat;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        // Unlike onAnimationEnd, this does not check the binding, so the binding must already
        // exist when the animator starts.
        DepartmentPageActivity.getBinding(activity).circleCard.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (DepartmentPageActivity.getBinding(activity) != null) {
            if (DepartmentPageActivity.getBinding(activity).circleCard != null) {
                // Listeners are removed first, so this end handler does not run again if the same
                // animator is started later.
                animator.removeAllListeners();
                RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) DepartmentPageActivity.getBinding(activity).circleCard.getLayoutParams();
                // The right margin is half the screen width plus 24 dp in pixels. For example, a
                // width of 1080 at 3x density gives 540 + 72 = 612.
                layoutParam.rightMargin = ScreenMetrics.screenWidth / 2 + AppUtils.dpToPx(24f, activity);
                // The translation is cleared in the same pass as the new layout params, so the
                // card's position comes from the margin alone and not from both offsets.
                DepartmentPageActivity.getBinding(activity).circleCard.setTranslationX(0);
                layoutParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                DepartmentPageActivity.getBinding(activity).circleCard.setLayoutParams(layoutParam);
            }
        }
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }
}
