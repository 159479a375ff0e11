/*
 * Binds a quantity selection row. mapBindings fills 6 slots: the root ConstraintLayout goes in
 * slot 0, and the size text, selection layout, quantity-left text, selection icon and divider go
 * in slots 1 to 5. The constructor hands them to ExchangeSizeItemBinding. No variables or
 * observables exist, so rebinding only clears the dirty flags.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;

public final class QuantitySelectionBinding extends ExchangeSizeItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each ID's value is its slot index, and the casts in the constructor must match the view
     * types at those slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.size, 1);
        sViewsWithIds.put(R.id.selection_layout, 2);
        sViewsWithIds.put(R.id.quantity_left, 3);
        sViewsWithIds.put(R.id.selection_icon, 4);
        sViewsWithIds.put(R.id.quantity_item_divider, 5);
    }

    public QuantitySelectionBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root (sizeItemContainer) plus the five IDs mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    
    private QuantitySelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, so the slots are passed as 0, 5, 3,
        // 4, 2, 1.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0], (View) bindings[5], (CustomTextView) bindings[3]
                , (ImageView) bindings[4], (LinearLayout) bindings[2], (CustomTextView) bindings[1]);
        // sizeItemContainer is the root from slot 0; its tag is cleared before setRootTag attaches
        // this binding to the view.
        this.sizeItemContainer.setTag(null);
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
            // A single dirty bit; hasPendingBindings reports true until executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this returns false for any field.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
