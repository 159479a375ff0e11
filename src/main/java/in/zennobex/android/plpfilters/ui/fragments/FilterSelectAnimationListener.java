/*
 * After a category select animation ends, shows the category item for the filter and applies its
 * children as the subcategory list.
 */
package in.zennobex.android.plpfilters.ui.fragments;

import android.animation.Animator;

import in.zennobex.android.components.util.AnimatorEndListener;
import in.zennobex.android.plpfilters.domain.model.Filter;

public final class FilterSelectAnimationListener extends AnimatorEndListener {
    public final FilterContentFragment fragment;
    public final Filter filter;

    public FilterSelectAnimationListener(FilterContentFragment filterContentFragment, Filter filter) {
        this.fragment = filterContentFragment;
        this.filter = filter;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        fragment.showCategoryItem(filter);
        // With exactly one child, the subcategory list is applied with false. If a level-2
        // selection exists, that item's product class list is also shown, found in the first
        // section entry at the level-1 and level-2 positions. Any other child count applies the
        // list with true.
        if (filter.getFilter().size() == 1) {
            fragment.applySubCategoryList(filter.getFilter(), false);
            if (fragment.hasLevel2Selection()) {
                fragment.showProductClassList(fragment.getSectionData().getFilterList().get(0).getFilter().get(fragment.getLevel1Position()).getFilter().get(fragment.getLevel2AdapterPosition()).getFilter(), false);
                return;
            }
            return;
        }
        fragment.applySubCategoryList(filter.getFilter(), true);
    }
}
