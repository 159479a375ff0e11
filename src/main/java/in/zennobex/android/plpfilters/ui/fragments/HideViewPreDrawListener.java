/*
 * Pre-draw listener that makes the subcategory list visible just before its next draw. It then
 * removes itself so it runs only once, and starts the group-in animation with a null end callback.
 */
package in.zennobex.android.plpfilters.ui.fragments;

import android.view.View;
import android.view.ViewTreeObserver;

public final class HideViewPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final FilterContentFragment fragment;

    public HideViewPreDrawListener(FilterContentFragment filterContentFragment) {
        this.fragment = filterContentFragment;
    }

    @Override
    public final boolean onPreDraw() {
        fragment.getBinding().filtersTree.subcategoryRecyclerView.setVisibility(View.VISIBLE);
        fragment.getBinding().filtersTree.subcategoryRecyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
        fragment.animateGroupIn(fragment.getBinding().filtersTree.subcategoryRecyclerView, null);
        // Returning false cancels this draw pass so the list appears through the animation.
        return false;
    }
}
