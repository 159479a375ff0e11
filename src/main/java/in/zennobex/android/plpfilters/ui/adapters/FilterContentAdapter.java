/*
 * Shows the filters of one section as a RecyclerView list, optionally with section header rows.
 * bindSection must run before any holder is created or bound, because it supplies the
 * FilterContentViewModel that those methods read. It also turns on header mode when the view
 * model's UI type is "section", loads the section's filter list and resets the shared
 * FilterSelectionHelper. updateSelection later changes the selected flag on matching items and
 * refreshes their rows.
 */
package in.zennobex.android.plpfilters.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.features.LayoutIds;
import in.zennobex.android.features.databinding.FilterContentHeaderItemBinding;
import in.zennobex.android.features.databinding.FilterContentItemBinding;
import in.zennobex.android.plpfilters.domain.model.Filter;
import in.zennobex.android.plpfilters.domain.model.FilterSection;
import in.zennobex.android.plpfilters.ui.adapters.viewholders.FilterViewHolder;
import in.zennobex.android.plpfilters.ui.helpers.FilterSelectionHelper;
import in.zennobex.android.plpfilters.ui.viewmodels.FilterContentViewModel;

import java.util.ArrayList;

public final class FilterContentAdapter extends BaseFilterAdapter<FilterContentAdapter.HeaderViewHolder, in.zennobex.android.plpfilters.ui.adapters.viewholders.FilterViewHolder> {


    /**
     * Both fields are set only by bindSection and are null until then.
     */
    private FilterSection mSectionData;
    private FilterContentViewModel mFilterContentViewModel;
    public final FilterContentCallback callback;
    public FilterContentAdapter(Context mContext, FilterContentCallback callback){
        super(mContext);
        this.callback=callback;
    }
    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder viewHolder, Filter data) {
        // Guards against a holder of the other row type; such holders are left unbound.
        if(!(viewHolder instanceof FilterViewHolder)) return;
        FilterViewHolder filterViewHolder=(FilterViewHolder)viewHolder;
        filterViewHolder.bind(data);
    }

    @Override
    public void bindSectionViewHolder(RecyclerView.ViewHolder viewHolder, Filter data) {
        if(!(viewHolder instanceof HeaderViewHolder)) return;
        HeaderViewHolder headerViewHolder=(HeaderViewHolder) viewHolder;
        // Header text and visibility are set only in section mode with non-null data; in any other
        // case the row's current text and visibility are left unchanged.
        if("section".equalsIgnoreCase(mFilterContentViewModel.getUiType()) && data!=null){
            headerViewHolder.setHeaderText(data.getName());
            headerViewHolder.itemView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public in.zennobex.android.plpfilters.ui.adapters.viewholders.FilterViewHolder createItemViewHolder(ViewGroup viewGroup) {
        LayoutInflater layoutInflater=LayoutInflater.from(viewGroup.getContext());
        FilterContentItemBinding binding=(FilterContentItemBinding) DataBindingUtil.inflate(layoutInflater, LayoutIds.filter_content_item,viewGroup,false);
        // Each item holder receives this adapter, the current view model and the callback.
        return new FilterViewHolder(this,binding,mFilterContentViewModel,callback);
    }

    @Override
    public HeaderViewHolder createSectionViewHolder(ViewGroup viewGroup) {
        LayoutInflater layoutInflater=LayoutInflater.from(viewGroup.getContext());
        FilterContentHeaderItemBinding binding=(FilterContentHeaderItemBinding) DataBindingUtil.inflate(layoutInflater,LayoutIds.filter_content_header_item,viewGroup ,false);
        return new HeaderViewHolder(binding);
    }

    public void bindSection(FilterSection section,FilterContentViewModel filterContentViewModel ){
        mSectionData=section;
        mFilterContentViewModel=filterContentViewModel;
        setShowSections("section".equalsIgnoreCase(filterContentViewModel.getUiType()));
        // The cast requires getFilterList to return an ArrayList; any other List type throws
        // ClassCastException.
        setData((ArrayList<Filter>) mSectionData.getFilterList());
        FilterSelectionHelper.getInstance().resetState();
    }
    /**
     * Every item whose id equals filterId is updated, so duplicate ids all change. A null filterId
     * throws NullPointerException.
     */
    public void updateSelection(String filterId, boolean selected) {
        for (int y = 0; y < allItems.size(); y++) {
            if (filterId.equals(allItems.get(y).getId())) {
                allItems.get(y).setSelected(selected);
                // Refreshes the position stored on the filter item itself, not the loop index y
                // into allItems.
                notifyItemChanged(allItems.get(y).getAdapterPosition());
            }
        }
    }
    /**
     * Header row that only sets its title text; bindSectionViewHolder handles its visibility.
     */
    public final class HeaderViewHolder extends RecyclerView.ViewHolder {

        private FilterContentHeaderItemBinding itemBinding;

        public HeaderViewHolder(FilterContentHeaderItemBinding binding){
            super(binding.getRoot());
            itemBinding=binding;
        }
        public void setHeaderText(String headerText){
            itemBinding.headerName.setText(headerText);
        }
    }
    /**
     * Declares no methods and is only passed on to each FilterViewHolder.
     */
    public interface FilterContentCallback{

    }
}
