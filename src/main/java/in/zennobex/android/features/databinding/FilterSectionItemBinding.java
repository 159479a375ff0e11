/*
 * Binds a filter section row whose slot-0 view is a FrameLayout, alongside a LinearLayout, a
 * title, an image, a selection indicator, a selected dot and a new-filter tag. The constructor
 * pulls the seven views from the inflated tree, keeps the frame in a private field and hands the
 * rest to FilterSectionBindingBase. No variables or observed fields exist, so later calls only
 * move the dirty long between nonzero and zero.
 */
package in.zennobex.android.features.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.components.view.HSImageView;
import in.zennobex.android.features.ViewIds;

public final class FilterSectionItemBinding extends FilterSectionBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The new-filter tag is keyed by its R.id constant directly, while the other ids go through
     * ViewIds. Each id resolves to a slot from 1 to 6.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.filter_section_container, 1);
        sViewsWithIds.put(ViewIds.selection_indicator, 2);
        sViewsWithIds.put(ViewIds.selected_dot, 3);
        sViewsWithIds.put(ViewIds.filter_section_title, 4);
        sViewsWithIds.put(ViewIds.filterVisualClueImg, 5);
        sViewsWithIds.put(in.zennobex.android.features.R.id.new_filter_tag, 6);
    }

    /**
     * Slot-0 frame, which the parent has no field for. The constructor uses it only to clear its
     * tag.
     */
    @NonNull
    private final FrameLayout mboundView0;

    /**
     * Nonzero until executeBindings() runs.invalidateAll() sets it to 1, and hasPendingBindings() returns true while any bit is set.
     */
    private long mDirtyFlags = -1L;

    public FilterSectionItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FilterSectionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (selection_indicator) goes to the indicator parameter and slot 3 (selected_dot)
        // to selectedDot. The casts to View accept any view type, so a wrong slot here fails
        // silently.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1],
                (CustomTextView) bindings[4], (HSImageView) bindings[5],
                (View) bindings[6], (View) bindings[3], (View) bindings[2]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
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

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Uses the same lock as hasPendingBindings() and invalidateAll(), so a reader never sees a half-written long.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
