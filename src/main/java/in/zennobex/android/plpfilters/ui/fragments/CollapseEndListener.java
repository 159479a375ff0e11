/*
 * Finishes collapsing the subcategory level once its animation ends. It hides the subcategory list
 * and content item and resets the item's translation to 0. It then reports the current section
 * index and clears the level-2 selection.
 */
package in.zennobex.android.plpfilters.ui.fragments;

import android.animation.Animator;
import android.view.View;

import in.zennobex.android.components.util.AnimatorEndListener;
import in.zennobex.android.plpfilters.ui.listeners.PositionListener;

public final class CollapseEndListener extends AnimatorEndListener {
    public final FilterContentFragment fragment;

    public CollapseEndListener(FilterContentFragment filterContentFragment) {
        this.fragment = filterContentFragment;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        fragment.getBinding().filtersTree.subcategoryRecyclerView.setVisibility(View.GONE);
        fragment.getSubcategoryContentItem().setTranslationY(0.0f);
        fragment.getSubcategoryContentItem().setVisibility(View.GONE);
        ((PositionListener) fragment.getAppContext()).onPositionChanged(fragment.getCurrentSectionIndex());
        fragment.clearLevel2Selection();
    }
}
