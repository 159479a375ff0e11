/*
 * Data binding for the banner item layout that maps its views once and binds no variables. The
 * constructor maps views, marks the binding dirty and requests a rebind. executeBindings then only
 * clears the flag, so the only state is the pending-bind bit read by hasPendingBindings.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.network.widget.NetworkImageView;

public final class BannerItemBinding extends BannerItemBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Ids 1 to 5 are the slots in the bindings array that mapBindings fills. Slot 0 is left
        // for the tagged root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner_image_layout, 1);
        sViewsWithIds.put(R.id.banner_image, 2);
        sViewsWithIds.put(R.id.banner_name, 3);
        sViewsWithIds.put(R.id.item_plp, 4);
        sViewsWithIds.put(R.id.bottomPadding, 5);
    }

    public BannerItemBinding(@NonNull final DataBindingComponent bindingComponent,@NonNull final View view) {
        // 6 is the array length: slot 0 plus the five id slots, so every index the private
        // constructor reads, 0 to 5, exists.
        this (bindingComponent,view,ViewDataBinding.mapBindings(bindingComponent,view,6,sIncludes,sViewsWithIds));
    }

    private BannerItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The base receives 0 observed local fields, matching onFieldChange, which handles none.
        super(bindingComponent, view, 0, (NetworkImageView) bindings[2], (RelativeLayout) bindings[1],
                (CustomTextView) bindings[3], (LinearLayout) bindings[5], (CustomTextView) bindings[4],
                (RelativeLayout) bindings[0]);
        // Clears the tag mapBindings read from this view, so the tag is free again.
        rootLayout.setTag(null);
        setRootTag(view);
        // Replaces the initial -1 with the single pending bit and schedules the first bind.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // mDirtyFlags is read under the same lock that invalidateAll and executeBindings use
            // to write it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // The single bit only shows a pending first bind; executeBindings has nothing to set and just clears
            // it.
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object localFieldObj, final int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable)  {
        // Reports any id as accepted without storing anything; there are no variable fields to
        // set.
        boolean variableSet = true;
        return variableSet;
    }
}
