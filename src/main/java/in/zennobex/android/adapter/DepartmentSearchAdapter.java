/*
 * Shows department categories in a search list. Each row is bound to its category, the shared page
 * view model, an expanded flag fixed at construction, and the parent category that was last passed
 * in. setCategories replaces the whole list and the parent together and redraws every row. Binding
 * then sets the title text directly and strips any compound drawables left on the recycled title
 * view.
 */
package in.zennobex.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.databinding.DepartmentSearchItemBinding;
import in.zennobex.android.domain.model.department.DepartmentSearchCategory;
import in.zennobex.android.util.CrashLogger;
import in.zennobex.android.viewmodel.DepartmentPageViewModel;

import java.util.ArrayList;
import java.util.List;

public final class DepartmentSearchAdapter extends RecyclerView.Adapter {

    /**
     * Owned by the adapter and filled by copying elements in setCategories, so later changes to
     * the caller's list do not appear here.
     */
    private List<DepartmentSearchCategory> mList = new ArrayList<>();
    private Context mContext;
    private DepartmentPageViewModel mViewModel;
    private boolean isCatList;
    private DepartmentSearchCategory parentCatData;

    /**
     * isCatList is bound as the expanded flag of every row and cannot change after construction.
     */
    public DepartmentSearchAdapter(Context context, DepartmentPageViewModel viewModel, boolean isCatList) {
        this.mContext = context;
        this.mViewModel = viewModel;
        this.isCatList= isCatList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DepartmentSearchItemBinding binding = (DepartmentSearchItemBinding) androidx.databinding.DataBindingUtil.inflate(
                LayoutInflater.from(mContext), R.layout.department_search_list_item, parent, false,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
        return new DepartmentSearchViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewholder, int position) {
        DepartmentSearchViewHolder viewHolder = (DepartmentSearchViewHolder) viewholder;
        viewHolder.mBinding.setCategory(mList.get(position));
        viewHolder.mBinding.setViewModel(this.mViewModel);
        viewHolder.mBinding.setExpanded(isCatList);
        viewHolder.mBinding.setSelectedCategory(parentCatData);

        viewHolder.mBinding.titleView.setText(mList.get(position).getCategoryName());

        // A failure while clearing the drawables is logged instead of thrown, so the row still
        // finishes binding.
        try {
            viewHolder.mBinding.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } catch (Exception e) {
            CrashLogger.logException(e);
        }

    }

    /**
     * Clears any animation still running on a row that scrolls off, so a recycled row does not
     * carry it into its next position.
     */
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        ((DepartmentSearchViewHolder) holder).mBinding.getRoot().clearAnimation();
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public void setCategories(List<DepartmentSearchCategory> categoryList, DepartmentSearchCategory parentCat){
        this.parentCatData =  parentCat;
        // Because the list is cleared before adding, passing an empty list empties the adapter. A
        // null categoryList throws at addAll after the list has already been cleared.
        this.mList.clear();
        this.mList.addAll(categoryList);
        notifyDataSetChanged();
    }

    public final class DepartmentSearchViewHolder extends RecyclerView.ViewHolder {

        private DepartmentSearchItemBinding mBinding;

        public DepartmentSearchViewHolder(DepartmentSearchItemBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
