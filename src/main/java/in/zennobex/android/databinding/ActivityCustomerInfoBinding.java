/*
 * Holds a layout with no bound variables or expressions, so the binding only locates the root
 * ConstraintLayout and an MSREventBridgeAwareReactRootView. Registration, field changes and
 * rebinding do nothing beyond setting or clearing a single dirty bit.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.R;

import net.mischneider.MSREventBridgeAwareReactRootView;

public final class ActivityCustomerInfoBinding extends CustomerInfoBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // customerInfoLayout is found by id into slot 1; slot 0 is the root, so mapBindings scans
        // for 2 views.
        sparseIntArray.put(R.id.customerInfoLayout, 1);
    }

    public ActivityCustomerInfoBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, includes, viewsWithIds));
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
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
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as handled, though nothing is stored.
        return true;
    }

    @Override
    public final void executeBindings() {
        // With nothing to bind, a pass only clears the bit that invalidateAll set.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    private ActivityCustomerInfoBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Local field count 0: no observable is registered here, and onFieldChange returns false.
        super(bindingComponent, view, 0, (MSREventBridgeAwareReactRootView) bindings[1], (ConstraintLayout) bindings[0]);
        this.mDirtyFlags = -1;
        this.containerLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
