/*
 * Data binding for the filters screen layout that only supplies typed view references. mapBindings
 * collects the root and seven id-tagged views into an 8-slot array, and the private constructor
 * casts each slot into the FiltersActivityBinding fields. It declares no variables and observes
 * nothing, so the remaining methods only report or reset mDirtyFlags, which is guarded by the
 * instance lock.
 */
package in.zennobex.android.features.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.button.CustomButton;
import in.zennobex.android.features.ViewIds;

public final class FiltersActivityBindingImpl extends FiltersActivityBinding {

    /**
     * There are no included layouts, so mapBindings maps only the id table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Seven ids take slots 1 to 7 and the root takes slot 0, so mapBindings is asked for 8 slots.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.filter_container, 1);
        sViewsWithIds.put(ViewIds.filter_toolbar, 2);
        sViewsWithIds.put(ViewIds.shadow_view, 3);
        sViewsWithIds.put(ViewIds.filter_sections, 4);
        sViewsWithIds.put(ViewIds.filters_content, 5);
        sViewsWithIds.put(ViewIds.filter_apply, 6);
        sViewsWithIds.put(ViewIds.progress_container, 7);
    }

    /**
     * Starts at -1 so the binding reads as pending before the constructor's invalidateAll sets it
     * to 1, and executeBindings returns it to 0.
     */
    private long mDirtyFlags = -1L;

    public FiltersActivityBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FiltersActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts read the array by slot, so reordering the ids above means reordering these
        // casts too. bindings[0] is the root and becomes filterContainer.
        super(bindingComponent, root, 0, (CustomButton) bindings[6],
                (RelativeLayout) bindings[1], (FrameLayout) bindings[4], (Toolbar) bindings[2],
                (FrameLayout) bindings[5], (RelativeLayout) bindings[7], (View) bindings[3],
                (FrameLayout) bindings[0]);
        // Clears the root's tag, then setRootTag ties the root view to this binding.
        this.filterContainer.setTag(null);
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Accepts any id and returns true without storing the value. This class keeps no variables.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 local fields, so there is no field id to track and every
        // change is ignored.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass: after it, hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
