/*
 * Connects the order-return layout's root RelativeLayout and five id-mapped views to superclass
 * fields, and accepts a ReturnableItemViewModel as variable 117. The constructor casts the six
 * mapBindings slots into the superclass, clears a view tag, attaches the binding and calls
 * invalidateAll(), which sets bit 0x2 and schedules a pass. A whole-object change reported for
 * local field 0 sets bit 0x1 through onFieldChange(). executeBindings() clears every bit and
 * writes no views, so the flags only drive hasPendingBindings().
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.R;
import in.zennobex.android.components.button.CustomButton;
import in.zennobex.android.viewmodel.ReturnableItemViewModel;

public final class ActivityOrderReturnBindingImpl extends ActivityOrderReturnBinding {

    /**
     * No included layouts, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. Slot 0 is the root, so five ids need the six
     * slots passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.items_select, 1);
        sViewsWithIds.put(R.id.return_list_item_layout, 2);
        sViewsWithIds.put(R.id.orderReturnListView, 3);
        sViewsWithIds.put(R.id.orderReturnButtonLayout, 4);
        sViewsWithIds.put(R.id.order_return_proceed_to_pickup, 5);
    }
    /**
     * Guarded by this. -1 makes a new binding pending; the constructor's invalidateAll() then
     * replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityOrderReturnBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityOrderReturnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass constructor's parameter order, while the indices
        // follow the slot numbers above. For example, the ListView is slot 3 but the fourth view
        // argument.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[0]
            , (RelativeLayout) bindings[1]
            , (LinearLayout) bindings[4]
            , (ListView) bindings[3]
            , (CustomButton) bindings[5]
            , (RelativeLayout) bindings[2]
            );
        // Clears topLayout's tag before setRootTag stores the binding on the root.
        this.topLayout.setTag(null);

        setRootTag(root);
        // Runs after the fields and root tag are set, because it schedules the first pass.
        invalidateAll();
    }

    /**
     * Only field 0 marks bit 0x1. Every other field id is reported as unchanged.
     */
    private boolean onChangeViewModel(ReturnableItemViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 117 is accepted. Any other id returns false.
        if (117 == variableId) {
            // the view model is accepted but not kept by this binding
            ReturnableItemViewModel viewModel = (ReturnableItemViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Local field 0 is handed to onChangeViewModel with the object cast to
     * ReturnableItemViewModel, and any other type there throws ClassCastException. Other ids
     * return false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ReturnableItemViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // No view reads the view model, so executeBindings() only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
    /**
     * Assigns instead of OR-ing, so a pending 0x1 is replaced; either way the flags stay non-zero
     * until the next pass.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x2 sits above the view-model bit 0x1, so a full refresh is never confused with a
            // view-model change.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Any set bit, 0x1 or 0x2, counts as pending.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
