/*
 * Data binding for the sort sheet layout: a LinearLayout root holding a header row, header and
 * close texts, and a list of sort options. mapBindings fills a five-slot array using the
 * id-to-slot table. The constructor hands slots 1 to 4 to SortSheetBaseBinding and keeps slot 0 as
 * the root. The dirty flags only track whether executeBindings has run since the last
 * invalidateAll.
 */
package in.zennobex.android.components.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.components.ViewIds;
import in.zennobex.android.components.textview.CustomTextView;

public final class PlpSortFragmentBinding extends SortSheetBaseBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        PlpSortFragmentBinding.sViewsWithIds.put(ViewIds.headerLayout, 1);
        PlpSortFragmentBinding.sViewsWithIds.put(ViewIds.header_text, 2);
        PlpSortFragmentBinding.sViewsWithIds.put(ViewIds.close_text, 3);
        // Slot 0 is reserved for the root, so these four ids give the array size of 5 used below.
        PlpSortFragmentBinding.sViewsWithIds.put(ViewIds.sort_by_recycler_view, 4);
    }

    public PlpSortFragmentBinding(final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View view) {
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 5, PlpSortFragmentBinding.sIncludes, PlpSortFragmentBinding.sViewsWithIds));
    }

    private PlpSortFragmentBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // Slot 1 is the header RelativeLayout and goes to the parent's relativeLayout parameter.
        // Slots 3, 2 and 4 match closeText, headerText and sortByRecyclerView.
        super(bindingComponent, view, 0, (CustomTextView) bindings[3], (RelativeLayout) bindings[1], (CustomTextView) bindings[2], (RecyclerView) bindings[4]);
        // Starting at -1 marks every bit dirty. invalidateAll then narrows it to 1, and in either
        // case hasPendingBindings stays true until executeBindings runs.
        this.mDirtyFlags = -1L;
        (this.rootLayout = (LinearLayout) bindings[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    // Pending while any dirty flag is set
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    // Marks the layout dirty and schedules a rebind
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        return true;
    }

    // No bound variables; only clears the dirty flags
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
