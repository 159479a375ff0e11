/*
 * Data binding for a payment summary row that maps three views: the RelativeLayout root at index
 * 0, and the payment type and price text views found by id at indices 1 and 2. It declares no
 * variables and observes no fields, so a binding pass only clears the dirty flag.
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

public final class PaymentSummaryItemLayoutBinding extends PaymentSummaryItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // These id-only views have no binding expression. mapBindings puts them at these indices,
        // and the private constructor reads them as bindings[1] and bindings[2].
        sparseIntArray.put(R.id.payment_type, 1);
        sparseIntArray.put(R.id.payment_price, 2);
    }

    public PaymentSummaryItemLayoutBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no property change asks for a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as handled and the value is discarded.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    private PaymentSummaryItemLayoutBinding(DataBindingComponent bindingComponent, @NonNull View view, Object[] bindings) {
        // Arguments follow the superclass constructor's order: price text (index 2), root
        // container (index 0), then type text (index 1).
        super(bindingComponent, view, 0, (CustomTextView) bindings[2], (RelativeLayout) bindings[0], (CustomTextView) bindings[1]);
        // -1 is replaced by 1 in invalidateAll, which also schedules the first binding pass.
        this.mDirtyFlags = -1;
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
