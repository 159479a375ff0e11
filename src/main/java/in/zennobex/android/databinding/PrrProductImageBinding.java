/*
 * Maps a two-view layout and passes the rating image to its superclass. The invalidateAll call
 * made during construction sets the only flag bit and requestRebind schedules a pass.
 * executeBindings then just clears that bit, so hasPendingBindings turns false after the first
 * pass and stays false until the next invalidateAll.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import in.zennobex.android.R;

/**
 * Binding whose root is a ConstraintLayout and whose only other tracked view is the rating image.
 * It declares no variables, so setVariable accepts any id without storing it and executeBindings only clears the flag.
 */
public final class PrrProductImageBinding extends ProductImageBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The image has an id but no binding tag, so it is found by id into slot 1.
        sViewsWithIds.put(R.id.rating_product_image, 1);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;


    private long mDirtyFlags = -1L;

    public PrrProductImageBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the rating image at 1.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private PrrProductImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange has nothing registered and reports false for every
        // index.
        super(bindingComponent, root, 0
                , (in.zennobex.android.network.widget.NetworkCircleImageView) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            // 1 marks the single pending pass; the -1 from the field initializer is overwritten in
            // the constructor.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
