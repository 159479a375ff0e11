/*
 * Base for ListView adapters that keeps its own copy of the items. setItems replaces that copy and
 * refreshes the list, while getCount and getItem treat a list that was never set as empty.
 */
package in.zennobex.android.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * This abstract class is an implementation of BaseAdapter class, use this abstract class
 * to create an Adapter for ListView.
 */
public abstract class ListAdapterBase<T> extends BaseAdapter {

    public final Context context;
    public final LayoutInflater inflater;
    public ArrayList<T> items;

    public ListAdapterBase(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public final void setItems(List<T> list) {
        // A null list is ignored, so the old items stay and no refresh is sent.
        if (list != null) {
            // The list is copied, so later changes the caller makes do not reach the adapter.
            items = new ArrayList<>(list.size());
            items.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public final int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public final T getItem(int position) {
        // Before the first setItems call, every position returns null.
        if (items == null) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

}
