package in.zennobex.android.plpfilters.ui.fragments;

import android.animation.Animator;

import in.zennobex.android.components.util.AnimatorEndListener;
import in.zennobex.android.plpfilters.ui.listeners.PositionListener;

/**
 * Collapse end: it hides the subcategory layer, resets its offset, reports the section index and
 * clears level-2 selection.
 */
public final class CollapseEndListener extends AnimatorEndListener {
    public final FilterContentFragment fragment;

    public CollapseEndListener(FilterContentFragment filterContentFragment) {
        this.fragment = filterContentFragment;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        FilterContentFragment filterContentFragment = this.fragment;
        filterContentFragment.getBinding().filtersTree.subcategoryRecyclerView.setVisibility(8);
        filterContentFragment.getSubcategoryContentItem().setTranslationY(0.0f);
        filterContentFragment.getSubcategoryContentItem().setVisibility(8);
        ((PositionListener) filterContentFragment.getAppContext()).onPositionChanged(filterContentFragment.getCurrentSectionIndex());
        filterContentFragment.clearLevel2Selection();
    }
}
