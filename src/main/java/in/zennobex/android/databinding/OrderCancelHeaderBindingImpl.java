/*
 * Maps a header layout into a three-slot array: the root RelativeLayout in slot 0 and two
 * CustomTextViews found by id in slots 1 and 2, which are handed to OrderCancelHeaderBinding. A
 * single dirty bit is set by invalidateAll and cleared by executeBindings.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;

/**
 * Binding with no variables or observed fields; executeBindings only clears the dirty bits.
 */
public final class OrderCancelHeaderBindingImpl extends OrderCancelHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private long mDirtyFlags;

    /**
     * Kept only so its tag can be cleared in the constructor.
     */
    @NonNull
    private final RelativeLayout mboundView0;

    private static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.orderCancelSelectAllTextView, 1);
        sparseIntArray.put(R.id.orderCancelDeselectAllTextView, 2);
    }

    public OrderCancelHeaderBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        // Three slots: the root plus the two ids in sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings clears the bits.
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // The only bit this class uses.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, since the base constructor is given a count of 0, so every
        // change report is declined.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    private OrderCancelHeaderBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Slot 2 (orderCancelDeselectAllTextView) is passed before slot 1
        // (orderCancelSelectAllTextView), following the base constructor's parameter order.
        super(bindingComponent, view, 0, (CustomTextView) objects[2], (CustomTextView) objects[1]);
        // All bits set; invalidateAll() below replaces this with 1.
        this.mDirtyFlags = -1L;
        RelativeLayout relativeLayout = (RelativeLayout) objects[0];
        this.mboundView0 = relativeLayout;
        relativeLayout.setTag(null);
        setRootTag(view);
        // Last, so the first rebind is requested after the fields are set.
        invalidateAll();
    }
}
