/*
 * Runs before the bottom navigation's first draw, after layout has run, and defers the coach mark
 * with post so it is handled after the current draw pass rather than during it.
 */
package in.zennobex.android.activity.parent;

import android.view.ViewTreeObserver;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import in.zennobex.android.db.AppPreferences;

/**
 * Once the bottom bar is about to be drawn the first time, schedules the categories coach mark on
 * it, unless that coach mark was already marked as done. It then unregisters itself so this runs
 * once.
 */
public final class BottomBarPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final BottombarNavigationActivity activity;

    public BottomBarPreDrawListener(BottombarNavigationActivity bottombarNavigationActivity) {
        this.activity = bottombarNavigationActivity;
    }

    @Override
    public final boolean onPreDraw() {
        final AHBottomNavigation navigation = this.activity.bottomNavigation;
        // Removed before anything else, so the listener never fires again, even when the coach
        // mark is skipped.
        navigation.getViewTreeObserver().removeOnPreDrawListener(this);
        if (!AppPreferences.getPreferences().getBoolean("categoriesCoachMarkState", false)) {
            navigation.post(() -> BottombarNavigationActivity.handleCoachMark(this.activity, navigation));
        }
        // Returning true lets the current frame draw as planned.
        return true;
    }
}
