/*
 * Binding for a static empty-state layout that has no variables and no observed objects. The
 * constructor maps the single root LinearLayout, clears its tag and invalidates. The dirty flag
 * therefore only tracks whether a pass is still pending, because executeBindings just clears it
 * and writes no view.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class EmptyStateBinding extends EmptyFavouriteBrandsHeaderBinding  {

    private static final  ViewDataBinding.IncludedLayouts includedLayouts;
    private static final  SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        // Without an id map, mapBindings fills its single slot, index 0, with the root container.
        viewsWithIds = null;
    }

    private long mDirtyFlags = -1L;
    public EmptyStateBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds));
    }
    private EmptyStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the observed-object count, so onFieldChange is never given a slot.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            );
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag used. hasPendingBindings is true from construction until
                // executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No objects are registered, so any callback is ignored and requests no rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
            // Returns true for any variable id and ignores the value, so callers cannot detect an
            // unknown id.
            return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
