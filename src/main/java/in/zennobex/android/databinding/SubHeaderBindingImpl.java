/*
 * Ties the sub-header layout to the data binding runtime. The public constructor asks mapBindings
 * for a three-slot array, and the private constructor hands the label and text views to the
 * superclass while keeping the root LinearLayout here. invalidateAll, hasPendingBindings and
 * executeBindings share one dirty flag under a lock on the instance. Setting the flag requests a
 * rebind, and clearing it completes a pass.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.R;

/**
 * Binding for a sub-header made of a label and a text. It has no variables, so binding only clears
 * the flags.
 */
public final class SubHeaderBindingImpl extends SubHeaderBinding  {
    /**
     * Assigned null in the static block, so no included layouts are passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    /**
     * All bits are set, so the binding is pending until the first executeBindings.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        includes = null;

        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.sub_header_label, 1);
        viewsWithIds.put(R.id.sub_header_text, 2);
    }


    public SubHeaderBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 3: the root layout at 0, the label at 1 and the text at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private SubHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observed fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (in.zennobex.android.components.textview.CustomTextView) bindings[1]
                , (in.zennobex.android.components.textview.CustomTextView) bindings[2]
        );
        // The root is kept privately. The superclass receives only the two text views.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is reset to null first. setRootTag then tags the root with this binding,
        // so the binding can be found from the view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 0x1 so the first binding pass runs, and requests that pass.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id is accepted, and nothing is stored.
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Cleared under the same lock that invalidateAll uses, so a pass and an invalidation
            // never write the flag at the same time.
            this.dirtyFlags = 0;
        }
    }
}
