/*
 * ExpandableListView that keeps its groups expanded. Each constructor hides the group indicator
 * and installs one shared group click listener. setAdapter expands every group and registers an
 * observer that expands them again whenever the adapter reports a change or invalidation.
 */
package in.zennobex.android.components.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

public class NavigationView extends ExpandableListView {

    public static final int DEFAULT_GROUP_INDEX = 0;

    /**
     * Static, so one listener instance serves every NavigationView.
     */
    private static final OnGroupClickListener blockGroupClicks = new GroupClickBlocker();

    public NavigationView(Context context) {
        super(context);
        setGroupIndicator(null);
        setOnGroupClickListener(blockGroupClicks);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGroupIndicator(null);
        setOnGroupClickListener(blockGroupClicks);
    }

    public NavigationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setGroupIndicator(null);
        setOnGroupClickListener(blockGroupClicks);
    }

    /**
     * Holds no state of its own, so the same observer can be registered on each adapter passed to
     * setAdapter.
     */
    private final DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            expandAllGroups();
        }

        @Override
        public void onInvalidated() {
            super.onInvalidated();
            expandAllGroups();
        }
    };

    public final void expandAllGroups() {
        // The group count is read again on each pass; three groups give expandGroup(0), (1) and
        // (2).
        for (int i = 0; i < getExpandableListAdapter().getGroupCount(); i++) {
            expandGroup(i);
        }
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        // The base adapter must be set first so that expandGroup works on the new adapter's
        // groups.
        super.setAdapter(adapter);
        // A null adapter is handed to the base class but nothing is expanded or registered.
        if (adapter != null) {
            expandAllGroups();
            adapter.registerDataSetObserver(adapterObserver);
        }
    }
}
