/*
 * Concrete binding for a layout whose root is a single CustomTextView, exposed through the
 * inherited textView field. With no includes and no id table, mapBindings yields one slot, the
 * root. The dirty flag only drives the rebind cycle: invalidateAll() sets it and requests a
 * rebind, and executeBindings() clears it without binding anything else.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

public final class MomentDetailsSaleProductItemsBinding extends MomentDetailsSaleProductItemsBindingBase {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both tables are null because the only bound view is the root itself, which sits at slot
        // 0 of the one-entry array.
        sViewsWithIds = null;
    }

    /**
     * Only bit 0 is used: invalidateAll() sets it, executeBindings() clears it, and the initial -1 also reads as pending.
     */
    private long mDirtyFlags = -1L;

    public MomentDetailsSaleProductItemsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private MomentDetailsSaleProductItemsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root, Object[] bindings) {
        // A local field count of 0 means no observable is tracked, so onFieldChange() never has an
        // id to handle.
        super(bindingComponent, root, 0
            , (in.zennobex.android.components.textview.CustomTextView) bindings[0]
        );
        this.textView.setTag(null);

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
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
}
