/*
 * Binds a layout whose only mapped view is the FrameLayout root and which has no expressions, so
 * the binding only tracks whether a pass is pending. The constructor maps the root, clears its
 * tag, tags it with this binding and calls invalidateAll. invalidateAll sets one bit and requests
 * a rebind, and executeBindings just clears the flags again.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a layout whose only bound view is the FrameLayout root. It has no variables and no
 * observed fields.
 */
public final class ActivityHomeBindingImpl extends ActivityHomeBinding {

    /**
     * No includes and no id map, so mapBindings collects the root alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts at -1 so every bit reads as set until executeBindings() clears it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mboundView0;

    public ActivityHomeBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is collected, and slot 0 is the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tag on the root FrameLayout once mapping has used it.
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Every id is reported as set, though nothing is stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing under the lock makes hasPendingBindings report false afterwards.
            mDirtyFlags = 0L;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
}
