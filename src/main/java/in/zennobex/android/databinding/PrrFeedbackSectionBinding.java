/*
 * Maps the feedback section's three-slot view tree. It passes the edit text from slot 2 and the
 * text view from slot 1 to EditTextBinding and keeps the ConstraintLayout root from slot 0. Its
 * bind cycle is only a flag: invalidateAll sets mDirtyFlags to 1 and requests a rebind, and
 * executeBindings resets it to 0 without touching any view.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.R;
import in.zennobex.android.components.edittext.CustomEditText;
import in.zennobex.android.components.textview.CustomTextView;

/**
 * Binds a layout with no variables or observed fields; the super call passes 0 local fields, so onFieldChange
 * always returns false.
 */
public final class PrrFeedbackSectionBinding extends EditTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        // feedback_text goes to slot 1 and feedback_edittext to slot 2; the super call reads them
        // in reverse order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.feedback_text, 1);
        sViewsWithIds.put(R.id.feedback_edittext, 2);
    }

    public PrrFeedbackSectionBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PrrFeedbackSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CustomEditText) bindings[2], (CustomTextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Drops the root's tag once mapping is done; setRootTag then attaches this binding to the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending while the flag is non-zero, which includes the initial -1.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Schedules a rebind that only clears this flag.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id and stores nothing.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
