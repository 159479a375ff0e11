/*
 * Binds one department search category card: a CardView root with a title text view. The card
 * takes four inputs, a page view model, an expanded flag, a selected category and the category it
 * shows. Each setter stores its value, sets its dirty bit, notifies the matching property id and
 * requests a rebind. executeBindings() reads and clears the flags under the lock and writes the
 * category name only when the category or a full rebind is dirty. It attaches the click listener
 * only on a full rebind. A click on the title reads all four inputs at that moment and forwards
 * them to the view model's openSearchResults().
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.domain.model.department.DepartmentSearchCategory;
import in.zennobex.android.generated.callback.ViewClickListener;
import in.zennobex.android.viewmodel.DepartmentPageViewModel;

/**
 * Dirty bits: 1 view model, 2 expanded, 4 selected category, 8 category, 16 full rebind set by
 * invalidateAll(). Only bits 8 and 16 change any view.
 */
public final class DepartmentSearchCategoryBinding extends DepartmentSearchItemBinding implements ViewClickListener.ClickCallback {
    /**
     * There are no includes and no id-only views, so mapBindings() fills just the two bound slots:
     * root card 0 and title 1.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final CardView cardView;
    /**
     * Routes title clicks back to onViewClicked() with source id 1, and is created once per
     * binding.
     */
    private final View.OnClickListener clickCallback;
    /**
     * Every bit is set until the constructor's invalidateAll() narrows the flags to 16.
     */
    private long mDirtyFlags = -1L;

    public DepartmentSearchCategoryBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private DepartmentSearchCategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved, slot 0, for observing the view model registered in
        // setViewModel().
        super(bindingComponent, root, 1, (CustomTextView) bindings[1]);
        // Clearing the binding tags on the title and the card keeps later binding lookups from
        // treating these views as unmapped.
        this.titleView.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        // Built before invalidateAll(), so the first executeBindings() finds a non-null listener
        // to attach under bit 16.
        this.clickCallback = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only observer slot 0, the view model, is registered. Other slots return false.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((DepartmentPageViewModel) object, fieldId);
    }

    private boolean onChangeViewModel(DepartmentPageViewModel viewModel, int fieldId) {
        // Only field id 0, a whole-object change, marks the view model dirty. Events for specific
        // properties are ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setCategory(DepartmentSearchCategory category) {
        // Changing the category is the only setter whose bit, 8, leads to a new title text.
        this.category = category;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        // Property ids 25, 87, 33 and 46 are the same ids that setVariable() dispatches on, one
        // for each setter.
        notifyPropertyChanged(25);
        requestRebind();
    }

    @Override
    public void setSelectedCategory(DepartmentSearchCategory selectedCategory) {
        this.selectedCategory = selectedCategory;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(87);
        requestRebind();
    }

    @Override
    public void setViewModel(DepartmentPageViewModel viewModel) {
        // Moves observation in local field 0 to the new view model, so its changes reach
        // onFieldChange(). Passing null drops observation.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(33);
        requestRebind();
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.isExpanded = expanded;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(46);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read after the flags are cleared, so a setCategory() that races in between sets bit 8
        // again and forces another pass.
        DepartmentSearchCategory category = this.category;
        String departmentSearchCategoryCategoryName = null;
        // Mask 24 is bits 8|16. After invalidateAll() the flags are 16, so 24&16=16 and the title is set.
        // After only setExpanded they are 2, so 24&2=0 and nothing is rebound.
        long PROP_ONLINE_PAYMENT = 24 & dirtyFlags;
        if (!(PROP_ONLINE_PAYMENT == 0 || category == null)) {
            departmentSearchCategoryCategoryName = category.getCategoryName();
        }
        // The listener is set only on a full rebind, since it never changes afterwards.
        if ((16 & dirtyFlags) != 0) {
            this.titleView.setOnClickListener(this.clickCallback);
        }
        if (PROP_ONLINE_PAYMENT != 0) {
            // When bit 8 is set but the category is null, the name stays null and the title text
            // is cleared.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, departmentSearchCategoryCategoryName);
        }
    }

    @Override
    public void onViewClicked(int sourceId, View view) {
        // Copies the fields into locals so one click uses a consistent set of values. A null view
        // model makes the click do nothing.
        DepartmentPageViewModel viewModel = this.viewModel;
        boolean expanded = this.isExpanded;
        DepartmentSearchCategory selectedCategory = this.selectedCategory;
        DepartmentSearchCategory category = this.category;
        if (viewModel != null) {
            viewModel.openSearchResults(category, expanded, selectedCategory);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (33 == variableId) {
            setViewModel((DepartmentPageViewModel) variable);
        } else if (46 == variableId) {
            // The Boolean is unboxed, so a null variable for id 46 throws NullPointerException.
            setExpanded(((Boolean) variable).booleanValue());
        } else if (87 == variableId) {
            setSelectedCategory((DepartmentSearchCategory) variable);
        } else if (25 != variableId) {
            return false;
        } else {
            setCategory((DepartmentSearchCategory) variable);
        }
        return true;
    }
}
