/*
 * Collapses the whole filter tree once its animation ends. It hides the product class list, the
 * subcategory item and list, and the category item. It resets the category item's translation,
 * reports the current section index, and clears both level-1 and level-2 selections.
 */
package in.zennobex.android.plpfilters.ui.fragments;

import android.animation.Animator;
import android.view.View;

import in.zennobex.android.components.util.AnimatorEndListener;
import in.zennobex.android.plpfilters.ui.listeners.PositionListener;

public final class HideAllAnimationListener extends AnimatorEndListener {
    public final FilterContentFragment fragment;

    public HideAllAnimationListener(FilterContentFragment filterContentFragment) {
        this.fragment = filterContentFragment;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        fragment.getBinding().filtersTree.productClassRecyclerView.setVisibility(View.GONE);
        fragment.getSubcategoryContentItem().setVisibility(View.GONE);
        fragment.getCategoryContentItem().setVisibility(View.GONE);
        fragment.getCategoryContentItem().setTranslationY(0.0f);
        fragment.getBinding().filtersTree.subcategoryRecyclerView.setVisibility(View.GONE);
        ((PositionListener) fragment.getAppContext()).onPositionChanged(fragment.getCurrentSectionIndex());
        fragment.clearLevel1Selection();
        fragment.clearLevel2Selection();
    }
}
