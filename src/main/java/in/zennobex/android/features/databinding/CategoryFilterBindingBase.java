/*
 * Holds the views of a three-level category filter layout as final public fields, so callers reach
 * each list and selected-item row directly instead of looking them up. A subclass maps the
 * inflated views and passes them to the constructor. The two selected rows are themselves
 * FilterItemBindingBase bindings, not plain views.
 */
package in.zennobex.android.features.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CategoryFilterBindingBase extends ViewDataBinding {

    @NonNull
    public final FilterItemBindingBase categorySelected;

    @NonNull
    public final RecyclerView categoryList;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final RecyclerView subcategoryRecyclerView;

    @NonNull
    public final FilterItemBindingBase productClassSelected;

    @NonNull
    public final RecyclerView productClassRecyclerView;

    /**
     * Stores each argument once. subcategoryList and productClassList are stored in the fields
     * whose names end in RecyclerView, so callers must read those names.
     */
    public CategoryFilterBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                     FilterItemBindingBase categorySelected, RecyclerView categoryList,
                                     RelativeLayout container, RecyclerView subcategoryList,
                                     FilterItemBindingBase productClassSelected, RecyclerView productClassList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categorySelected = categorySelected;
        this.categoryList = categoryList;
        this.container = container;
        this.subcategoryRecyclerView = subcategoryList;
        this.productClassSelected = productClassSelected;
        this.productClassRecyclerView = productClassList;
    }
}
