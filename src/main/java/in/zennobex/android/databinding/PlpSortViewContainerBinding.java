/*
 * Maps the sort and filter bar into PriceListBinding's fields: a root LinearLayout plus eight
 * views found by id, namely the sort and filter layouts, their text views and arrows, and the
 * filter selection indicator. No variables or observed fields exist, so the dirty bit is only set
 * by invalidateAll and cleared by executeBindings, and no view is changed.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;

public final class PlpSortViewContainerBinding extends PriceListBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 1 to 8; the root is slot 0, found by its tag.
        sViewsWithIds.put(R.id.bottom_sort_layout, 1);
        sViewsWithIds.put(R.id.sort_text, 2);
        sViewsWithIds.put(R.id.sort_type_text, 3);
        sViewsWithIds.put(R.id.sort_type_arrow, 4);
        sViewsWithIds.put(R.id.bottom_filter_layout, 5);
        sViewsWithIds.put(R.id.filter_select_indicator, 6);
        sViewsWithIds.put(R.id.bottom_filter_text, 7);
        sViewsWithIds.put(R.id.filter_type_arrow, 8);
    }

    /**
     * All bits start set, so the binding reports pending work until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public PlpSortViewContainerBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight views found by id.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private PlpSortViewContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's parameter order, not slot order; the filter layout
        // from slot 5 comes first and the root from slot 0 sixth.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[5]
                , (CustomTextView) bindings[7]
                , (LinearLayout) bindings[1]
                , (CustomTextView) bindings[6]
                , (ImageView) bindings[8]
                , (LinearLayout) bindings[0]
                , (CustomTextView) bindings[2]
                , (ImageView) bindings[4]
                , (CustomTextView) bindings[3]
                );
        // Only the root carried a binding tag; the other views were found by id.
        this.iconContainer.setTag(null);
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
            // A single bit suffices since no view depends on any data.
            mDirtyFlags = 1L;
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
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flags lets hasPendingBindings return false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
