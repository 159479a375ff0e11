/*
 * Declares the bound view and the variables of a department search item: a category, a selected
 * category, an expanded flag and a DepartmentPageViewModel, each with an abstract setter that a
 * concrete binding implements. The one view, a title text, is fixed at construction, while the
 * variable fields stay public and writable.
 */
package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.domain.model.department.DepartmentSearchCategory;
import in.zennobex.android.viewmodel.DepartmentPageViewModel;

public abstract class DepartmentSearchItemBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        // Assigned in a static block rather than inline, so the value is not a compile-time
        // constant and is not folded into callers.
        DEFAULT_VALUE = 0;
    }

    public in.zennobex.android.domain.model.department.DepartmentSearchCategory category;

    public DepartmentPageViewModel viewModel;

    public boolean isExpanded;

    public in.zennobex.android.domain.model.department.DepartmentSearchCategory selectedCategory;

    public abstract void setCategory(in.zennobex.android.domain.model.department.DepartmentSearchCategory category);

    public abstract void setViewModel(DepartmentPageViewModel viewModel);

    public abstract void setExpanded(boolean expanded);

    public abstract void setSelectedCategory(DepartmentSearchCategory selected);
    @NonNull
    public final CustomTextView titleView;

    public DepartmentSearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          CustomTextView title

    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = title;
    }
}
