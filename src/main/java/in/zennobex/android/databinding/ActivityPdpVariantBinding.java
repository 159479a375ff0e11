/*
 * Binds the product-page variant layout. It covers a CoordinatorLayout root, a LinearLayout, five
 * included child layouts and four id-only views, spread over 11 slots. The public constructor maps
 * those slots with mapBindings, and the private one passes them to the superclass, registers the
 * five children, clears tags and finishes with invalidateAll(). Child changes arrive through
 * onFieldChange(), which ORs one bit per child into mDirtyFlags. hasPendingBindings() checks those
 * flags and then each child, and executeBindings() clears the flags and runs every child's
 * bindings. Every read and write of mDirtyFlags takes the lock on this.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.R;
import in.zennobex.android.components.progress.DotLoader;

/**
 * Five included child bindings each own one dirty bit (0x1 to 0x10); invalidateAll() uses 0x20 for the binding
 * itself.
 */
public final class ActivityPdpVariantBinding extends PdpLayoutBinding {

    /**
     * Slot layout of the included children: the root in slot 0 holds four includes in slots 3 to
     * 6, and the LinearLayout in slot 1 holds one include in slot 2.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found only by id, in slots 7 to 10, with no binding logic of their own here.
     */
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout boundView1;

    /**
     * All bits are set, so the binding reads as pending until the constructor's invalidateAll()
     * replaces this with 0x20.
     */
    private long mDirtyFlags = -1L;

    public ActivityPdpVariantBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    /**
     * Own flags are read under the lock; the children are asked afterwards, outside it, and the
     * first pending one ends the check.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.footerContent.hasPendingBindings()) {
            return true;
        }
        if (this.bottomPanel.hasPendingBindings()) {
            return true;
        }
        if (this.headerContent.hasPendingBindings()) {
            return true;
        }
        if (this.loaderContent.hasPendingBindings()) {
            return true;
        }
        if (this.scrollContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning rather than ORing drops any pending child bits; 0x20 alone keeps the value
            // nonzero, so hasPendingBindings() still reports true.
            mDirtyFlags = 32L;
        }
        // Every child is reset before requestRebind() runs at the end.
        this.footerContent.invalidateAll();
        this.bottomPanel.invalidateAll();
        this.headerContent.invalidateAll();
        this.loaderContent.invalidateAll();
        this.scrollContent.invalidateAll();
        requestRebind();
    }

    // fieldId is the local slot of an included binding; each slot owns one dirty flag bit
    @Override
    public final boolean onFieldChange(final int fieldId, final Object o, final int index) {
        // Only index 0 counts as a change. For example, fieldId 2 with index 0 sets 0x4 and
        // returns true, while any other index or fieldId returns false and leaves the flags alone.
        switch (fieldId) {
            case 0:
                return onBottomButtonChanged(index);
            case 1:
                return onPlpFooterChanged(index);
            case 2:
                return onMoveToTopChanged(index);
            case 3:
                return onTabLayoutChanged(index);
            case 4:
                if (index == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final boolean setVariable(final int fieldId, final Object o) {
        // Accepts every variable id and ignores the value; no variables are stored.
        return true;
    }

    public final boolean onBottomButtonChanged(final int i) {
        if (i == 0) {
            synchronized (this) {
                // ORed in, so changes from several children add up until executeBindings() clears them.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onMoveToTopChanged(final int i) {
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onTabLayoutChanged(final int i) {
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onPlpFooterChanged(final int i) {
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the children run, so a change reported while they bind sets
            // its bit again and stays pending.
            mDirtyFlags = 0L;
        }
        executeBindingsOn(this.footerContent);
        executeBindingsOn(this.bottomPanel);
        executeBindingsOn(this.headerContent);
        executeBindingsOn(this.loaderContent);
        executeBindingsOn(this.scrollContent);
    }


    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"pdp_pop_layout",
                "layout_bottom_button_baseline", "pdp_footer_move_to_top",
                "pdp_footer_tab_layout"},
                new int[]{3, 4, 5, 6},
                new int[]{R.layout.pdp_pop_layout,
                        R.layout.layout_bottom_button_baseline,
                        R.layout.pdp_footer_move_to_top,
                        R.layout.pdp_footer_tab_layout});
        sIncludes.setIncludes(1, new String[]{"pdp_footer_plp"}, new int[]{2},
                new int[]{R.layout.pdp_footer_plp});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dotProgressLoader, 7);
        sViewsWithIds.put(R.id.main_scroller, 8);
        sViewsWithIds.put(R.id.expListView, 9);
        sViewsWithIds.put(R.id.plpForegroundTransitionWrapper, 10);
    }

    private ActivityPdpVariantBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the local field count and matches the onFieldChange cases 0 to 4; the casts depend on the
        // slot numbers in the static block.
        super(bindingComponent, root, 5,
                (BottomButtonsBinding) bindings[4], (DotLoader) bindings[7],
                (ExpandableListView) bindings[9], (NestedScrollView) bindings[8],
                (CardImageBinding) bindings[5], (ThreeSectionBinding) bindings[2],
                (PdpFooterTabLayoutBindingBase) bindings[6], (CoordinatorLayout) bindings[0],
                (LinearLayout) bindings[10], (ListContentBinding) bindings[3]);
        // Each of the five included bindings checked in hasPendingBindings() is registered as
        // contained by this binding.
        setContainedBinding(this.headerContent);
        this.boundView1 = (LinearLayout) bindings[1];
        this.boundView1.setTag(null);
        setContainedBinding(this.loaderContent);
        setContainedBinding(this.footerContent);
        setContainedBinding(this.scrollContent);
        this.coordinatorContainer.setTag(null);
        setContainedBinding(this.bottomPanel);
        // Stores this binding on the root view. invalidateAll() comes last so that every child is
        // registered before it is invalidated.
        setRootTag(root);
        invalidateAll();
    }
}
