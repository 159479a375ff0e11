/*
 * Binds a refund detail layout: a header with an icon and a dropdown, a breakup list, dividers and
 * refund text rows. It has no variables and no observed fields. mapBindings finds the views once,
 * and the constructor casts each slot to its view type for the ReturnRefundCreditInfoBinding base.
 * The only state is a dirty flag that invalidateAll sets and executeBindings clears, so binding
 * passes touch no views.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;

public final class RefundDetailBinding extends ReturnRefundCreditInfoBinding {
    /**
     * The layout has no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero means a pass is pending; it is accessed only under the lock on this object.
     */
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Indices 1 to 10 are tagged views and 0 is the root, matching the count of 11 given to mapBindings.
        sparseIntArray.put(R.id.return_refund_detail_dropdown_layout, 1);
        sViewsWithIds.put(R.id.refund_icon, 2);
        sViewsWithIds.put(R.id.return_credit_refund_detail_header, 3);
        sViewsWithIds.put(R.id.return_credit_refund_detail_dropdown, 4);
        sViewsWithIds.put(R.id.breakup, 5);
        sViewsWithIds.put(R.id.breakup_divider, 6);
        sViewsWithIds.put(R.id.refund_divider, 7);
        sViewsWithIds.put(R.id.return_credit_refund_layout, 8);
        sViewsWithIds.put(R.id.return_credit_refund, 9);
        sViewsWithIds.put(R.id.return_credit_refund_detail, 10);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, because nothing is bound to data.
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Only zero versus nonzero is tested, so 1 marks the binding as pending.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always reports no change and no rebind follows.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // Every variable id is accepted and the value is ignored.
        return true;
    }

    public RefundDetailBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // Returns eleven slots. Each id above fills its listed slot, and the root fills slot 0.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    private RefundDetailBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each slot is cast to the type its view has in the layout; a mismatch throws
        // ClassCastException here. For example, breakup is registered at 5, so bindings[5] is cast
        // to RecyclerView and passed first.
        super(bindingComponent, view, 0, (RecyclerView) bindings[5], (View) bindings[6], (LinearLayout) bindings[0], (View) bindings[7], (ImageView) bindings[2], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[10], (ImageView) bindings[4], (AppCompatTextView) bindings[3], (LinearLayout) bindings[8], (RelativeLayout) bindings[1]);
        // All bits stay set only until invalidateAll below replaces them with 1.
        this.mDirtyFlags = -1;
        // Clears the mapping tag on the root LinearLayout taken from slot 0.
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so it can be found from that view later.
        setRootTag(view);
        invalidateAll();
    }
}
