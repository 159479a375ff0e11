/*
 * Lists filter items without checkboxes and reports a tapped item along with its row's top offset.
 * setFilters copies the given list into an owned one, so later changes to the caller's list are
 * not seen until setFilters is called again. Each bind stores the row position on the Filter and
 * attaches a ClickHandler to the row container.
 */
package in.zennobex.android.plpfilters.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.activity.ClickHandler;
import in.zennobex.android.features.LayoutIds;
import in.zennobex.android.features.databinding.FilterContentItemBinding;
import in.zennobex.android.plpfilters.domain.model.Filter;
import in.zennobex.android.plpfilters.ui.fragments.FilterContentFragment;

import java.util.ArrayList;
import java.util.List;

public final class FilterItemAdapter extends RecyclerView.Adapter {


    /**
     * Null until the first setFilters call; getItemCount treats that as an empty list.
     */
    private List<Filter> mFilters;
    private ItemSelectedCallback mItemSelectedCallback;

    public FilterItemAdapter(ItemSelectedCallback itemSelectedCallback) {
        this.mItemSelectedCallback=itemSelectedCallback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        FilterContentItemBinding filterContentItemBinding = (FilterContentItemBinding) DataBindingUtil.inflate(inflater, LayoutIds.filter_content_item, parent, false, DataBindingUtil.getDefaultComponent());
        return new FilterItemViewHolder(filterContentItemBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FilterItemViewHolder itemViewHolder=(FilterItemViewHolder)holder;
        // Records the bound position on the model itself, so the Filter carries the index of the
        // row showing it.
        mFilters.get(position).setAdapterPosition(position);
        itemViewHolder.bind(mFilters.get(position));
    }

    @Override
    public int getItemCount() {
        return mFilters!=null?mFilters.size():0;
    }

    public final class FilterItemViewHolder extends RecyclerView.ViewHolder{
        private FilterContentItemBinding filterContentItemBinding;
        public FilterItemViewHolder(FilterContentItemBinding itemView){
            super(itemView.getRoot());
            filterContentItemBinding=itemView;
        }
        public void bind(Filter filterItem){
            // The checkbox area is hidden on every bind.
            filterContentItemBinding.checkboxLayout.setVisibility(View.GONE);
            filterContentItemBinding.filterItemName.setText(filterItem.getName());
            // A count of 0 or below hides the quantity; a count of 12 shows "12".
            if(filterItem.getCount()>0){
                filterContentItemBinding.filterItemQty.setText(String.valueOf(filterItem.getCount()));
                filterContentItemBinding.filterItemQty.setVisibility(View.VISIBLE);
            }else{
                filterContentItemBinding.filterItemQty.setVisibility(View.GONE);
            }
            filterContentItemBinding.filterItemContainer.setOnClickListener(new ClickHandler(10, this, filterItem));
        }

        /**
         * Passes the row container's top offset in pixels within its parent. Because of the cast
         * the callback must be a FilterContentFragment, and a null callback drops the click.
         */
        public void notifyItemClicked(FilterItemViewHolder filterContentItemHeaderBinding, Filter item) {
            if(mItemSelectedCallback!=null){
                ((FilterContentFragment) mItemSelectedCallback).onFilterItemSelected(item,filterContentItemHeaderBinding.filterContentItemBinding.filterItemContainer.getTop());
            }
        }
    }
    public void setFilters(List<Filter> filters){
        if(mFilters == null){
            mFilters = new ArrayList<>();
        }
        // Clearing and refilling keeps a single owned list; a null argument makes addAll throw
        // NullPointerException.
        mFilters.clear();
        mFilters.addAll(filters);
        notifyDataSetChanged();
    }

    public interface ItemSelectedCallback{
    }
}
