/*
 * Data binding for the returnable-item selection screen that exposes a list, a button row and a
 * quantity button. Events from observed slot 0 are read as ReturnItemViewModel changes, and a
 * whole-object change sets bit 0x1, while invalidateAll sets bit 0x2. executeBindings clears all
 * bits without touching any view, so these bits only drive hasPendingBindings.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.components.button.CustomButton;
import in.zennobex.android.viewmodel.ReturnItemViewModel;

/**
 * Binding for the returnable-item list screen. It declares one observed slot for a
 * ReturnItemViewModel, but executeBindings sets no view from it.
 */
public final class SelectReturnableItemBinding extends ReturnableItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1 is overwritten with 2 by invalidateAll during construction.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 3. Slot 0 holds the root RelativeLayout.
        sViewsWithIds.put(R.id.select_returnable_item_recyclerview, 1);
        sViewsWithIds.put(R.id.order_return_button_layout, 2);
        sViewsWithIds.put(R.id.order_return_quantity_option, 3);
    }

    public SelectReturnableItemBinding(@NonNull final DataBindingComponent bindingComponent,@NonNull final View view) {
        // 4 slots, indices 0 to 3.
        this (bindingComponent,view,ViewDataBinding.mapBindings(bindingComponent,view,4,sIncludes,sViewsWithIds));
    }

    private SelectReturnableItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Declares 1 observed local field, the slot onFieldChange checks as case 0.
        super(bindingComponent, view, 1, (LinearLayout) bindings[2], (CustomButton) bindings[3],
                (RelativeLayout) bindings[0], (RecyclerView) bindings[1]);
        contentLayout.setTag(null);
        setRootTag(view);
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
        synchronized(this) {
            // Bit 0x2 is the full-invalidate bit. It is kept apart from 0x1, the model-changed bit
            // set in OninternalPlpProductViewModelonChange.
            mDirtyFlags = 2;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object localFieldObj, final int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only slot 0 is handled. The object is cast to ReturnItemViewModel, so a
                // different type there would throw ClassCastException.
                return OninternalPlpProductViewModelonChange((ReturnItemViewModel) localFieldObj,fieldId);
        }
        return false;
    }

    private boolean OninternalPlpProductViewModelonChange(final ReturnItemViewModel viewModel, final int fieldId) {
        // Only id 0, meaning all properties changed, marks the binding dirty. Any specific
        // property id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clears both bits at once. No view depends on them.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable)  {
        boolean variableSet = true;
        if (117 == variableId) {
            // the variable is only type-checked, this layout binds nothing from it
            ReturnItemViewModel viewModel = (ReturnItemViewModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
