package in.zennobex.android.plpfilters.ui.fragments;

import android.animation.Animator;

import in.zennobex.android.components.util.AnimatorListenerAdapter2;
import in.zennobex.android.plpfilters.ui.listeners.PositionListener;

/**
 * Collapse end: it hides the subcategory layer, resets its offset, reports the section index and
 * clears level-2 selection.
 */
public final class CollapseEndListener extends AnimatorListenerAdapter2 {
    public final FilterContentFragment fragment;

    public CollapseEndListener(FilterContentFragment filterContentFragment) {
        this.fragment = filterContentFragment;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        FilterContentFragment filterContentFragment = this.fragment;
        FilterContentFragment.getBinding(filterContentFragment).filtersTree.subcategoryRecyclerView.setVisibility(8);
        FilterContentFragment.getSubcategoryContentItem(filterContentFragment).setTranslationY(0.0f);
        FilterContentFragment.getSubcategoryContentItem(filterContentFragment).setVisibility(8);
        ((PositionListener) FilterContentFragment.getAppContext(filterContentFragment)).onPositionChanged(FilterContentFragment.getCurrentSectionIndex(filterContentFragment));
        FilterContentFragment.clearLevel2Selection(filterContentFragment);
    }
}
