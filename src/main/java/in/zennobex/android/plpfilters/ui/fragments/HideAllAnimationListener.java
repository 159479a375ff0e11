package in.zennobex.android.plpfilters.ui.fragments;

import android.animation.Animator;

import in.zennobex.android.components.util.AnimatorListenerAdapter2;
import in.zennobex.android.plpfilters.ui.listeners.PositionListener;

/**
 * Hides every tree layer, resets category translation, reports the section index, then clears both
 * selection levels.
 */
public final class HideAllAnimationListener extends AnimatorListenerAdapter2 {
    public final FilterContentFragment fragment;

    public HideAllAnimationListener(FilterContentFragment filterContentFragment) {
        this.fragment = filterContentFragment;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        FilterContentFragment filterContentFragment = this.fragment;
        FilterContentFragment.getBinding(filterContentFragment).filtersTree.productClassRecyclerView.setVisibility(8);
        FilterContentFragment.getSubcategoryContentItem(filterContentFragment).setVisibility(8);
        FilterContentFragment.getCategoryContentItem(filterContentFragment).setVisibility(8);
        FilterContentFragment.getCategoryContentItem(filterContentFragment).setTranslationY(0.0f);
        FilterContentFragment.getBinding(filterContentFragment).filtersTree.subcategoryRecyclerView.setVisibility(8);
        ((PositionListener) FilterContentFragment.getAppContext(filterContentFragment)).onPositionChanged(FilterContentFragment.getCurrentSectionIndex(filterContentFragment));
        FilterContentFragment.clearLevel1Selection(filterContentFragment);
        FilterContentFragment.clearLevel2Selection(filterContentFragment);
    }
}
