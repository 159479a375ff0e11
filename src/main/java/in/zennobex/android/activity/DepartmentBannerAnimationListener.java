/*
 * Runs when an ObjectAnimator on the department page's banner overlay ends. It detaches the
 * animator's listeners, turns the animated position into a fixed right margin, and resets the
 * translation so the overlay stays put.
 */
package in.zennobex.android.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.widget.RelativeLayout;

import in.zennobex.android.R;
import in.zennobex.android.components.util.AnimatorEndListener;

public final class DepartmentBannerAnimationListener extends AnimatorEndListener {

    public final DepartmentPageActivity activity;
    public final ObjectAnimator animator;

    public DepartmentBannerAnimationListener(DepartmentPageActivity act, ObjectAnimator objAnim) {
        activity = act;
        animator = objAnim;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        animator.removeAllListeners();
        RelativeLayout.LayoutParams btnParams = (RelativeLayout.LayoutParams) DepartmentPageActivity.getBinding(activity).bannerOverlay.getLayoutParams();
        // The margin is half the title banner width minus the shared image radius. For a 200px
        // banner and a 24px radius that is 100 - 24 = 76px, cast to int.
        btnParams.rightMargin = (int) (activity.getResources().getDimension(R.dimen.dept_title_banner_width) / 2 - activity.getResources().getDimension(R.dimen.dept_shared_img_radius));
        DepartmentPageActivity.getBinding(activity).bannerOverlay.setTranslationX(0);
        DepartmentPageActivity.getBinding(activity).bannerOverlay.setLayoutParams(btnParams);
    }
}
