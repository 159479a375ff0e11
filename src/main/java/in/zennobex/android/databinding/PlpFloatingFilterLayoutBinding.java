/*
 * Concrete binding for the floating filter layout that maps the carousel title text, the carousel
 * RecyclerView and the root LinearLayout into FloatingFilterBinding. It binds no variables or
 * observables, so executeBindings only clears its single dirty flag.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.R;

public final class PlpFloatingFilterLayoutBinding extends FloatingFilterBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 and 2 hold the title and carousel views; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.carousel_title, 1);
        sViewsWithIds.put(R.id.carousel_view, 2);
    }

    public PlpFloatingFilterLayoutBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the bindings array size, slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PlpFloatingFilterLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order: title, carousel, then root container.
        super(bindingComponent, root, 0
            , (in.zennobex.android.components.textview.CustomTextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        // The container is the root, and its tag is cleared after mapping.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag, so hasPendingBindings is true until the next bind.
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
        // No observables, so no change schedules a rebind.
        return false;
    }



    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as set, though nothing is stored.
        return true;
    }

    @Override
    public void executeBindings() {
        // The bind only resets the flag.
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
