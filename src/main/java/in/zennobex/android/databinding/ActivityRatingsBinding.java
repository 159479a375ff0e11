/*
 * Binds the ratings activity layout, whose only mapped child is the home page loader, onto the
 * fields of DotLoaderLayoutBinding. The public constructor has mapBindings fill a two-slot array,
 * and the private constructor casts the slots and passes them up. With no variables or observed
 * fields, executeBindings() only clears the dirty flag that invalidateAll() sets.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import in.zennobex.android.R;
import in.zennobex.android.components.progress.DotLoader;

public final class ActivityRatingsBinding extends DotLoaderLayoutBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps the loader's id to slot 1 of the bindings array; slot 0 is left for the root, which
        // the constructor reads as a ConstraintLayout.
        sViewsWithIds.put(R.id.homePageLoader, 1);
    }
    /**
     * -1 marks the binding dirty from construction; invalidateAll() sets it to 1, executeBindings() clears it to 0, and hasPendingBindings()
     * is true while it is nonzero.
     */
    private long mDirtyFlags = -1L;

    public ActivityRatingsBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the array size: the root slot plus the one mapped view.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityRatingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (DotLoader) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        // Clears the tag of the base's container view before setRootTag(root) tags the root with
        // this binding.
        this.container.setTag(null);
        
        setRootTag(root);
        invalidateAll();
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

    /**
     * Ignores the id and value and returns true.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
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
