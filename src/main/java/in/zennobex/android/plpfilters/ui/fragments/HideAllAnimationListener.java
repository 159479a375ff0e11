package in.zennobex.android.plpfilters.ui.fragments;

import android.animation.Animator;

import in.zennobex.android.components.util.AnimatorEndListener;
import in.zennobex.android.plpfilters.ui.listeners.PositionListener;

/**
 * Hides every tree layer, resets category translation, reports the section index, then clears both
 * selection levels.
 */
public final class HideAllAnimationListener extends AnimatorEndListener {
    public final FilterContentFragment fragment;

    public HideAllAnimationListener(FilterContentFragment filterContentFragment) {
        this.fragment = filterContentFragment;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        FilterContentFragment filterContentFragment = this.fragment;
        filterContentFragment.getBinding().filtersTree.productClassRecyclerView.setVisibility(8);
        filterContentFragment.getSubcategoryContentItem().setVisibility(8);
        filterContentFragment.getCategoryContentItem().setVisibility(8);
        filterContentFragment.getCategoryContentItem().setTranslationY(0.0f);
        filterContentFragment.getBinding().filtersTree.subcategoryRecyclerView.setVisibility(8);
        ((PositionListener) filterContentFragment.getAppContext()).onPositionChanged(filterContentFragment.getCurrentSectionIndex());
        filterContentFragment.clearLevel1Selection();
        filterContentFragment.clearLevel2Selection();
    }
}
