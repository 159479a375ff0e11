/*
 * Concrete binding for a product rating layout that embeds a header include and a rating-star
 * include next to a content LinearLayout and a circular product image. The constructor maps the
 * tree, registers both includes as contained bindings and schedules a rebind. mDirtyFlags, guarded
 * by this, tracks this binding's own state, while hasPendingBindings() and executeBindings() also
 * cover both includes, header first. Header reports go through onPrrHeaderChanged(), and
 * rating-row reports are handled inline.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import in.zennobex.android.R;

/**
 * Five slots: 0 the root, 1 the LinearLayout contentLayout, 2 the prr_header include bound as
 * PrrHeaderBindingBase, 3 the prr_rating_star include, 4 the circular product image.
 */
public final class PrrBinding extends RateProductsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The first argument is the slot of the containing view: prr_header sits in the root (slot
        // 0) and becomes slot 2, and prr_rating_star sits in contentLayout (slot 1) and becomes
        // slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"prr_header"}, new int[] {2}, new int[] {R.layout.prr_header});
        sIncludes.setIncludes(1, new String[] {"prr_rating_star"}, new int[] {3}, new int[] {R.layout.prr_rating_star});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rating_product_image, 4);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Bit 0 records a header change, bit 1 a rating-star change, bit 2 a full rebind from invalidateAll().
     * Starting at -1 sets all of them.
     */
    private long mDirtyFlags = -1L;

    public PrrBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PrrBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root, Object[] bindings) {
        // A count of 2 gives local fields 0 and 1, which onFieldChange() maps to the header and
        // the rating row.
        super(bindingComponent, root, 2
            , (in.zennobex.android.databinding.PrrHeaderBindingBase) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (in.zennobex.android.databinding.PrrRatingStarBinding) bindings[3]
            , (in.zennobex.android.network.widget.NetworkCircleImageView) bindings[4]
        );
        this.setContainedBinding(header);
        this.contentLayout.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setContainedBinding(ratingLayout);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The includes are checked header first, then the rating row, and the first one with
        // pending work answers true.
        if (header.hasPendingBindings()) {
            return true;
        }
        if (ratingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(header);
        executeBindingsOn(ratingLayout);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 4 sets bit 2 alone and drops any header or rating bits, because both includes are
            // invalidated right after.
            mDirtyFlags = 4;
        }
        header.invalidateAll();
        ratingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                PrrHeaderBindingBase binding = (PrrHeaderBindingBase) object;
                // Returns whatever onPrrHeaderChanged() reports for this field id.
                return onPrrHeaderChanged(fieldId);
            }
            case 1: {
                PrrRatingStarBinding binding = (PrrRatingStarBinding) object;
                // For example, a report with fieldId 0 turns flags 0 into 2, while any other id
                // returns false and leaves the flags unchanged.
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    /**
     * Public helper that sets bit 0 and returns true for field id 0, and returns false with the
     * flags untouched for any other id.
     */
    public final boolean onPrrHeaderChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
}
