/*
 * Binds one selected-filter row with a name label and a close icon, taking the views from an
 * inflated root and handing them to FilterItemBindingBase. It carries no variables, so its only
 * pending state is one dirty long guarded by the instance lock. The constructor marks that long
 * dirty through invalidateAll(), and executeBindings() clears it without touching any view.
 */
package in.zennobex.android.features.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.features.ViewIds;

public final class FilterCategorySelectedItemBinding extends FilterItemBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 goes to the container, so the
     * array passed to mapBindings() needs three slots.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.filter_item_name, 1);
        sViewsWithIds.put(ViewIds.close_selection, 2);
    }

    /**
     * Every bit is set, so hasPendingBindings() reports pending work until executeBindings() clears the flags.
     */
    private long mDirtyFlags = -1L;

    public FilterCategorySelectedItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FilterCategorySelectedItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from the parent's parameter order: slot 2 is the close icon, slot 0
        // the container and slot 1 the name.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (RelativeLayout) bindings[0],
                (CustomTextView) bindings[1]);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports true for any variable id and stores nothing.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
