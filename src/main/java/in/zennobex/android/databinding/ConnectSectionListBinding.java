/*
 * Concrete data binding for a layout whose root is a LinearLayout holding a recycler view, with
 * one observable view-model slot. Construction maps the views, hands the recycler view to the base
 * and marks the binding dirty. The dirtyFlags field, guarded by synchronized(this), records
 * pending work: onChangeViewModel sets it and executeBindings clears it without touching any view.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.R;
import in.zennobex.android.viewmodel.account.AccountHeaderViewModel;

public final class ConnectSectionListBinding extends UnScrollRecyclerBinding  {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        includes = null;

        // Maps the recycler view's id to slot 1 of the bindings array; slot 0 holds the root
        // LinearLayout, read back in the private constructor.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.connect_section_recycler_view, 1);
    }


    public ConnectSectionListBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 2 views; includes is null because no
        // included layouts are mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private ConnectSectionListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observable slot count, matching the single localFieldId 0 handled in
        // onFieldChange.
        super(bindingComponent, root, 1
                , (in.zennobex.android.components.view.UnScrollRecyclerView) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag and then calling setRootTag(root) lets the root view be looked up later
        // as belonging to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x2 and schedules a rebind, so hasPendingBindings reports
        // true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Example: setVariable(3, null) returns true and setVariable(5, x) returns false; a
        // non-null object of another type under id 3 throws ClassCastException.
        if (3 == variableId) {
            // The view model is only type-checked; nothing in this layout is bound from it
            AccountHeaderViewModel viewModel = (AccountHeaderViewModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((in.zennobex.android.viewmodel.account.AccountHeaderViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(in.zennobex.android.viewmodel.account.AccountHeaderViewModel ViewModel, int fieldId) {
        // fieldId 0 means every property changed
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

}
