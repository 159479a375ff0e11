/*
 * Binds a layout that wraps an included toolbar binding, an elevation view and a fragment
 * container. sIncludes places the toolbar binding in slot 1 under the root. The constructor
 * registers it with setContainedBinding, and the toolbar is watched as local field 0.
 * invalidateAll, hasPendingBindings and executeBindings each forward to the toolbar binding as
 * well as handling this binding's own flags, and a change of toolbar field 0 sets bit 0x1 here.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import in.zennobex.android.R;
import in.zennobex.android.components.databinding.ToolbarBinding;

public final class ActivityProfileItemBaseBindingImpl extends ActivityProfileItemBaseBinding {

    /**
     * Four slots: the root at 0, the included toolbar at 1, and two plain views at 2 and 3. The
     * include is declared on slot 0, the view that contains it.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The name, slot and layout arrays are parallel, with one entry each for the single
        // include contained in slot 0.
        sIncludes.setIncludes(0,
              new String[] {"layout_toolbar"},
              new int[] {1},
              new int[] {R.layout.layout_toolbar});
        sViewsWithIds.put(R.id.view_app_bar_elevation, 2);
        sViewsWithIds.put(R.id.item_container, 3);
    }
    /**
     * Starts with every bit set. invalidateAll in the constructor replaces this with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityProfileItemBaseBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityProfileItemBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 because the included toolbar is watched as local field 0, the case
        // onFieldChange handles. rootLayout and includedLayout are taken from slots 0 and 1.
        super(bindingComponent, root, 1
            , (FragmentContainerView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (ToolbarBinding) bindings[1]
            , (View) bindings[2]
            );
        // rootLayout and includedLayout are assigned by the superclass constructor, so they can be
        // used right after super.
        this.rootLayout.setTag(null);
        // The toolbar binding is registered as contained before invalidateAll runs, and
        // invalidateAll also reaches into includedLayout.
        setContainedBinding(this.includedLayout);

        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x2 is this binding's full-rebind bit. 0x1 is kept for toolbar field changes.
            mDirtyFlags = 0x2L;
        }
        // The included toolbar is flagged together with this binding.
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if this binding's own flags are set or the included toolbar reports
        // pending work.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field 0 of the toolbar sets bit 0x1. Other field ids are ignored.
     */
    private boolean onChangeToolbarLayout(ToolbarBinding includedLayout, int fieldId) {
        // Only field 0 counts. Returning true reports that the change dirtied this binding. Any
        // other field id returns false and sets no bit.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Returns true for any variable id and stores nothing.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        // This binding's flags are cleared before the included toolbar is handled.
        executeBindingsOn(includedLayout);
    }
}
