/*
 * Binds the error-state layout, a ConstraintLayout root holding an image, a title, a subtitle and
 * a continue button, with no data variables. The public constructor resolves those five views once
 * through mapBindings and passes them to ErrorStateBindingBase. Its dirty flags only record that a
 * first pass is pending, and executeBindings clears them without touching a view.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.network.widget.NetworkImageView;

public final class ErrorStateBinding extends ErrorStateBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.error_title, 2);
        sViewsWithIds.put(R.id.error_subtitle, 3);
        sViewsWithIds.put(R.id.continue_button, 4);
    }

    public ErrorStateBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at index 0 and the id-mapped views at 1 to 4, in the positions that
        // the private constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields declared, no notification can reach any view here.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }


    private ErrorStateBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CustomTextView) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (CustomTextView) bindings[3]
                , (CustomTextView) bindings[2]
                , (NetworkImageView) bindings[1]
        );
        // The root is bindings[0], which the base class exposes as errorContainer, so its tag is
        // cleared through that field.
        this.errorContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
