/*
 * After a deselect animation ends, shows the subcategory item for the filter and shows the product
 * class list built from that filter's children, passing true.
 */
package in.zennobex.android.plpfilters.ui.fragments;

import android.animation.Animator;

import in.zennobex.android.components.util.AnimatorEndListener;
import in.zennobex.android.plpfilters.domain.model.Filter;

public final class FilterDeselectAnimationListener extends AnimatorEndListener {
    public final FilterContentFragment fragment;
    public final Filter filter;

    public FilterDeselectAnimationListener(FilterContentFragment filterContentFragment, Filter filter) {
        this.fragment = filterContentFragment;
        this.filter = filter;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        fragment.showSubcategoryItem(filter);
        fragment.showProductClassList(filter.getFilter(), true);
    }
}
