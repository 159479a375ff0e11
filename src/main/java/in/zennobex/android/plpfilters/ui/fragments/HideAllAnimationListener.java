package in.zennobex.android.plpfilters.ui.fragments;

import android.animation.Animator;
import android.view.View;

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
        filterContentFragment.getBinding().filtersTree.productClassRecyclerView.setVisibility(View.GONE);
        filterContentFragment.getSubcategoryContentItem().setVisibility(View.GONE);
        filterContentFragment.getCategoryContentItem().setVisibility(View.GONE);
        filterContentFragment.getCategoryContentItem().setTranslationY(0.0f);
        filterContentFragment.getBinding().filtersTree.subcategoryRecyclerView.setVisibility(View.GONE);
        ((PositionListener) filterContentFragment.getAppContext()).onPositionChanged(filterContentFragment.getCurrentSectionIndex());
        filterContentFragment.clearLevel1Selection();
        filterContentFragment.clearLevel2Selection();
    }
}
