/*
 * Concrete data binding for a layout that is a single RelativeLayout root, passed up to
 * ExchangeMessageBarBinding as messageBarContainer. No variables or observed fields are bound. The
 * dirty flag only marks whether a rebind is pending, and executeBindings just clears it.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

public final class RelativeContainerBinding extends ExchangeMessageBarBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because only the root is mapped, so mapBindings is asked for a single slot, slot 0.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public RelativeContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private RelativeContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
        );
        // Clears the tag on messageBarContainer before setRootTag records this binding on the root
        // view.
        this.messageBarContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x1, so hasPendingBindings stays true until executeBindings clears the flags.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public final boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id without storing the value.
        return true;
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
