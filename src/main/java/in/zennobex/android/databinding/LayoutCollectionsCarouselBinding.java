package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.network.widget.NetworkImageView;

/**
 * Binding with no observed fields and no stored variables. onFieldChange reports no change and executeBindings() only clears
 * the dirty bits, so no view is updated from data.
 */
public final class LayoutCollectionsCarouselBinding extends CollectionsCarouselBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 stay below the count of 5 passed in the public constructor; slot 0 is the
        // root.
        sViewsWithIds.put(R.id.carousel_bg_image, 1);
        sViewsWithIds.put(R.id.carousel_title, 2);
        sViewsWithIds.put(R.id.carousel_see_all, 3);
        sViewsWithIds.put(R.id.collection_carousel_list, 4);
    }

    public LayoutCollectionsCarouselBinding(androidx.databinding.DataBindingComponent component, @NonNull View view) {
        this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 5, sIncludes, sViewsWithIds));
    }

    private LayoutCollectionsCarouselBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0
                , (NetworkImageView) bindings[1]
                , (CustomTextView) bindings[3]
                , (CustomTextView) bindings[2]
                , (RecyclerView) bindings[4]
                , (ConstraintLayout) bindings[0]);
        // invalidateAll() below replaces the -1 with 0x1, the only dirty bit this class uses.
        this.dirtyFlags = -1L;
        this.root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Returns true if there are pending changes or binding updates that have not been executed yet.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks every binding as dirty and schedules a rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * Reports every variable id as set, without storing any value.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
