/*
 * Sends a click on a recently selected card to the sorting view model's onFilterClick.
 */
package in.zennobex.android.viewmodel.homepage;

import android.view.View;

/**
 * Click listener of the recently selected cards; kind 0, the left card, opens the filter view of
 * the sorting view model.
 */
public final class RecentlySelectedClickListener implements View.OnClickListener {
    public final SortingViewModel target;
    public final int kind;

    public RecentlySelectedClickListener(SortingViewModel target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // kind is not read here, so every instance calls onFilterClick whatever its kind.
        target.onFilterClick();
    }
}
