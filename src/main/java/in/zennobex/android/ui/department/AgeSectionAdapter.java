/*
 * Shows a list of ShopByAgeSection rows, each inflated from item_age_section with its label's h1
 * and h2 texts and a click listener on the row container. setAgeList replaces the whole contents
 * and redraws every row. The ageClicked callback is stored through a getter and setter, and each
 * row's click listener receives this adapter together with that row's section. AgeViewHolder looks
 * each child view up by id once and keeps it in a per-holder map.
 */
package in.zennobex.android.ui.department;


import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.domain.model.department.Label;
import in.zennobex.android.domain.model.department.ShopByAgeSection;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AgeSectionAdapter extends RecyclerView.Adapter {

    public AgeSectionAdapter() {}

    private List<ShopByAgeSection> ageList = new ArrayList<>();

    private Function1<? super ShopByAgeSection, Unit> ageClicked;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_age_section, parent, false);
        return new AgeViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates AgeViewHolder instances.
        AgeViewHolder ageHolder = (AgeViewHolder) holder;
        ShopByAgeSection shopByAgeSection = ageList.get(position);
        Label label = shopByAgeSection.getLabel();
        // With no label the two texts are left untouched, so a recycled holder keeps the text it
        // showed before.
        if (label != null) {
            ((TextView)ageHolder.getCachedView(R.id.h1Text)).setText(label.getH1());
            ((TextView)ageHolder.getCachedView(R.id.h2Text)).setText(label.getH2());
        }

        ((ConstraintLayout) ageHolder.getCachedView(R.id.ageSectionContainer)).setOnClickListener(new AgeSectionClickListener(this, shopByAgeSection, 8));
    }

    @Override
    public int getItemCount() {
        return this.ageList.size();
    }

    /**
     * Copies the given elements into the adapter's own list, so later changes to the caller's list
     * are not seen until the next call.
     */
    public final void setAgeList(List<ShopByAgeSection> ageList) {
        this.ageList.clear();
        this.ageList.addAll(ageList);
        this.notifyDataSetChanged();
    }

    public final Function1<ShopByAgeSection, Unit> getAgeClicked() {
        return (Function1<ShopByAgeSection, Unit>) this.ageClicked;
    }

    public final void setAgeClicked(Function1<? super ShopByAgeSection, Unit> ageClicked) {
        this.ageClicked = ageClicked;
    }

    public final class AgeViewHolder extends RecyclerView.ViewHolder{
        private final View containerView;

        public Map<Integer, View> viewCache = new LinkedHashMap<>();

        // Looks up a view inside the item and caches it by id
        public View getCachedView(int id) {
            // Only views that are found get cached. An id missing from the layout is searched
            // again on every call and returns null.
            View cachedView = this.viewCache.get(id);
            if(cachedView == null) {
                View view = this.containerView;
                cachedView = view != null ? view.findViewById(id) : null;
                if(cachedView != null) this.viewCache.put(id, cachedView);
            }
            return cachedView;
        }

        public AgeViewHolder(View containerView) {
            super(containerView);
            this.containerView = containerView;
        }

        public static final int ageItemType = 0;
    }
}
