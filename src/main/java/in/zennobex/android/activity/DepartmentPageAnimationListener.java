/*
 * Animation listener built with a department page activity; its start, repeat and end callbacks
 * all have empty bodies, so it reacts to no animation event.
 */
package in.zennobex.android.activity;

import android.view.animation.Animation;

public final class DepartmentPageAnimationListener implements Animation.AnimationListener {
    public DepartmentPageAnimationListener(final DepartmentPageActivity departmentPageActivity) {
    }

    @Override
    public void onAnimationStart(final Animation animation) {

    }

    @Override
    public void onAnimationRepeat(final Animation animation) {

    }

    @Override
    public void onAnimationEnd(final Animation animation) {

    }
}
