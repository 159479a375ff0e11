/*
 * Adds an optional header row at position 0 and an optional footer row after the items to the list
 * adapter; each row is one vertical LinearLayout that stacks every view passed to addHeader or
 * addFooter. getItemCount adds headerCount and footerCount to the item count, getItemViewType
 * marks those two positions, onCreateViewHolder wraps the matching layout, and onBindViewHolder
 * shifts other positions down by headerCount before calling the subclass's onBindItem. View type 0
 * marks item rows, for which onCreateViewHolder here returns null, so subclasses create those
 * holders.
 */
package in.zennobex.android.common.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class HeaderFooterAdapter <T> extends BaseListAdapter<T, RecyclerView.ViewHolder> {

    private static final int HEADER_VIEW_TYPE = 1;
    private static final int FOOTER_VIEW_TYPE = 2;

    /**
     * Each count is 0 or 1: set to 1 by the first addHeader or addFooter call and not reset here.
     * BaseListAdapter.addItems also adds headerCount to its start position.
     */
    public int headerCount;
    public int footerCount;
    private LinearLayout mHeaderView;
    private LinearLayout mFooterView;

    public HeaderFooterAdapter(Context context) {
        super(context);
    }

    public static final class HeaderFooterViewHolder extends RecyclerView.ViewHolder {

        public final View view;

        public HeaderFooterViewHolder(View view) {
            super(view);
            this.view = view;
        }

    }

    public abstract void onBindItem(RecyclerView.ViewHolder holder, int position);

    // Binds list rows only; header and footer rows hold their own views
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isHeaderPosition(position)) {
            return;
        }
        if (isFooterPosition(position)) {
            return;
        }
        // Example: with a header, adapter position 3 binds item index 2.
        position = position - headerCount;
        onBindItem(holder, position);

    }

    // Creates holders for the header and footer rows
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEADER_VIEW_TYPE) {
            return new HeaderFooterViewHolder(mHeaderView);
        }
        else if (viewType == FOOTER_VIEW_TYPE) {
            return new HeaderFooterViewHolder(mFooterView);
        }
        return null;
    }

    public final void addFooter(View view) {
        // Only the first call builds the container and counts the footer; later calls just add
        // views, and a null view leaves an empty footer row in place.
        if (mFooterView == null) {
            mFooterView = new LinearLayout(context);
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mFooterView.setLayoutParams(layoutParams);
            mFooterView.setOrientation(LinearLayout.VERTICAL);
            footerCount++;
        }
        if (view != null) {
            mFooterView.addView(view);
            notifyDataSetChanged();
        }
    }

    public final void addHeader(View view) {
        if (mHeaderView == null) {
            mHeaderView = new LinearLayout(context);
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mHeaderView.setLayoutParams(layoutParams);
            mHeaderView.setOrientation(LinearLayout.VERTICAL);
            headerCount++;
        }
        if (view != null) {
            mHeaderView.addView(view);
            notifyDataSetChanged();
        }
    }

    /**
     * Unlike getItemCount, counts list items only and leaves a null list as it is.
     */
    public final int getBaseItemCount() {
        if (this.items != null) {
            return super.getItemCount();
        } else return 0;
    }

    /**
     * Reads items directly, so items must be non-null; getItemCount ensures this. With a header and 5
     * items, the footer sits at position 6.
     */
    public final boolean isFooterPosition(int position) {
        final int footerPosition;
        if (headerCount > 0) {
            footerPosition = this.items.size() + 1;
        } else {
            footerPosition = this.items.size();
        }
        // Uses >=, so any position past the last item counts as footer while one exists.
        return position >= footerPosition && footerCount > 0;
    }

    public final boolean isHeaderPosition(int position) {
        return position == 0 && headerCount > 0;
    }

    // Item count including the header and footer rows
    @Override
    public final int getItemCount() {
        // Creating an empty list here lets isFooterPosition and addItems read items without a null
        // check once the count has been asked for.
        if (this.items == null) {
            this.items = new ArrayList<T>();
        }
        return super.getItemCount() + headerCount + footerCount;
    }

    // View type of a position: header, footer or list item
    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            return HEADER_VIEW_TYPE;
        } else if (isFooterPosition(position)) {
            return FOOTER_VIEW_TYPE;
        }
        return 0;
    }
}
