/*
 * Shows the filter sections as a selectable list. Each row shows the section name, an optional new
 * tag, a dot when the section has selections, and highlighted styling when the section is the
 * selected one. Binding a selected row records its position in the adapter-wide previousPosition.
 * A click on any other row reports the new and previous positions to the SectionSelectionListener
 * and then moves previousPosition.
 */
package in.zennobex.android.plpfilters.ui.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.common.model.VisualCues;
import in.zennobex.android.features.ColorIds;
import in.zennobex.android.features.LayoutIds;
import in.zennobex.android.features.databinding.FilterSectionItemBinding;
import in.zennobex.android.hspdp.ui.activity.ClickDispatcher;
import in.zennobex.android.plpfilters.domain.model.FilterSection;
import in.zennobex.android.plpfilters.ui.listeners.SectionSelectionListener;

import java.util.List;

public final class SectionAdapter extends RecyclerView.Adapter {

    private List<FilterSection> mSectionsList ;
    private SectionSelectionListener sectionSelectionCallback;
    /**
     * All holders share this field through the inner class. It starts at 0, so until a selected
     * row has been bound, a click on row 0 is ignored.
     */
    private int previousPosition;

    public SectionAdapter(SectionSelectionListener sectionSelectionCallback){
        this.sectionSelectionCallback=sectionSelectionCallback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater=LayoutInflater.from(parent.getContext());
        FilterSectionItemBinding binding=(FilterSectionItemBinding) DataBindingUtil.inflate(layoutInflater, LayoutIds.filter_section_item,parent,false);
        return new SectionViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SectionViewHolder viewHolder=(SectionViewHolder)holder;
        viewHolder.bind(mSectionsList.get(position),sectionSelectionCallback,position);
    }

    @Override
    public int getItemCount() {
        return mSectionsList==null?0:mSectionsList.size();
    }

    public void setSections(List<FilterSection> sections){
        // The reference is kept, not copied, so changes to the caller's list appear on the next
        // bind.
        mSectionsList=sections;
        notifyDataSetChanged();
    }

    public final class SectionViewHolder extends RecyclerView.ViewHolder{
        private FilterSectionItemBinding itemBinding;
        private SectionSelectionListener mCallback;
        public SectionViewHolder(FilterSectionItemBinding binding){
            super(binding.getRoot());
            itemBinding=binding;
        }

        public void bind(FilterSection sectionData,SectionSelectionListener callback,int position) {
            String headerText = sectionData.getName();
            itemBinding.sectionName.setText(headerText);
            if(sectionData.getVisualCue() !=null) {
                VisualCues visualCue = sectionData.getVisualCue();
                // The tag shows only for cue text "NEW FILTER TAG" in any letter case, such as
                // "New Filter Tag".
                if(visualCue!=null && visualCue.getText().equalsIgnoreCase("NEW FILTER TAG")) {
                    itemBinding.newFilterTag.setVisibility(View.VISIBLE);
                } else {
                    itemBinding.newFilterTag.setVisibility(View.GONE);
                }
            }  else {
                itemBinding.newFilterTag.setVisibility(View.GONE);
            }
            if(sectionData.getHasSelected()){
                itemBinding.selectedDot.setVisibility(View.VISIBLE);
            }else{
                itemBinding.selectedDot.setVisibility(View.INVISIBLE);
            }
            if(sectionData.isSelected()){
                itemBinding.sectionContainer.setBackgroundColor(Color.WHITE);
                itemBinding.selectionBar.setVisibility(View.VISIBLE);
                itemBinding.sectionName.setTextColor(itemView.getContext().getResources().getColor(ColorIds.colorPrimary));
                // A selected row never shows the dot, even when it has selections.
                itemBinding.selectedDot.setVisibility(View.INVISIBLE);
                // This runs on bind, so rebinding after setSections or notifyDataSetChanged moves
                // previousPosition to whichever row is bound as selected.
                previousPosition=position;
            }else{
                boolean hasFilterSelected=sectionData.getHasSelected();
                itemBinding.sectionContainer.setBackgroundColor(itemView.getContext().getResources().getColor(ColorIds.neutral_light200));
                itemBinding.selectionBar.setVisibility(View.INVISIBLE);
                itemBinding.sectionName.setTextColor(itemView.getContext().getResources().getColor(ColorIds.filter_section));
                if(hasFilterSelected){
                    itemBinding.selectedDot.setVisibility(View.VISIBLE);
                }else {
                    // INVISIBLE rather than GONE keeps the dot's space in the layout.
                    itemBinding.selectedDot.setVisibility(View.INVISIBLE);
                }

            }
            mCallback=callback;
            // Each bind installs a fresh ClickDispatcher tied to this holder.
            itemBinding.sectionContainer.setOnClickListener(new ClickDispatcher(this, 5));
        }

        /**
         * Acts on the holder passed in and uses that holder's stored callback. With
         * previousPosition 2, a tap on row 4 reports (4, 2) and stores 4, and a second tap on row
         * 4 then does nothing.
         */
        public void handleClick(SectionViewHolder viewHolder) {
            if(viewHolder.getAdapterPosition()!=previousPosition){
                viewHolder.mCallback.onSectionSelected(viewHolder.getAdapterPosition(), previousPosition);
                previousPosition=viewHolder.getAdapterPosition();
            }
        }
    }
}
