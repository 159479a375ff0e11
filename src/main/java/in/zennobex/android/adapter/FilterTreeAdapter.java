/*
 * Shows a flat list of filters as tree rows without checkboxes, each with its name and, when
 * positive, a count. setFilters copies the given list and redraws everything. Binding records each
 * filter's row position on the filter. Tapping a row hands the filter and the container's top
 * offset to the callback, which is treated as a FiltersContentFragment.
 */
package in.zennobex.android.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.fragment.FiltersContentFragment;
import in.zennobex.android.model.Filter;

import java.util.ArrayList;
import java.util.List;

import in.zennobex.android.hsplp.databinding.FilterItemBinding;

public class FilterTreeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<Filter> mFilters;
    public ItemSelectedCallback mItemSelectedCallback;

    public FilterTreeAdapter(ItemSelectedCallback callback) {
        mItemSelectedCallback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTreeViewHolder(parent);
    }

    public TreeViewHolder createTreeViewHolder(ViewGroup parent) {
        FilterItemBinding filterTreeItemBinding = FilterItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new TreeViewHolder(filterTreeItemBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TreeViewHolder holder = (TreeViewHolder) viewHolder;
        // The position is stored on the Filter itself, so code that holds only the filter can
        // later notify that row.
        mFilters.get(position).adapterPosition = position;
        holder.bindViewToModel(mFilters.get(position), mItemSelectedCallback);
    }

    @Override
    public int getItemCount() {
        return (mFilters != null) ? mFilters.size() : 0;
    }

    public class TreeViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.filter_item_name)
        public CustomTextView title;
        @BindView(R.id.filter_item_qty)
        public CustomTextView filterItemQty;
        @BindView(R.id.checkbox_layout)
        public FrameLayout checkboxLayout;
        @BindView(R.id.filter_content_item_container)
        public RelativeLayout filterContentItemContainer;

        public TreeViewHolder(FilterItemBinding filterItemBinding) {
            super(filterItemBinding.getRoot());
            ButterKnife.bind(this, filterItemBinding.getRoot());
        }

        public void bindViewToModel(Filter filter, ItemSelectedCallback callback) {
            checkboxLayout.setVisibility(View.GONE);   //Hiding the checkbox for Tree view
            title.setText(filter.name);
            // A zero or negative count hides the quantity view. For example, a count of 12 shows
            // "12" and a count of 0 shows nothing.
            if(filter.count > 0){
                filterItemQty.setText(String.valueOf(filter.count));
                filterItemQty.setVisibility(View.VISIBLE);
            } else {
                filterItemQty.setVisibility(View.GONE);
            }
            // The listener is replaced on every bind, so a recycled holder reports the filter it
            // shows now, not the one it was first bound to.
            filterContentItemContainer.setOnClickListener(view -> onItemClicked(filter, view));
        }

        public void onItemClicked(Filter filter, View pressedView) {
            // The callback must be a FiltersContentFragment, otherwise the cast throws. getTop
            // gives the container's offset relative to its parent.
            if(getItemSelectedCallback(FilterTreeAdapter.this) != null){
                ((FiltersContentFragment) getItemSelectedCallback(FilterTreeAdapter.this)).selectFilterItem(filter, filterContentItemContainer.getTop());
            }
        }
    }

    public void setFilters(List<Filter> filters) {
        if(mFilters == null){
            mFilters = new ArrayList<>();
        }
        // The adapter keeps its own list, so later changes to the caller's list don't alter what
        // is shown. filters must not be null.
        mFilters.clear();
        mFilters.addAll(filters);
        notifyDataSetChanged();
    }

    public interface ItemSelectedCallback {
    }

    public static ItemSelectedCallback getItemSelectedCallback(FilterTreeAdapter adapter){
        return adapter.mItemSelectedCallback;
    }

}
