/*
 * Binds the product-detail layout, which embeds five included layouts. The constructor maps the
 * view tree into 13 slots and passes typed views and child bindings to ExpandableListBinding. It
 * keeps the root and the slot-2 LinearLayout itself and registers every child as contained. Five
 * observed local fields each own one bit of mDirtyFlags (1, 2, 4, 8, 16), and invalidateAll owns
 * bit 32. invalidateAll, hasPendingBindings and executeBindings each visit all five children, so
 * pending work in any included layout makes this binding pending too.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.R;

public final class ActivityPdpNewBinding extends ExpandableListBinding {

    /**
     * Slot 0 holds three includes bound in slots 5, 6 and 7, slot 1 holds one bound in slot 4, and
     * slot 2 holds one bound in slot 3, giving five child bindings in total.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(13);
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * The LinearLayout from slot 2 is the parent of the include bound in slot 3; the shown code
     * uses it only to clear its tag.
     */
    @NonNull
    private final LinearLayout boundView2;
    private long mDirtyFlags = -1L;

    static {
        sIncludes.setIncludes(0, new String[]{"layout_bottom_button_baseline", "pdp_footer_move_to_top", "pdp_pop_layout"}, new int[]{5, 6, 7}, new int[]{R.layout.layout_bottom_button_baseline, R.layout.pdp_footer_move_to_top, R.layout.pdp_pop_layout});
        sIncludes.setIncludes(1, new String[]{"pdp_footer_tab_layout"}, new int[]{4}, new int[]{R.layout.pdp_footer_tab_layout});
        sIncludes.setIncludes(2, new String[]{"pdp_footer_plp"}, new int[]{3}, new int[]{R.layout.pdp_footer_plp});
        // Plain views take slots 8 to 12 by resource id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_scroller, 8);
        sViewsWithIds.put(R.id.expListView, 9);
        sViewsWithIds.put(R.id.footerBarrier, 10);
        sViewsWithIds.put(R.id.plpForegroundTransitionWrapper, 11);
        sViewsWithIds.put(R.id.dotProgressLoader, 12);
    }

    public ActivityPdpNewBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityPdpNewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 5 local fields, one per observed child. The casts follow the superclass parameter
        // order, which mixes include slots 3 to 7 with plain views.
        super(bindingComponent, root, 5, (BottomButtonsBinding) bindings[5], (FrameLayout) bindings[12], (ExpandableListView) bindings[9], (Barrier) bindings[10], (NestedScrollView) bindings[8], (CardImageBinding) bindings[6], (ThreeSectionBinding) bindings[3], (CoordinatorLayout) bindings[1], (LinearLayout) bindings[11], (ListContentBinding) bindings[7], (PdpFooterTabLayoutBindingBase) bindings[4]);
        // Each contained registration routes that child's rebind request through this binding. All
        // five includes are registered, interleaved with tag clearing; this works because the
        // superclass fields are already set.
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.boundView2 = (LinearLayout) bindings[2];
        this.boundView2.setTag(null);
        setContainedBinding(this.headerBinding);
        setContainedBinding(this.footerBinding);
        this.coordinatorLayout.setTag(null);
        setContainedBinding(this.sectionBinding);
        setContainedBinding(this.bannerBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Checks its own flags first under the lock, then each child in turn; the first child with
        // pending work ends the search.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.footerBinding.hasPendingBindings()) {
            return true;
        }
        if (this.bannerBinding.hasPendingBindings()) {
            return true;
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        if (this.sectionBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets bit 32 alone, discarding any field bits 1 to 16 set earlier. Each child is
            // reset too, and a single rebind is requested.
            this.mDirtyFlags = 32L;
        }
        this.footerBinding.invalidateAll();
        this.bannerBinding.invalidateAll();
        this.toolbarBinding.invalidateAll();
        this.headerBinding.invalidateAll();
        this.sectionBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes each local field to its bit: 0 to 1, 1 to 2, 2 to 4 and 3 to 8, while 4 sets 16
        // inline. For example, localFieldId 3 with fieldId 0 turns flags 32 into 40. Any fieldId
        // other than 0, or a local field above 4, returns false and leaves the flags alone.
        switch (localFieldId) {
            case 0:
                return onBottomButtonChanged(fieldId);
            case 1:
                return onFooterPlpChanged(fieldId);
            case 2:
                return onFooterMoveToTopChanged(fieldId);
            case 3:
                return onFooterTabChanged(fieldId);
            case 4:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 16L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    /**
     * Each of the four handlers below sets only its own bit and only for fieldId 0; this one sets
     * bit 1.
     */
    public final boolean onBottomButtonChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onFooterPlpChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onFooterMoveToTopChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onFooterTabChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        // Clears the flags before the children run, so a bit set during their execution stays for
        // the next pass. The children execute in the same order used by hasPendingBindings and
        // invalidateAll.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.footerBinding);
        executeBindingsOn(this.bannerBinding);
        executeBindingsOn(this.toolbarBinding);
        executeBindingsOn(this.headerBinding);
        executeBindingsOn(this.sectionBinding);
    }
}
