/*
 * Handles a tap on one filter option in a filter list. The tap flips filter.isSelected and mirrors
 * the change into the shared FilterSelectionState singleton. It then updates the display by filter
 * type: 'section' filters go through adapter.setFilterSelected, and 'colour' filters scale their
 * background image up or down. Last, the listener, cast to FiltersContentFragment, is told whether
 * the filter is now on. The filter field must be set before the first tap, since the click path
 * reads it without a null check; ButterKnife fills the views from the binding's root.
 */
package in.zennobex.android.adapter.viewholder;

import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import in.zennobex.android.R;
import in.zennobex.android.adapter.FilterContentAdapter;
import in.zennobex.android.fragment.FiltersContentFragment;
import in.zennobex.android.model.Filter;
import in.zennobex.android.network.widget.NetworkImageView;

import java.util.List;

import app.base.core.adapter.anim.ScaleDownListener;
import app.base.core.adapter.anim.ScaleUpListener;
import app.base.core.databinding.FilterItemBinding;
import app.base.core.filter.model.FilterContentViewModel;
import app.base.core.state.FilterSelectionState;

public class FilterContentViewHolder extends RecyclerView.ViewHolder {

    /**
     * Length in milliseconds of each colour scale animation; the X and Y animators both use it, so
     * they run in step.
     */
    public final int COLOR_SCALE_DURATION = 100;
    public Filter filter;
    @BindView(R.id.filter_content_item_container)
    public RelativeLayout filterContentItemContainer;
    @BindView(R.id.filter_select_checkbox)
    public ImageView filterSelectCheckbox;
    @BindView(R.id.filter_select_background)
    public NetworkImageView filterSelectBackground;
    @BindView(R.id.filter_item_name)
    public TextView filterItemName;
    @BindView(R.id.filter_item_qty)
    public TextView filterItemQty;
    @BindView(R.id.checkbox_layout)
    public FrameLayout checkboxLayout;
    public FilterContentAdapter adapter;
    public FilterContentViewModel viewModel;
    public FilterContentAdapter.FilterCallback listener;
    /**
     * Starts false and is set true only by the colour branches below; while it is true, the tap
     * handler skips its closing notifyItemChanged.
     */
    public boolean animating = false;

    public FilterContentViewHolder(FilterContentAdapter adapter,
            FilterItemBinding filterItemBinding, FilterContentViewModel viewModel,
            FilterContentAdapter.FilterCallback listener) {
        super(filterItemBinding.getRoot());
        ButterKnife.bind(this, filterItemBinding.getRoot());
        this.adapter = adapter;
        this.viewModel = viewModel;
        this.listener = listener;
    }

    @OnClick(R.id.filter_content_item_container)
    public void filterContentItemClicked() {
        // If no key is set yet, the tapped filter's param becomes newKey and onKeyChanged
        // announces it; a key already set is kept.
        if (TextUtils.isEmpty(FilterSelectionState.objectInstance.newKey)) {
            FilterSelectionState.objectInstance.newKey = filter.param;
            FilterSelectionState.objectInstance.onKeyChanged();
        }
        if (filter.isSelected) {
            filter.isSelected = false;
            FilterSelectionState.objectInstance.removeFilter(filter);
            // Filter type is compared ignoring case, so 'Colour' or 'SECTION' take the same
            // branches; any other type changes no visuals here and relies on the rebind at the
            // end.
            if (viewModel.getFilterType().equalsIgnoreCase("section")) {
                adapter.setFilterSelected(filter.id, false);
            } else if (viewModel.getFilterType().equalsIgnoreCase("colour")) {
                // Marking transient state keeps RecyclerView from recycling this row's view while
                // the scale runs.
                filterSelectBackground.setHasTransientState(true);
                ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(filterSelectBackground,
                        View.SCALE_X,
                        1f);
                ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(filterSelectBackground,
                        View.SCALE_Y,
                        1f);
                animating = true;
                // Only the X animator carries the listener; both animators share one duration, so
                // its end also marks the end of the Y scale.
                scaleDownX.addListener(new ScaleDownListener(this));
                scaleDownX.setDuration(COLOR_SCALE_DURATION);
                scaleDownY.setDuration(COLOR_SCALE_DURATION);
                scaleDownX.start();
                scaleDownY.start();
            }
            // The cast assumes any non-null listener is a FiltersContentFragment; another
            // FilterCallback implementation would throw ClassCastException.
            if (listener != null)
                ((FiltersContentFragment) listener).onFilterSelectionChanged(false);
        } else {
            // single-selection filters: clear every other selected filter first
            if (viewModel.isSingleSelect()) {
                List<Filter> params = FilterSelectionState.objectInstance.newParams;
                for (int i = 0; i < params.size(); i++) {
                    params.get(i).isSelected = false;
                    adapter.notifyItemChanged(params.get(i).adapterPosition);
                    FilterSelectionState.objectInstance.removeFilter(params.get(i));
                }
                boolean exit = false;
                // Scans the section's groups for the first filter still marked selected, clears it
                // and stops both loops through exit, so at most one filter is cleared by this
                // scan; for groups [[a, b], [c*, d*]] only c is cleared and its adapterPosition
                // passed to adapter.k.
                for (int j = 0; j < viewModel.filterSection.filterList.size(); j++) {
                    for (int i = 0; i < viewModel.filterSection.filterList.get(j).filter.size();
                            i++) {
                        if (viewModel.filterSection.filterList.get(j).filter.get(i).isSelected) {
                            FilterSelectionState.objectInstance.removeFilter(viewModel.filterSection.filterList
                                    .get(
                                    j).filter.get(i));
                            viewModel.filterSection.filterList.get(j).filter.get(i).isSelected =
                                    false;
                            exit = true;
                            adapter
                                    .k(viewModel.filterSection.filterList.get(j).filter
                                            .get(i)
                                            .adapterPosition);
                            break;
                        }
                    }
                    if (exit) break;
                }
            }
            // The filter is added to newParams and selectedFilterName only after the clearing
            // above, so that clearing cannot remove the filter just chosen.
            filter.isSelected = true;
            if (TextUtils.isEmpty(FilterSelectionState.objectInstance.newKey)) {
                FilterSelectionState.objectInstance.newKey = filter.param;
                FilterSelectionState.objectInstance.onKeyChanged();
            }
            FilterSelectionState.objectInstance.newParams.add(filter);
            FilterSelectionState.objectInstance.selectedFilterName.add(filter.name);
            FilterSelectionState.objectInstance.onFiltersChanged();
            if (viewModel.getFilterType().equalsIgnoreCase("section")) {
                adapter.setFilterSelected(filter.id, true);
            } else if (viewModel.getFilterType().equalsIgnoreCase("colour")) {
                filterSelectBackground.setHasTransientState(true);
                // Scales to 1.2 on each axis, so a 40 px swatch grows to 48 px over 100 ms; the
                // deselect branch scales it back to 1.
                ObjectAnimator scaleUpX = ObjectAnimator.ofFloat(filterSelectBackground,
                        View.SCALE_X,
                        1.2f);
                ObjectAnimator scaleUpY = ObjectAnimator.ofFloat(filterSelectBackground,
                        View.SCALE_Y,
                        1.2f);
                animating = true;
                scaleUpX.addListener(new ScaleUpListener(this));
                scaleUpX.setDuration(COLOR_SCALE_DURATION);
                scaleUpY.setDuration(COLOR_SCALE_DURATION);
                scaleUpX.start();
                scaleUpY.start();
            }
            if (listener != null)
                ((FiltersContentFragment) listener).onFilterSelectionChanged(true);
        }
        // Skipped once animating is set, so a colour row is not rebound from here; other rows are
        // rebound at their current adapter position to show the new isSelected.
        if (!animating)
            adapter.notifyItemChanged(getAdapterPosition());
    }
}
