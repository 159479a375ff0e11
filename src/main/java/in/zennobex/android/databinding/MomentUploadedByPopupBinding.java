/*
 * Binds a popup whose layout is a single CustomTextView at slot 0, exposed by the superclass as
 * textView.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.textview.CustomTextView;

/**
 * Single-view layout with the root text view at slot 0. There are no observed fields and no
 * variables, so executeBindings() only clears the flag set by invalidateAll().
 */
public final class MomentUploadedByPopupBinding extends MomentUploadedByBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;

    public MomentUploadedByPopupBinding(DataBindingComponent fVar, @NonNull View view) {
        // One slot is mapped because the root text view is the only view.
        this(fVar, view, ViewDataBinding.mapBindings(fVar, view, 1, sIncludes, sViewsWithIds));
    }

    private MomentUploadedByPopupBinding(DataBindingComponent fVar, View view, Object[] objArr) {
        // Zero local fields, so no observable is ever registered and onFieldChange() always
        // returns false.
        super(fVar, view, 0, (CustomTextView) objArr[0]);
        this.mDirtyFlags = -1L;
        // Clears the root's binding tag after mapping, so the view is not mapped again.
        this.textView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding is pending only between invalidateAll() and the next executeBindings().
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the flag and requesting a rebind schedules one pass. That pass only clears
            // the flag, as there is no data to apply.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for any variable id and stores nothing.
        return true;
    }
}
