/*
 * Feeds one filter section into a sectioned list. setFilterData stores the section and its view
 * model, and decides from the model's type whether headers are shown. It then clears the inherited
 * filters and sections lists, starts a SectionLoadTask to rebuild them, and resets the shared
 * FilterSelectionState. Content rows are built with the stored view model and callback, and header
 * rows get their title through ButterKnife. setFilterSelected later changes a filter's selection
 * and redraws its row. setFilterData has to run before content rows are created, or they receive a
 * null view model.
 */
package in.zennobex.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.zennobex.android.R;
import in.zennobex.android.adapter.viewholder.FilterContentViewHolder;
import in.zennobex.android.model.Filter;
import in.zennobex.android.model.FilterSection;

import java.util.ArrayList;

import app.common.core.adapter.section.SectionedAdapter;
import app.common.core.databinding.FilterContentHeaderBinding;
import app.common.core.databinding.FilterItemBinding;
import app.common.core.state.FilterSelectionState;
import app.common.core.viewmodel.filter.FilterContentViewModel;

public class FilterContentAdapter
        extends SectionedAdapter<FilterContentAdapter.FilterContentSectionViewHolder, FilterContentViewHolder>{

    public FilterSection mSectionData;
    public FilterContentViewModel mFilterContentViewModel;
    public FilterCallback callback;

    public FilterContentAdapter( Context context, FilterCallback callback) {
        this.callback = callback;
    }

    @Override
    public FilterContentViewHolder createContentViewHolder(ViewGroup parent) {
        FilterItemBinding filterItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.filter_content_item, parent, false);
        return new FilterContentViewHolder(this,filterItemBinding, mFilterContentViewModel, callback);
    }

    @Override
    public FilterContentSectionViewHolder createSectionViewHolder(ViewGroup parent) {
        FilterContentHeaderBinding filterContentItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.filter_content_header_item, parent, false);
        return new FilterContentSectionViewHolder(filterContentItemBinding);
    }

    public class FilterContentSectionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.filter_item_header_name)
        public TextView filterItemHeaderName;

        public FilterContentSectionViewHolder(FilterContentHeaderBinding filterContentHeaderBinding) {
            super(filterContentHeaderBinding.getRoot());
            ButterKnife.bind(this, filterContentHeaderBinding.getRoot());
        }
    }

    public void setFilterData(FilterSection sectionData, FilterContentViewModel filterContentViewModel) {
        mSectionData = sectionData;
        mFilterContentViewModel = filterContentViewModel;
        // Headers appear only when the type is "section" in any letter case; because the constant
        // comes first, a null type gives false instead of throwing.
        shouldShowSections = "section".equalsIgnoreCase(filterContentViewModel.getType());

        // The cast needs filterList to be an ArrayList at runtime, otherwise a ClassCastException
        // is thrown.
        ArrayList<Filter> filtersList = (ArrayList<Filter>) sectionData.filterList;
        if(filters != null )   filters.clear();
        if(sections != null) sections.clear();
        // An earlier load that is not yet cancelled is cancelled before the new one starts.
        // Passing false means it is not interrupted mid-run.
        if(sectionListAsyncTask != null && !sectionListAsyncTask.isCancelled())
            sectionListAsyncTask.cancel(false);

        sectionListAsyncTask = new SectionLoadTask(filtersList);
        sectionListAsyncTask.execute();

        // The selection state is a single shared instance, so the pending key, params, name and
        // removal flag left from the previous section are cleared before refresh runs.
        FilterSelectionState objectInstance = FilterSelectionState.objectInstance;
        objectInstance.newKey = null;
        objectInstance.newParams = null;
        objectInstance.selectedFilterName = null;
        objectInstance.isRemovedFromParams = false;
        objectInstance.refresh();
    }

    public void setFilterSelected(String filterID, boolean isSelected){
        // Every filter whose id matches is updated, not just the first, and each is redrawn at the
        // adapterPosition stored on it. filterID must not be null, since equals is called on it.
        for (int index = 0; index < filters.size() ; index++){
            if(filterID.equals(filters.get(index).id)) {
                filters.get(index).isSelected = isSelected;
                notifyItemChanged(filters.get(index).adapterPosition);
            }
        }
    }

    public interface FilterCallback {
    }

}
