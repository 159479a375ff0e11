/*
 * Shows a list of strings as tappable text rows on top of HeaderFooterAdapter. onCreateViewHolder
 * lets the parent try first and builds a LayoutViewHolder from the single-text layout only when
 * the parent returns null. Both bind methods put items.get(position) into the row's text view and
 * send clicks on that text view's parent container to the one shared clickListener.
 */
package in.zennobex.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.common.util.HeaderFooterAdapter;
import in.zennobex.android.databinding.SingleTextBinding;

public final class SmartFilterAdapter extends HeaderFooterAdapter<String> {
    /**
     * Shared by every row; it receives the clicked container view, not a position, so it must tell
     * rows apart from the view itself.
     */
    public final View.OnClickListener clickListener;

    public SmartFilterAdapter(Context context, View.OnClickListener clickListener) {
        super(context);
        this.clickListener = clickListener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LayoutViewHolder) {
            LayoutViewHolder layoutViewHolder = (LayoutViewHolder) holder;
            // The adapter position is used unchanged as the index into items.
            layoutViewHolder.getLayoutBinding().textView.setText(items.get(position));
            ((ViewGroup) layoutViewHolder.getLayoutBinding().textView.getParent()).setOnClickListener(v ->
                    clickListener.onClick(v));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        // A null from the parent means it made no holder for this view type, and every such type
        // becomes a plain text row.
        if (holder == null) {
            holder = new LayoutViewHolder(SingleTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
        return holder;
    }

    @Override
    public final void onBindItem(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LayoutViewHolder) {
            LayoutViewHolder layoutViewHolder = (LayoutViewHolder) holder;
            // Binds the same way as onBindViewHolder; the cast to ViewGroup needs the layout to
            // place the text view inside a ViewGroup.
            layoutViewHolder.getLayoutBinding().textView.setText(items.get(position));
            ((ViewGroup) layoutViewHolder.getLayoutBinding().textView.getParent()).setOnClickListener(v ->
                    clickListener.onClick(v));
        }
    }

    public final class LayoutViewHolder extends RecyclerView.ViewHolder {
        private SingleTextBinding layoutBinding;

        public LayoutViewHolder(SingleTextBinding layoutBinding) {
            super(layoutBinding.getRoot());
            this.layoutBinding = layoutBinding;
        }

        public SingleTextBinding getLayoutBinding() {
            return layoutBinding;
        }
    }
}
