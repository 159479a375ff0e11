/*
 * Ignores every argument and returns true, which tells ExpandableListView the click is handled.
 * Because it holds no state, one shared instance can serve any list.
 */
package in.zennobex.android.components.view;

import android.view.View;
import android.widget.ExpandableListView;

/**
 * Group click listener of NavigationView: consumes every group click, so a tap never collapses
 * or expands a group.
 */
public final class GroupClickBlocker implements ExpandableListView.OnGroupClickListener {
    @Override
    public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
        return true;
    }
}
