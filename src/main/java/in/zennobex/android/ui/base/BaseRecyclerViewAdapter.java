/*
 * Backs a list that may start with a header row and end with a footer row around the data rows,
 * all held as HeaderFooterItem entries in one list. getItemViewType picks the row kind from
 * whichever field of the entry is set. onCreateViewHolder then wraps the stored header or footer
 * view in a ContainerViewHolder, or hands data rows to the subclass. setHeader and setFooter only
 * store the views; the rows appear once addHeader or addFooter inserts their entries.
 */
package in.zennobex.android.ui.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    public static final class Companion {
        private Companion() {}
    }

    /**
     * These are the view types returned by getItemViewType. ITEM_TYPE is also the viewType passed
     * on to createItemViewHolder.
     */
    private static final int HEADER_ITEM_TYPE = 1;
    private static final int ITEM_TYPE = 2;
    private static final int FOOTER_ITEM_TYPE = 3;

    private List<HeaderFooterItem<T>> items = new ArrayList<>();
    private View header;
    private View footer;

    /**
     * Removes an existing header entry at position 0 but does not insert a new one, so addHeader
     * must follow to show the new view.
     */
    public final void setHeader(View header) {
        if (!items.isEmpty()) {
            HeaderFooterItem<T> item = items.get(0);
            if (item.getHeader() != null) {
                items.remove(item);
                notifyItemRemoved(0);
            }
        }
        this.header = header;
    }

    public final void setFooter(View footer) {
        this.footer = footer;
    }

    public final List<HeaderFooterItem<T>> getItems() {
        return items;
    }

    public final void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case HEADER_ITEM_TYPE:
                // Uses the header field as it is when the holder is created, not the entry's view.
                // When no header is set, an empty View takes its place.
                View headerView = header != null ? header : new View(parent.getContext());
                return new ContainerViewHolder(headerView);

            case FOOTER_ITEM_TYPE:
                View footerView = footer != null ? footer : new View(parent.getContext());
                return new ContainerViewHolder(footerView);

            default:
                // Data rows are created by the subclass through createItemViewHolder.
                return createItemViewHolder(parent, viewType);
        }
    }

    public abstract BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType);

    /**
     * Checks only the last entry, so a footer that is not last stays in place.
     */
    public final void removeFooter() {
        if (!items.isEmpty()) {
            int pos = items.size() - 1;
            HeaderFooterItem<T> item = items.get(pos);
            if (item.getFooter() != null) {
                items.remove(item);
                notifyItemRemoved(pos);
            }
        }
    }

    public final void addFooter() {
        // The constructor arguments are header, footer, data. If footer was never set, the entry
        // has all fields null and still becomes a footer row through the final else of
        // getItemViewType.
        items.add(new HeaderFooterItem<>(null, footer, null));
        notifyItemInserted(items.size()-1);

    }

    public final void addHeader() {
        items.add(0, new HeaderFooterItem<>(header, null, null));
        notifyItemInserted(0);
    }

    /**
     * Appends to the end, so rows added while a footer entry exists land after it. Calling
     * removeFooter first and addFooter afterwards keeps the footer last.
     */
    public final void addItems(List<HeaderFooterItem<T>> newItems) {
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Data is checked before header: for entries [header, a, b, footer] the types are 1, 2, 2,
        // 3.
        HeaderFooterItem<T> item = items.get(position);

        if(item.getData() != null) {
            return ITEM_TYPE;
        }
        else if (item.getHeader() != null) {
            return HEADER_ITEM_TYPE;
        }
        else {
            return FOOTER_ITEM_TYPE;
        }
    }

    public final class ContainerViewHolder extends BaseViewHolder {

        private final View containerView;

        public ContainerViewHolder(View containerView) {
            super(containerView);
            this.containerView = containerView;
        }
    }
}
