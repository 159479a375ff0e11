/*
 * Builds an OrderSummaryBindingBase from an inflated ConstraintLayout that holds an image view and
 * four text views, and binds no variables. The public constructor collects six slots through
 * mapBindings, the private one passes all of them to the superclass, and invalidateAll() flags a
 * rebind. Each executeBindings() pass resets the dirty flag and touches no view.
 */
package in.zennobex.android.hscheckout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.hscheckout.R;

public final class OrderSummaryBindingImpl extends OrderSummaryBindingBase  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new SparseIntArray();
        // The ids take slots 1 to 5, and slot 0 is the root ConstraintLayout.
        sViewsWithIds.put(R.id.delivery_status_icon, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.total, 3);
        sViewsWithIds.put(R.id.total_price, 4);
        sViewsWithIds.put(R.id.message, 5);
    }

    /**
     * Starts with all bits set, so the first hasPendingBindings() reports pending work.
     */
    private long mDirtyFlags = -1L;

    public OrderSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OrderSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is icon, message, root, title, total, total price, so slot 5 is
        // passed second and slot 0 third.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (CustomTextView) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (CustomTextView) bindings[2]
            , (CustomTextView) bindings[3]
            , (CustomTextView) bindings[4]
            );
        // this.root is the inherited field, not the constructor's View parameter of the same name.
        // Its tag is cleared here, and then setRootTag uses the parameter.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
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
                // Narrows the initial -1 to a single bit; any nonzero value still counts as
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // No variable id is handled here, so the call returns true for every id and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
