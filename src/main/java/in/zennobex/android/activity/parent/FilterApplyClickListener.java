/*
 * Lets one listener class serve two toolbar views by switching on kind. 12 forwards the click to
 * the activity's own options-item handling for its share item. Every other value, not only 13,
 * casts target to BaseNavigationActivity and closes its alert bar, so a mismatched target throws
 * ClassCastException.
 */
package in.zennobex.android.activity.parent;

import android.view.View;

/**
 * Clicks on the navigation screens' toolbar views; kind picks the target: 12 the share item of a
 * MenuItemsActivityNew, 13 the close button of a BaseNavigationActivity's alert bar.
 */
public final class FilterApplyClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public FilterApplyClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 12) {
            MenuItemsActivityNew activity = (MenuItemsActivityNew) target;
            activity.onOptionsItemSelected(activity.shareMenuItem);
        } else {
            BaseNavigationActivity.onAlertCloseClick((BaseNavigationActivity) target, view);
        }
    }
}
