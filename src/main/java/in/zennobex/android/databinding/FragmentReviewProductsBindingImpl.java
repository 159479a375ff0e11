/*
 * Binds a review-products screen from a twelve-slot view array, where slot 1 holds the binding of
 * an included button layout that becomes footerLayout. It has no variables of its own, so its work
 * is forwarding to the footer. hasPendingBindings, invalidateAll and executeBindings each pass
 * through to footerLayout, so pending work in the footer counts as pending here. The dirty mask
 * has two bits: 2 from invalidateAll, and 1 when the footer reports a change to all its
 * properties.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.widget.ControllableAppBarLayout;
import in.zennobex.android.widget.HeaderView;

public final class FragmentReviewProductsBindingImpl extends FragmentReviewProductsBinding {

    /**
     * Tells mapBindings that the root in slot 0 includes prr_bottom_button at slot 1, so that slot
     * holds a binding object rather than a view; the private constructor casts it to
     * ButtonGroupBinding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private long mDirtyFlags;

    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Maps each view id to its slot in the array mapBindings returns; the private constructor
     * reads the slots back by these same numbers.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized for 12 views, the same count passed to mapBindings in the public constructor. Slot 0 is the
        // root and slot 1 is the include, so the ids below start at 2.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(12);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"prr_bottom_button"}, new int[]{1}, new int[]{R.layout.prr_bottom_button});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.main_content, 2);
        sparseIntArray.put(R.id.appbar, 3);
        sparseIntArray.put(R.id.toolbar, 4);
        sparseIntArray.put(R.id.toolbar_close_icon, 5);
        sparseIntArray.put(R.id.toolbar_header_text, 6);
        sparseIntArray.put(R.id.ratings_section_recycler_view, 7);
        sparseIntArray.put(R.id.products_container, 8);
        sparseIntArray.put(R.id.product_header, 9);
        sparseIntArray.put(R.id.header_container, 10);
        sparseIntArray.put(R.id.header_text, 11);
    }

    public FragmentReviewProductsBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own bits are clear; the footer is asked after the lock
        // is released.
        return this.footerLayout.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, so a pending bit 1 is dropped; the rebind requested below
            // covers it.
            this.mDirtyFlags = 2L;
        }
        // Also marks the footer dirty, so its own bindings rerun on the next pass.
        this.footerLayout.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed slot, matching the count of 1 given to the base
        // constructor.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeHeaderInclude((ButtonGroupBinding) object, fieldId);
    }

    private boolean onChangeHeaderInclude(ButtonGroupBinding headerInclude, int fieldId) {
        // field id 0 stands for a change of every property
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // ORed in, so a bit 2 still pending from invalidateAll survives alongside it.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing the value.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // Cleared before executeBindingsOn runs the included binding, so bits set during that call are
            // kept for the next pass.
            this.mDirtyFlags = 0L;
        }
        // Runs the footer's pending bindings as part of this pass.
        executeBindingsOn(this.footerLayout);
    }

    private FragmentReviewProductsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Slots go to the base constructor in its parameter order, not slot order: 3, 1, 10, 11,
        // 2, 9, 8, 7, 4, 5, 6.
        super(bindingComponent, view, 1, (ControllableAppBarLayout) objects[3], (ButtonGroupBinding) objects[1], (HeaderView) objects[10], (CustomTextView) objects[11], (CoordinatorLayout) objects[2], (RecyclerView) objects[9], (LinearLayout) objects[8], (RecyclerView) objects[7], (Toolbar) objects[4], (ImageView) objects[5], (CustomTextView) objects[6]);
        // All bits set; invalidateAll() below replaces this with 2.
        this.mDirtyFlags = -1L;
        setContainedBinding(this.footerLayout);
        ConstraintLayout constraintLayout = (ConstraintLayout) objects[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        // Called last because it touches footerLayout and requests a rebind, both of which need
        // the fields set above.
        invalidateAll();
    }
}
