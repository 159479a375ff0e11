/*
 * Concrete binding for the page carousel container whose only mapped view is the root
 * LinearLayout, passed up to CarouselBinding. It binds no variables or observables, so each bind
 * just clears the single dirty flag.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class LayoutPageCarouselContainerBinding extends CarouselBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // A null id map means only the root is found; no child view is looked up by id.
        sViewsWithIds = null;
    }

    public LayoutPageCarouselContainerBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 1: slot 0 holds the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutPageCarouselContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Count 0: no observable fields are registered.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        // The root's tag is cleared after mapBindings has used it.
        this.pageCarouselContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag and marks the root for a rebind.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never schedules a rebind.
        return false;
    }



    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as set, though nothing is kept.
        return true;
    }

    @Override
    public void executeBindings() {
        // The bind does nothing beyond clearing the flag.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
