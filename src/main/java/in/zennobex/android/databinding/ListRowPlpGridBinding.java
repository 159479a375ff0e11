/*
 * Holds a row layout with no variables of its own: slot 1 contains seven included child layouts,
 * and four further views are mapped by id. onFieldChange accepts local field ids 0 to 6 and sets
 * one bit each, from 0x1 to 0x40, while invalidateAll sets 0x80 and invalidates every child as
 * well. executeBindings only clears the mask and runs each child's pending bindings, so any change
 * here leads to all seven children being checked in a fixed order.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import in.zennobex.android.R;
import in.zennobex.android.components.carousel.PageCarouselView;
import in.zennobex.android.notificationnudge.ui.NotificationNudgeBar;

public final class ListRowPlpGridBinding extends PlpRowBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);

        // The three arrays are matched by position: layout name, slot, layout resource. All seven
        // includes sit inside slot 1. Adding one means extending all three arrays and the slot
        // count passed to mapBindings.
        sIncludes.setIncludes(1, new String[]{"plp_grid_left","plp_grid_right","plp_recommended_item_row_layout","layout_xltile_carousel","plp_floating_filter_layout","plp_view_more_banner","plp_item_view_more_collections"}, new int[]{2,3,4,5,6,7,8}, new int[]{R.layout.plp_grid_left,R.layout.plp_grid_right,R.layout.plp_recommended_item_row_layout,R.layout.layout_xltile_carousel,R.layout.plp_floating_filter_layout,R.layout.plp_view_more_banner,R.layout.plp_item_view_more_collections});
        // Views with these ids take slots 9 to 12, after include slots 2 to 8; slot 0 is the root
        // frame and slot 1 the inner linear layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottomDivider, 12);
        sViewsWithIds.put(R.id.door_ways_ui, 9);
        sViewsWithIds.put(R.id.plp_notification_intent_layout, 10);
        sViewsWithIds.put(R.id.topDivider, 11);
    }

    /**
     * Trigger bits: 0x1 to 0x40, one per local field, and 0x80 for a full rebind.
     */
    private long mDirtyFlags;

    @NonNull
    private final FrameLayout mboundView0;

    @NonNull
    private final LinearLayout mboundView1;

    public ListRowPlpGridBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ListRowPlpGridBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the local field count, one per child binding. Arguments follow the superclass's
        // order, not slot order, so each cast must match the layout included at that slot. For
        // example, slot 2 holds plp_grid_left and is cast to PlpGridLeftBindingBase, and slot 6
        // holds plp_floating_filter_layout and becomes FloatingFilterBinding.
        super(bindingComponent, root, 7
            , (View) bindings[12]
            , (PageCarouselView) bindings[9]
            , (in.zennobex.android.databinding.FloatingFilterBinding) bindings[6]
            , (in.zennobex.android.databinding.PlpGridLeftBindingBase) bindings[2]
            , (in.zennobex.android.databinding.PlpItemBinding) bindings[3]
            , (in.zennobex.android.databinding.ProgressCardBinding) bindings[8]
            , (NotificationNudgeBar) bindings[10]
            , (in.zennobex.android.databinding.BannerItemBindingBase) bindings[4]
            , (in.zennobex.android.databinding.PlpViewMoreBannerBindingBase) bindings[7]
            , (View) bindings[11]
            , (in.zennobex.android.databinding.GridItemBinding) bindings[5]
            );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Marks each child as contained in this row, so a child's rebind request is passed up to
        // this binding instead of being scheduled by the child on its own.
        setContainedBinding(this.floatingFilter);
        setContainedBinding(this.leftProduct);
        setContainedBinding(this.rightProduct);
        setContainedBinding(this.noMoreItems);
        setContainedBinding(this.recommendedRow);
        setContainedBinding(this.viewMoreBanner);
        setContainedBinding(this.xlTile);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Checks its own bits first, then each child in turn; the first child with pending work
        // makes the result true.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (leftProduct.hasPendingBindings()) {
            return true;
        }
        if (rightProduct.hasPendingBindings()) {
            return true;
        }
        if (recommendedRow.hasPendingBindings()) {
            return true;
        }
        if (xlTile.hasPendingBindings()) {
            return true;
        }
        if (floatingFilter.hasPendingBindings()) {
            return true;
        }
        if (viewMoreBanner.hasPendingBindings()) {
            return true;
        }
        if (noMoreItems.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets the full-rebind bit, then invalidates every child too, so each child rewrites
            // all of its own views on the next pass.
            mDirtyFlags = 0x80L;
        }
        leftProduct.invalidateAll();
        rightProduct.invalidateAll();
        recommendedRow.invalidateAll();
        xlTile.invalidateAll();
        floatingFilter.invalidateAll();
        viewMoreBanner.invalidateAll();
        noMoreItems.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Each local field id maps to one bit: 0 sets 0x1, 1 sets 0x2, 2 sets 0x4, 3 sets 0x8, 4
        // sets 0x10, 5 sets 0x20 and 6 sets 0x40. Only fieldId 0 counts; other field ids return
        // false, as does any local field id above 6.
        switch (localFieldId) {
            case 0 : {
                in.zennobex.android.databinding.FloatingFilterBinding binding = (in.zennobex.android.databinding.FloatingFilterBinding) object;
                return onChangeGridLeft(fieldId);
            }
            case 1 : {
                in.zennobex.android.databinding.GridItemBinding binding = (in.zennobex.android.databinding.GridItemBinding) object;
                return onChangeGridRight(fieldId);
            }
            case 2 : {
                in.zennobex.android.databinding.ProgressCardBinding binding = (in.zennobex.android.databinding.ProgressCardBinding) object;
                return onChangeRecommended(fieldId);
            }
            case 3 : {
                in.zennobex.android.databinding.BannerItemBindingBase binding = (in.zennobex.android.databinding.BannerItemBindingBase) object;
                return onChangeFilter(fieldId);
            }
            case 4 : {
                in.zennobex.android.databinding.PlpViewMoreBannerBindingBase binding = (in.zennobex.android.databinding.PlpViewMoreBannerBindingBase) object;
                return onChangeViewMore(fieldId);
            }
            case 5 : {
                in.zennobex.android.databinding.PlpGridLeftBindingBase binding = (in.zennobex.android.databinding.PlpGridLeftBindingBase) object;
                return onChangeCarousel(fieldId);
            }
            case 6 : {
                in.zennobex.android.databinding.PlpItemBinding binding = (in.zennobex.android.databinding.PlpItemBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x40L;
                        changed = true;
                    }
                }
                return changed;
            }
            default :
                return false;
        }
    }
    /**
     * The six helpers share one pattern: fieldId 0 sets one bit inside the lock and returns true,
     * and anything else returns false. This one sets 0x1 for local field 0.
     */
    public final boolean onChangeGridLeft(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
                    return true;
                }
        }
        return false;
    }
    public final boolean onChangeCarousel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
                    return true;
                }
        }
        return false;
    }
    public final boolean onChangeRecommended(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
                    return true;
                }
        }
        return false;
    }
    public final boolean onChangeFilter(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
                    return true;
                }
        }
        return false;
    }
    public final boolean onChangeViewMore(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
                    return true;
                }
        }
        return false;
    }
    public final boolean onChangeGridRight(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
                    return true;
                }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Takes no variables: every id and value is ignored and true is returned.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Which bit was set makes no difference here: the mask is cleared and every child runs
            // its pending bindings, in the same order used by invalidateAll and
            // hasPendingBindings.
            mDirtyFlags = 0L;
        }
        executeBindingsOn(leftProduct);
        executeBindingsOn(rightProduct);
        executeBindingsOn(recommendedRow);
        executeBindingsOn(xlTile);
        executeBindingsOn(floatingFilter);
        executeBindingsOn(viewMoreBanner);
        executeBindingsOn(noMoreItems);
    }
}
