/*
 * Holds the order confirmation layout's root ConstraintLayout and its
 * MSREventBridgeAwareReactRootView, with no variables or observed fields. Construction runs
 * mapBindings over two slots and passes both views to the superclass. It then clears a view tag,
 * attaches the binding to the root and invalidates. After that, invalidateAll(), executeBindings()
 * and hasPendingBindings() only set, clear and test one long under the instance lock.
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

/**
 * Binding with no variables and no included layouts, so its whole dirty state fits in bit 0.
 */
public final class ActivityOrderConfirmationBindingImpl extends ActivityOrderConfirmationBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled by the static block further down. Class initialization completes that block before
     * any constructor can run mapBindings with it.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set, so a new binding counts as pending until executeBindings() clears it.
     */
    private long mDirtyFlags = -1L;

    public ActivityOrderConfirmationBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the slot count: slot 0 is the root and slot 1 is the view mapped from
        // orderConfirmationLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports pending whenever any bit is set; the check runs under the same lock that invalidateAll() and
        // executeBindings() use.
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so only bit 0 is left set.
            mDirtyFlags = 1L;
        }

        requestRebind();
    }

    /**
     * The constructor reserves no local fields, so no observer is registered that could report
     * here; false means nothing changed.
     */
    @Override
    public final boolean onFieldChange(final int fieldId, final Object o, final int index) {
        return false;
    }

    /**
     * No variable ids exist; every call reports success and ignores the value.
     */
    @Override
    public final boolean setVariable(final int fieldId, final Object o) {
        return true;
    }

    /**
     * Clears the flag without touching any view, because no view is bound to data.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }


    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.orderConfirmationLayout, 1);
    }

    private ActivityOrderConfirmationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts rely on the slot numbers above and throw ClassCastException if the layout's
        // view types change.
        super(bindingComponent, root, 0,
                (MSREventBridgeAwareReactRootView) bindings[1], (ConstraintLayout) bindings[0]);
        this.containerLayout.setTag(null);
        setRootTag(root);
        // Called last, after every field is assigned, so the first pass sees a complete binding.
        invalidateAll();
    }
}
