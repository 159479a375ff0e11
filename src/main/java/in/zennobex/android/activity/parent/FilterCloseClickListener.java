/*
 * Sends a click on the reminder view through onOptionsItemSelected with the activity's
 * reminderMenuItem, so the view and the menu item share one handling path in MenuItemsActivityNew.
 */
package in.zennobex.android.activity.parent;

import android.view.View;

/**
 * The reminder item in a MenuItemsActivityNew toolbar acts as its menu item. kind is the caller's
 * case number (10).
 */
public final class FilterCloseClickListener implements View.OnClickListener {
    public final MenuItemsActivityNew activity;
    public final int kind;

    public FilterCloseClickListener(MenuItemsActivityNew activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.onOptionsItemSelected(activity.reminderMenuItem);
    }
}
