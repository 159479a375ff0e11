/*
 * Base for ExpandableListView adapters that keep two parallel lists, where groupList holds each
 * group's value and childList holds that group's children at the same index. addGroup and
 * clearGroups always change both lists together so the indexes stay paired. Group and child IDs
 * are simply their positions. getChild logs any failure and returns null, and getChildrenCount
 * returns 0 for a null child list.
 */
package in.zennobex.android.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseExpandableListAdapter;

import in.zennobex.android.adapter.FavouriteBrandsAdapter;
import in.zennobex.android.util.CrashLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * This base class is used to create ExpandableListView.
 *
 * @see android.widget.BaseExpandableListAdapter
 */
public abstract class GroupedExpandableAdapterBase<E, T> extends BaseExpandableListAdapter {

    public final Context context;
    public final LayoutInflater inflater;
    private final List<List<T>> childList;
    private final List<E> groupList;

    public GroupedExpandableAdapterBase(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        childList = new ArrayList<>();
        groupList = new ArrayList<>();
    }

    /**
     * The given child list is stored as-is, so later changes the caller makes to it show up in the
     * adapter.
     */
    public final void addGroup(E group, List<T> childList) {
        groupList.add(group);
        this.childList.add(childList);
    }

    public final void clearGroups() {
        childList.clear();
        groupList.clear();
    }

    /**
     * Returns the live outer list, so changes made through it do not touch groupList.
     */
    public final List<List<T>> getChildLists() {
        return childList;
    }

    @Override
    public final T getChild(int groupPosition, int childPosition) {
        // Example: with groups [A, B] and children [[a1], null], getChild(1, 0) throws a
        // NullPointerException, which is logged, and null is returned.
        try {
            return childList != null && childList.size() != 0 ? childList.get(groupPosition).get(childPosition) : null;
        } catch (Exception e) {
            CrashLogger.logException(e);
        }
        return null;
    }

    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        // The ID is the position within its group, so children of different groups share IDs 0, 1,
        // 2 and so on.
        return childPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return childList != null && childList.size() != 0 && childList.get(groupPosition) != null ?
                childList.get(groupPosition).size() : 0;
    }

    @Override
    public final E getGroup(int groupPosition) {
        return groupList.get(groupPosition);
    }

    @Override
    public final int getGroupCount() {
        return groupList.size();
    }

    @Override
    public final long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Stable IDs are reported for every subclass except FavouriteBrandsAdapter.
        return !(this instanceof FavouriteBrandsAdapter);
    }

    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
