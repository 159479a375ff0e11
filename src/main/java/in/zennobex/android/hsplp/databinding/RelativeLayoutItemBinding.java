/*
 * Concrete data binding for the message bar layout with no variables or observable fields. It maps
 * the root RelativeLayout, and its only state is a dirty flag that invalidateAll sets and
 * executeBindings clears.
 */
package in.zennobex.android.hsplp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class RelativeLayoutItemBinding extends MessageBarLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The flag starts with every bit set, so the binding counts as pending until the first
     * executeBindings clears it to zero.
     */
    private long mDirtyFlags = -1l;

    public RelativeLayoutItemBinding(DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings is asked for one view slot, and slot 0 holds the root RelativeLayout that is
        // passed on to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private RelativeLayoutItemBinding(DataBindingComponent bindingComponent, @NonNull View view, Object[] objects) {
        super(bindingComponent, view, 0,
                (android.widget.RelativeLayout) objects[0]
        );
        // This clears the layout's tag and then tags the root with this binding. invalidateAll
        // then schedules the first bind.
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

            return variableSet;
    }

    @Override
    public final void executeBindings() {
        // No variables exist to apply, so executing the bindings only marks the binding as clean.
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }
}
