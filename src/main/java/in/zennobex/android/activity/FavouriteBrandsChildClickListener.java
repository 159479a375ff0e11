/*
 * Forwards child clicks in an expandable list to a static handler on the activity. Only the group
 * and child positions are passed on.
 */
package in.zennobex.android.activity;

import android.view.View;
import android.widget.ExpandableListView;

public final class FavouriteBrandsChildClickListener implements ExpandableListView.OnChildClickListener {
    public final FavouriteBrandsActivity activity;

    public FavouriteBrandsChildClickListener(FavouriteBrandsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
        // The handler's boolean is returned to ExpandableListView as whether the click was
        // consumed.
        return FavouriteBrandsActivity.onBrandChildClick(activity, groupPosition, childPosition);
    }
}
