/*
 * Only onAnimationStart is overridden. The binding is read again at that moment, and the call is
 * skipped when getBinding returns null, so a slide that starts after the binding is gone changes
 * nothing.
 */
package in.zennobex.android.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Listener of the title banner slide in DepartmentPageActivity.animateBannerIn: the banner is hidden
 * before the animator starts and shown when the slide begins, so it enters from its start offset.
 */
public final class DepartmentAnimatorListener extends AnimatorListenerAdapter {
    public final DepartmentPageActivity activity;

    public DepartmentAnimatorListener(DepartmentPageActivity departmentPageActivity) {
        activity = departmentPageActivity;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        if (DepartmentPageActivity.getBinding(activity) != null) {
            DepartmentPageActivity.getBinding(activity).deptTitleCard.setVisibility(View.VISIBLE);
        }
    }
}
