/*
 * Lists the filter sections as a selectable column and reports which one the user picks. Each row
 * shows the section name and shows a dot when hasSelected is true. The current section gets a
 * white background and an indicator. The adapter-wide previousPosition is shared by all rows:
 * binding the selected section writes its position there. A tap on another row passes the new and
 * old positions to the SectionSelectionCallback and then moves previousPosition.
 */
package in.zennobex.android.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import in.zennobex.android.R;
import in.zennobex.android.model.FilterSection;

import java.util.List;

import app.common.core.databinding.FilterSectionItemBinding;
import app.common.core.listener.SectionSelectionCallback;

public class FilterSectionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public SectionSelectionCallback sectionSelectionCallback;
    public List<FilterSection> mSectionsList;
    /**
     * Every view holder shares this field, because they are inner classes; it holds the position
     * last seen as selected.
     */
    public int previousPosition;

    public FilterSectionsAdapter(SectionSelectionCallback callback) {
        sectionSelectionCallback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createSectionViewHolder(parent);
    }

    public FilterSectionViewHolder createSectionViewHolder(ViewGroup parent) {
        FilterSectionItemBinding filterSectionItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.filter_section_item, parent, false);
        return new FilterSectionViewHolder(filterSectionItemBinding);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FilterSectionViewHolder holder = (FilterSectionViewHolder) viewHolder;
        // mSectionsList must be set before rows are bound; while it is null, getItemCount returns
        // 0, so no bind happens.
        holder.bindViewToModel(mSectionsList.get(position), sectionSelectionCallback, position);
    }

    @Override
    public int getItemCount() {
        return (mSectionsList == null) ? 0 : mSectionsList.size();
    }

    public class FilterSectionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.filter_section_title)
        public TextView filterSectionTitle;
        @BindView(R.id.filter_section_container)
        public LinearLayout filterSectionContainer;
        @BindView(R.id.selection_indicator)
        public View selectionIndicator;
        @BindView(R.id.selected_dot)
        public View selectedDot;

        public SectionSelectionCallback mCallback;


        public FilterSectionViewHolder(FilterSectionItemBinding filterSectionItemBinding) {
            super(filterSectionItemBinding.getRoot());
            ButterKnife.bind(this, filterSectionItemBinding.getRoot());
        }

        public void bindViewToModel(FilterSection modelData, SectionSelectionCallback callback, int position){
            String filter_name = modelData.name;
            filterSectionTitle.setText(filter_name);
            if (modelData.hasSelected) {
                selectedDot.setVisibility(View.VISIBLE);
            } else {
                selectedDot.setVisibility(View.INVISIBLE);
            }
            //Check for selected section
            if(modelData.isSelected){
                filterSectionContainer.setBackgroundColor(Color.WHITE);
                selectionIndicator.setVisibility(View.VISIBLE);
                filterSectionTitle.setTextColor(itemView.getContext().getResources().getColor(R.color.colorPrimary));
                // The current section never shows the dot, even when hasSelected is true, which
                // overrides the choice made above.
                selectedDot.setVisibility(View.INVISIBLE);
                // Rebinding the selected row, for example after notifyItemChanged, records its
                // position so that later taps compare against it.
                previousPosition = position;
            } else {
                boolean hasSelected = modelData.hasSelected;
                // Rows that are not selected get the neutral background and the section text
                // color, and the dot repeats the hasSelected choice made above.
                filterSectionContainer.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.neutral_light200));
                selectionIndicator.setVisibility(View.INVISIBLE);
                filterSectionTitle.setTextColor(itemView.getContext().getResources().getColor(R.color.filter_section));
                if (hasSelected) {
                    selectedDot.setVisibility(View.VISIBLE);
                } else {
                    selectedDot.setVisibility(View.INVISIBLE);
                }
            }
            // The callback is stored per holder so the click handler, which has no model
            // parameter, can reach it.
            this.mCallback = callback;
        }

        @SuppressWarnings("unused")
        @OnClick(R.id.filter_section_container)
        public void onFilterSectionItemClicked(){
            // Example: with section 2 selected, tapping row 3 calls onSectionSelected(3, 2) and
            // sets previousPosition to 3; tapping row 3 again does nothing until another section
            // is chosen.
            if(getAdapterPosition() != previousPosition) {
                mCallback.onSectionSelected( getAdapterPosition(), previousPosition );
                previousPosition = getAdapterPosition();
            }
        }
    }

}
