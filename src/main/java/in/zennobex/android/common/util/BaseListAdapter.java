package in.zennobex.android.common.util;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Base adapter that holds a list of items and the inflater. The items list stays null until
 * setItems is called.
 */
public abstract class BaseListAdapter<T, E extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<E> {

    public List<T> items;
    public LayoutInflater inflater;

    public Context context = null;

    /**
     * With a null context, both context and inflater stay null.
     */
    public BaseListAdapter(Context context) {
        super();
        if (context != null) {
            this.context = context;
            inflater = LayoutInflater.from(context);
        }
    }

    public void setItems(List<T> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    public final void clearItems() {
        if (this.items != null) {
            // Clears the caller's list in place, since setItems keeps that list rather than a
            // copy.
            this.items.clear();
            this.notifyDataSetChanged();
        }
    }

    // Item count; zero while no items are set
    @Override
    public int getItemCount() {
        return this.items != null ? this.items.size() : 0;
    }

    /**
     * Requires setItems to have been called first, because a null items list throws here. Notifies
     * only the appended range: with 3 items, adding 2 reports positions 3 and 4 (4 and 5 below a header).
     */
    public final void addItems(List<T> items) {
        int startPosition = this.items.size() + (this instanceof HeaderFooterAdapter ? ((HeaderFooterAdapter<?>) this).headerCount : 0);
        this.items.addAll(items);
        notifyItemRangeInserted(startPosition, items.size());
    }

    public final void removeItem(int position) {
        this.items.remove(position);
        notifyItemRemoved(position);
    }
}
