/*
 * Binds one filter option row and toggles its selection. bind draws the name, an optional count,
 * an express delivery badge, a swatch built from the filter's colour value or image, and a tick
 * whose style depends on the view model's UI type and single-select flag. toggleSelection flips
 * the bound filter's selected flag and keeps FilterSelectionHelper in step. It then either rebinds
 * the row at once or, in "colour" UI, animates the swatch scale first. In the animated case the
 * shared animating flag hands the rebind to the select and deselect animator listeners. In
 * single-select mode, selecting a filter first clears the filters selected before it.
 */
package in.zennobex.android.plpfilters.ui.adapters.viewholders;

import android.animation.ObjectAnimator;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.common.model.VisualCues;
import in.zennobex.android.components.util.AppUtils;
import in.zennobex.android.features.ColorIds;
import in.zennobex.android.features.DrawableIds;
import in.zennobex.android.features.databinding.ItemFilterBinding;
import in.zennobex.android.hspdp.ui.activity.ClickDispatcher;
import in.zennobex.android.plpfilters.domain.model.Filter;
import in.zennobex.android.plpfilters.ui.adapters.FilterContentAdapter;
import in.zennobex.android.plpfilters.ui.fragments.FilterContentFragment;
import in.zennobex.android.plpfilters.ui.helpers.FilterSelectionHelper;
import in.zennobex.android.plpfilters.ui.viewmodels.FilterContentViewModel;

import java.util.List;

import kotlin.text.StringsKt;

public final class FilterViewHolder extends RecyclerView.ViewHolder {
    /**
     * Duration in ms of the colour swatch scale animators in toggleSelection.
     */
    private final int COLOR_SCALE_DURATION = 100;
    /**
     * Owning adapter; used for row refreshes and for updateSelection in "section" UI.
     */
    public final FilterContentAdapter adapter;
    /**
     * True while a swatch scale animation runs. toggleSelection skips its immediate rebind when
     * this is set, because bind would snap the scale straight to 1.2 or 1.0. The animator
     * listeners reset it and rebind at the end.
     */
    public boolean animating = false;
    /**
     * Filter from the latest bind; toggleSelection reads and changes it, so bind must run before
     * any toggle.
     */
    public Filter filter;
    private ItemFilterBinding itemBinding;
    /**
     * May be null. When it is not null, toggleSelection casts it to FilterContentFragment, so it
     * must be that class.
     */
    public final FilterContentAdapter.FilterContentCallback listener;
    /**
     * Supplies the UI type string ("delivery", "colour", "tree", "section"), the single-select
     * flag and the section data.
     */
    public final FilterContentViewModel viewModel;

    public FilterViewHolder(FilterContentAdapter filterContentAdapter, ItemFilterBinding itemFilterBinding, FilterContentViewModel filterContentViewModel, FilterContentAdapter.FilterContentCallback filterCallback) {
        super(itemFilterBinding.getRoot());
        this.itemBinding = itemFilterBinding;
        this.adapter = filterContentAdapter;
        this.viewModel = filterContentViewModel;
        this.listener = filterCallback;
    }

    /**
     * Static accessor so the animator listeners in this package can reach the private binding.
     */
    public static ItemFilterBinding getItemBinding(FilterViewHolder filterViewHolder) {
        return filterViewHolder.itemBinding;
    }

    public final void bind(Filter filter) {
        this.filter = filter;
        // The stored position is what toggleSelection's single-select clearing later uses to
        // refresh rows it deselects.
        filter.setAdapterPosition(getAdapterPosition());
        String name = filter.getName();
        itemBinding.filterItemName.setText(name);
        int count = filter.getCount();
        // A count of zero or less hides the label; for example, 12 shows "12".
        if (count > 0) {
            itemBinding.filterItemQty.setVisibility(View.VISIBLE);
            itemBinding.filterItemQty.setText(String.valueOf(count));
        } else {
            itemBinding.filterItemQty.setVisibility(View.GONE);
        }
        // The badge shows only in "delivery" UI, and only when the cue is a TEXT cue reading
        // "EXPRESS DELIVERY" (both compared ignoring case). Every other path sets nddCard to GONE,
        // so a recycled row never keeps an old badge.
        if (viewModel.getUiType().equals("delivery")) {
            if (filter.getVisualCue() != null) {
                VisualCues visualCue = filter.getVisualCue();
                // Express delivery badge only for text cues
                if (visualCue != null && StringsKt.equals(visualCue.getUiType(), "TEXT", true)
                        && StringsKt.equals(visualCue.getText(), "EXPRESS DELIVERY", true)) {
                    itemBinding.nddCard.setVisibility(View.VISIBLE);
                } else {
                    itemBinding.nddCard.setVisibility(View.GONE);
                }
            } else {
                itemBinding.nddCard.setVisibility(View.GONE);
            }
        } else {
            itemBinding.nddCard.setVisibility(View.GONE);
        }
        boolean empty = TextUtils.isEmpty(filter.getValue());
        View view = this.itemView;
        // A non-empty value goes through Color.parseColor, which throws IllegalArgumentException
        // on a string it cannot parse. Light colours get a 1 dp light grey outline, and every
        // colour swatch is drawn as an oval.
        if (!empty) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(Color.parseColor(filter.getValue()));
            if (AppUtils.isLightColor(Color.parseColor(filter.getValue()))) {
                drawable.setStroke(AppUtils.dpToPx(1.0F, view.getContext()),
                        view.getContext().getResources().getColor(ColorIds.light_gray_3));
            }
            drawable.setShape(GradientDrawable.OVAL);
            itemBinding.filterSelectBackground.setImageDrawable(drawable);
        } else if (TextUtils.isEmpty(filter.getValue()) && !TextUtils.isEmpty(filter.getOvalImgUrl())) {
            itemBinding.filterSelectBackground.setImageResource(filter.getOvalImgUrl());
        } else {
            itemBinding.filterSelectBackground.setImageDrawable(new ColorDrawable(-1));
        }
        // 1.2 is the same end scale the select animation reaches, so a rebind after the animation
        // keeps the swatch where it stopped.
        if (filter.isSelected()) {
            itemBinding.filterSelectBackground.setScaleX(1.2F);
            itemBinding.filterSelectBackground.setScaleY(1.2F);
        } else {
            itemBinding.filterSelectBackground.setScaleX(1.0F);
            itemBinding.filterSelectBackground.setScaleY(1.0F);
        }
        if (filter.isSelected()) {
            // In "colour" UI, dark swatches and image swatches get ic_tick_small tinted white;
            // other colour swatches get ic_tick_small_36. The other UI types use ic_tick_small
            // tinted colorPrimary.
            if (viewModel.getUiType().equals("colour")) {
                if (!TextUtils.isEmpty(filter.getValue()) && AppUtils.isDarkColor(Color.parseColor(filter.getValue()))
                        || TextUtils.isEmpty(filter.getValue()) && !TextUtils.isEmpty(filter.getOvalImgUrl())) {
                    itemBinding.filterSelectCheckbox.setBackground(view.getContext().getResources()
                            .getDrawable(DrawableIds.ic_tick_small));
                    itemBinding.filterSelectCheckbox.setBackgroundTintList(ColorStateList.valueOf(view.getContext().getResources()
                            .getColor(ColorIds.white)));
                } else {
                    itemBinding.filterSelectCheckbox.setBackground(view.getContext().getResources()
                            .getDrawable(DrawableIds.ic_tick_small_36));
                }
                itemBinding.filterSelectCheckbox.setVisibility(View.VISIBLE);
            } else {
                // The drawable is mutated before its colour filter is set, so the tint does not
                // spread to other users of the same resource.
                Drawable drawable = DrawableCompat.wrap(view.getContext().getResources()
                        .getDrawable(DrawableIds.ic_tick_small)).mutate();
                drawable.setColorFilter(view.getContext().getResources()
                        .getColor(ColorIds.colorPrimary), PorterDuff.Mode.SRC_IN);
                itemBinding.filterSelectCheckbox.setBackground(drawable);
            }
            itemBinding.filterSelectCheckbox.setVisibility(View.VISIBLE);
        } else if (viewModel.getUiType().equals("colour")) {
            itemBinding.filterSelectCheckbox.setVisibility(View.GONE);
        } else {
            if (!viewModel.isSingleSelect()) {
                itemBinding.filterSelectCheckbox.setVisibility(View.VISIBLE);
            } else {
                itemBinding.filterSelectCheckbox.setVisibility(View.INVISIBLE);
            }
            Drawable drawable = DrawableCompat.wrap(view.getContext().getResources()
                    .getDrawable(DrawableIds.ic_tick_small_36).mutate());
            // Clears any white tint left from an earlier bind of this recycled view in "colour"
            // mode.
            itemBinding.filterSelectCheckbox.setBackgroundTintList(null);
            itemBinding.filterSelectCheckbox.setBackground(drawable);
        }
        boolean selected = filter.isSelected();
        // checkboxLayout is GONE in "tree" UI and INVISIBLE for unselected rows in single-select;
        // otherwise it is VISIBLE.
        if (viewModel.getUiType().equals("tree")) {
            itemBinding.checkboxLayout.setVisibility(View.GONE);
        } else if (viewModel.isSingleSelect() && !selected) {
            itemBinding.checkboxLayout.setVisibility(View.INVISIBLE);
        } else {
            itemBinding.checkboxLayout.setVisibility(View.VISIBLE);
        }
        // The listener is reassigned on every bind; ClickDispatcher receives this holder and the
        // code 6.
        itemBinding.filterItemContainer.setOnClickListener(new ClickDispatcher(this, 6));
    }

    public static void toggleSelection(FilterViewHolder filterViewHolder) {
        // startKey gets the filter's param before any removeFilter or addNewFilter call below.
        FilterSelectionHelper.getInstance().startKey(filterViewHolder.filter.getParam());
        if (filterViewHolder.filter.isSelected()) {
            filterViewHolder.filter.setSelected(false);
            FilterSelectionHelper.getInstance().removeFilter(filterViewHolder.filter);
            // Deselect path. "section" UI reports the change by id through updateSelection.
            // "colour" UI animates the swatch back to 1.0 over COLOR_SCALE_DURATION ms.
            if (filterViewHolder.viewModel.getUiType().equalsIgnoreCase("section")) {
                filterViewHolder.adapter.updateSelection(filterViewHolder.filter.getId(), false);
            } else if (filterViewHolder.viewModel.getUiType().equalsIgnoreCase("colour")) {
                // A transient state keeps RecyclerView from recycling this view mid-animation; the
                // end listener clears it.
                filterViewHolder.itemBinding.filterSelectBackground.setHasTransientState(true);
                ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(filterViewHolder.itemBinding.filterSelectBackground, View.SCALE_X, new float[]{1.0f}).setDuration(filterViewHolder.COLOR_SCALE_DURATION);
                ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(filterViewHolder.itemBinding.filterSelectBackground, View.SCALE_Y, new float[]{1.0f}).setDuration(filterViewHolder.COLOR_SCALE_DURATION);
                filterViewHolder.animating = true;
                // Only the X animator gets the end listener. Both animators share one duration, so
                // a single callback is enough to clear the flag and rebind.
                scaleXAnimator.addListener(new DeselectAnimatorListener(filterViewHolder));
                scaleXAnimator.start();
                scaleYAnimator.start();
            }
            // Both paths call clearTreeSelection whenever a callback is present.
            FilterContentAdapter.FilterContentCallback filterContentCallback = filterViewHolder.listener;
            if (filterContentCallback != null) {
                ((FilterContentFragment) filterContentCallback).clearTreeSelection();
            }
        } else {
            // Single-select: first deselect every filter in getNewParams, refresh each one at its
            // stored adapter position, and remove it from the helper.
            if (filterViewHolder.viewModel.isSingleSelect()) {
                List<Filter> newParams = FilterSelectionHelper.getInstance().getNewParams();
                for (int i = 0; i < newParams.size(); i++) {
                    newParams.get(i).setSelected(false);
                    filterViewHolder.adapter.notifyItemChanged(newParams.get(i).getAdapterPosition());
                    FilterSelectionHelper.getInstance().removeFilter(newParams.get(i));
                }
                // Clear only the first selected filter found in the section data
                int sectionIndex = 0;
                outer:
                while (true) {
                    if (sectionIndex >= filterViewHolder.viewModel.getFilterSection().getFilterList().size()) {
                        break;
                    }
                    int filterIndex = 0;
                    while (true) {
                        if (filterIndex >= filterViewHolder.viewModel.getFilterSection().getFilterList().get(sectionIndex).getFilter().size()) {
                            break;
                        } else if (filterViewHolder.viewModel.getFilterSection().getFilterList().get(sectionIndex).getFilter().get(filterIndex) != null && filterViewHolder.viewModel.getFilterSection().getFilterList().get(sectionIndex).getFilter().get(filterIndex).isSelected()) {
                            FilterSelectionHelper.getInstance().removeFilter(filterViewHolder.viewModel.getFilterSection().getFilterList().get(sectionIndex).getFilter().get(filterIndex));
                            filterViewHolder.viewModel.getFilterSection().getFilterList().get(sectionIndex).getFilter().get(filterIndex).setSelected(false);
                            filterViewHolder.adapter.notifyItemChanged(filterViewHolder.viewModel.getFilterSection().getFilterList().get(sectionIndex).getFilter().get(filterIndex).getAdapterPosition());
                            break outer;
                        } else {
                            filterIndex++;
                        }
                    }
                    sectionIndex++;
                }
            }
            // This filter is selected only after the clearing above, so in single-select it ends
            // up as the one selected filter the code just added.
            filterViewHolder.filter.setSelected(true);
            FilterSelectionHelper.getInstance().addNewFilter(filterViewHolder.filter);
            if (filterViewHolder.viewModel.getUiType().equalsIgnoreCase("section")) {
                filterViewHolder.adapter.updateSelection(filterViewHolder.filter.getId(), true);
            } else if (filterViewHolder.viewModel.getUiType().equalsIgnoreCase("colour")) {
                filterViewHolder.itemBinding.filterSelectBackground.setHasTransientState(true);
                // Grows to 1.2, matching bind's selected scale.
                ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(filterViewHolder.itemBinding.filterSelectBackground, View.SCALE_X, new float[]{1.2f}).setDuration(filterViewHolder.COLOR_SCALE_DURATION);
                ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(filterViewHolder.itemBinding.filterSelectBackground, View.SCALE_Y, new float[]{1.2f}).setDuration(filterViewHolder.COLOR_SCALE_DURATION);
                filterViewHolder.animating = true;
                scaleXAnimator.addListener(new SelectAnimatorListener(filterViewHolder));
                scaleXAnimator.start();
                scaleYAnimator.start();
            }
            FilterContentAdapter.FilterContentCallback filterContentCallback = filterViewHolder.listener;
            if (filterContentCallback != null) {
                ((FilterContentFragment) filterContentCallback).clearTreeSelection();
            }
        }
        // When no animation started (every non-"colour" UI type), rebind now; otherwise the
        // animator listener rebinds when the animation ends.
        if (!filterViewHolder.animating) {
            filterViewHolder.adapter.notifyItemChanged(filterViewHolder.getAdapterPosition());
        }
    }
}
