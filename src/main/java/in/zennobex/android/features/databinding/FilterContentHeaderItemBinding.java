/*
 * Binds a filter list header made of a container and a title label, passing both to
 * FilterItemHeaderBindingBase. The binding has no variables or observed fields. Its only state is
 * the dirty long, set by invalidateAll() and cleared by executeBindings() under the instance lock,
 * so hasPendingBindings() simply tests it against zero.
 */
package in.zennobex.android.features.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.features.ViewIds;

public final class FilterContentHeaderItemBinding extends FilterItemHeaderBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Only the title has an id mapping, to slot 1. Slot 0 is the container, which gives the
     * two-slot array passed to mapBindings().
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.filter_item_header_name, 1);
    }

    private long mDirtyFlags = -1L;

    public FilterContentHeaderItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FilterContentHeaderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0],
                (CustomTextView) bindings[1]);
        this.container.setTag(null);
        setRootTag(root);
        // invalidateAll() runs last, after super() has set the fields. It leaves the flags at 1, so hasPendingBindings() stays
        // true until executeBindings().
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

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable fields are registered, so every field
        // change returns false.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only resets the flags; no view is updated here.
            mDirtyFlags = 0;
        }
    }
}
