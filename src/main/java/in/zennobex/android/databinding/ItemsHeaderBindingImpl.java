/*
 * Binding for an items header. The root LinearLayout sits in slot 0, and the header text, found by
 * id, sits in slot 1 and is passed to the superclass. The dirty flag only tracks a pending rebind:
 * invalidateAll sets it and asks for a rebind, and executeBindings clears it.
 */
package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.zennobex.android.R;

/**
 * Header with one text view and no variables, so executeBindings() has nothing to apply.
 */
public final class ItemsHeaderBindingImpl extends ItemsHeaderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The 1 is the slot that the constructor casts to CustomTextView.
        sViewsWithIds.put(R.id.exchangeable_items_header_textView, 1);
    }
    /**
     * Starts as all ones.invalidateAll() resets it to 0x1, and executeBindings() clears it without binding anything.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every local field id falls through to false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any variable id returns true although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    public ItemsHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views: the root LinearLayout at 0 and the header text view at 1, as mapped above.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemsHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (in.zennobex.android.components.textview.CustomTextView) bindings[1]
            );
        // Slot 0 is the root, held here rather than in the superclass.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag links the root view back to this binding.
        this.setRootTag(root);
        // Invalidate to trigger binds
        invalidateAll();
    }
}
