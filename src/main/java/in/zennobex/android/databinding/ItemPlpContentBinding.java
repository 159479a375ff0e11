/*
 * Binds a layout whose only bound view is the root HSImageView. With no ID map, mapBindings fills
 * a single slot with the root, which becomes the superclass's productImage. There are no
 * variables, so rebinds only clear the dirty flags.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.view.HSImageView;

public final class ItemPlpContentBinding extends PlpContentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no child view needs a slot; only the root in slot 0 is bound.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    public ItemPlpContentBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    
    private ItemPlpContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (HSImageView) bindings[0]);
        // Resets the root's tag after mapBindings has read it; setRootTag then links this binding
        // to the view.
        this.productImage.setTag(null);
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
        synchronized (this) {
            // A single dirty bit; hasPendingBindings reports true until executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Any variable ID is reported as set, and the value is dropped.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
