/*
 * Binds a header whose whole layout is one NetworkImageView at slot 0. The binding has no observed
 * fields and no variables. Its dirty flag only tracks whether the one-time binding pass after
 * construction or invalidateAll() has run.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.network.widget.NetworkImageView;

public final class HeadingComponentBinding extends HeaderComponentBinding {
    /**
     * Both tables are null because the only view is the root, which mapBindings() places in slot
     * 0.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;

    public HeadingComponentBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private HeadingComponentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observed fields, so onFieldChange() has nothing to handle and always returns false.
        super(bindingComponent, root, 0, (NetworkImageView) bindings[0]);
        // Every bit is set until invalidateAll() replaces the flags with the single bit 1.
        this.mDirtyFlags = -1;
        // Clears the root's binding tag once it has been mapped.
        this.headingImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding is pending only from invalidateAll() until the next executeBindings(),
            // as nothing else sets the flag.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only dirty bit. executeBindings() just clears it, since no view depends on data.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports any variable id as accepted without storing it, since the layout has no
        // variables.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
