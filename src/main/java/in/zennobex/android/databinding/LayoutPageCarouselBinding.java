/*
 * Maps a carousel layout into a six-slot array and hands the slots to PageCarouselBinding: the
 * root ConstraintLayout in slot 0, and views found by id in slots 1 to 5. The dirty mask is one
 * bit, set by invalidateAll and cleared by executeBindings, so a rebind request here only resets
 * that bit.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import in.zennobex.android.R;
import in.zennobex.android.components.carousel.indicator.PageIndicatorView;
import in.zennobex.android.components.view.HSImageView;

/**
 * Binding with no variables or observed fields. onFieldChange always returns false and executeBindings only clears the dirty
 * bits, so nothing here writes to the views.
 */
public final class LayoutPageCarouselBinding extends PageCarouselBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private long mDirtyFlags;

    /**
     * Slot 0 is left for the root, so the ids start at 1.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.title, 1);
        sparseIntArray.put(R.id.pageCarouselList, 2);
        sparseIntArray.put(R.id.indicator, 3);
        sparseIntArray.put(R.id.indicator_default, 4);
        sparseIntArray.put(R.id.progressBar, 5);
    }

    public LayoutPageCarouselBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // The size 6 must cover every slot in sViewsWithIds plus the root.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings clears the bits.
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and stores nothing.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    private LayoutPageCarouselBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Slots go to the base constructor in its parameter order: indicator (3),
        // indicator_default (4), root (0), list (2), progress bar (5), title (1); no local fields
        // are observed.
        super(bindingComponent, view, 0, (DotsIndicator) objects[3], (PageIndicatorView) objects[4], (ConstraintLayout) objects[0], (RecyclerView) objects[2], (ProgressBar) objects[5], (HSImageView) objects[1]);
        // All bits set; invalidateAll() below replaces this with 1.
        this.mDirtyFlags = -1L;
        ((PageCarouselBinding) this).carouselContainer.setTag(null);
        // Stores this binding on the root view so it can be found from that view.
        setRootTag(view);
        // Run last so the first pass is requested after every field is set.
        invalidateAll();
    }
}
