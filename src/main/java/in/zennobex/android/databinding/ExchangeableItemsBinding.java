/*
 * Binds a layout of a ConstraintLayout root, an included bottom-button layout and a RecyclerView,
 * with no variables or expressions of its own. Its job is to keep the included binding in step.
 * invalidateAll, hasPendingBindings and executeBindings each act on this binding and then on the
 * include. A change the include reports sets local flag 0x1, and the next executeBindings clears
 * every flag and runs the include's pending bindings.
 */
package in.zennobex.android.databinding;

import android.view.View;

public final class ExchangeableItemsBinding extends in.zennobex.android.databinding.ExchangeItemQuantityBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are three binding slots. Slot 0 is the root, which holds the include, slot 1 is
        // the include, and slot 2 is the RecyclerView, which is found by its id rather than by a
        // tag.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"exchange_size_bottom_button"},
            new int[] {1},
            new int[] {in.zennobex.android.R.layout.exchange_size_bottom_button});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(in.zennobex.android.R.id.exchangeable_items_quantity_recyclerview, 2);
    }

    public ExchangeableItemsBinding(androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ExchangeableItemsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observed slot. onFieldChange treats local field 0 as the included
        // button binding.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (in.zennobex.android.databinding.CustomTextLayoutBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // The root's tag was only needed for mapBindings to find the view, so it is cleared once
        // the view is held.
        this.rootLayout.setTag(null);
        // The include is registered as a child binding, so its rebinds run through this binding
        // rather than on their own.
        setContainedBinding(clReasonSubmit);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) maps to no input. Setting it only makes hasPendingBindings() report pending work.
                // The include is reset as well, so both report together.
                mDirtyFlags = 0x2L;
        }
        clReasonSubmit.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in the include still counts, so a caller waiting on this binding also
        // waits for the include.
        if (clReasonSubmit.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // This layout has no variables, so every id is accepted and ignored, and callers never get
        // false.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutExchangeSizeBottomButton((in.zennobex.android.databinding.CustomTextLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutExchangeSizeBottomButton(in.zennobex.android.databinding.CustomTextLayoutBinding LayoutExchangeSizeBottomButton, int fieldId) {
        // Only field id 0, a change to the whole include, marks this binding dirty. Any other id
        // returns false and leaves the flags alone.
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
            // No flag is read here. Each pass clears them all and hands off to the include, so the
            // 0x1 mark from onFieldChange only affects hasPendingBindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(clReasonSubmit);
    }
    // dirty count
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutExchangeSizeBottomButton
        flag 1 (0x2L): null
    flag mapping end*/
}
