package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.f;
import androidx.databinding.p;

import in.zennobex.android.components.view.HSImageView;

/**
 * Binding whose whole layout is one HSImageView; it has no variables and no child views with IDs.
 */
public final class ItemPlpContentBinding extends PlpContentBinding {
    private static final p.i sIncludes = null;
    /**
     * The map is null because the root image at slot 0 is the only view.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    public ItemPlpContentBinding(f bindingComponent, @NonNull View root) {
        // A single slot, which holds the root image.
        this(bindingComponent, root, p.P(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    
    private ItemPlpContentBinding(f bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (HSImageView) bindings[0]);
        this.productImage.setTag(null);
        c0(root);
        N();
    }
    
    @Override
    public final boolean L() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void N() {
        synchronized (this) {
            // A single dirty bit; L reports true until j clears it.
            mDirtyFlags = 0x1L;
        }
        Y();
    }

    @Override
    public final boolean W(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean d0(int variableId, Object variable)  {
        // No variables exist, so every ID is accepted and reported as set.
        return true;
    }

    @Override
    public final void j() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
