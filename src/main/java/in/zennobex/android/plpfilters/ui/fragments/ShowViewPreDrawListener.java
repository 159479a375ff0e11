/*
 * Pre-draw listener that makes the product class list visible before its next draw and removes
 * itself so it fires once. It then starts the group-in animation with an empty end callback.
 */
package in.zennobex.android.plpfilters.ui.fragments;

import android.view.View;
import android.view.ViewTreeObserver;


public final class ShowViewPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final FilterContentFragment fragment;

    public ShowViewPreDrawListener(FilterContentFragment filterContentFragment) {
        this.fragment = filterContentFragment;
    }

    @Override
    public final boolean onPreDraw() {
        fragment.getBinding().filtersTree.productClassRecyclerView.setVisibility(View.VISIBLE);
        fragment.getBinding().filtersTree.productClassRecyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
        fragment.animateGroupIn(fragment.getBinding().filtersTree.productClassRecyclerView, () -> { });
        // Returning false skips this draw so the list first appears through the animation.
        return false;
    }
}
