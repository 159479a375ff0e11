/*
 * Binds the payment-processing layout without variables or observed fields. The constructor maps
 * the tree into six slots, hands slots 1 to 5 to TripleTextBinding and keeps the root LinearLayout
 * from slot 0. mDirtyFlags is 1 after invalidateAll and 0 after executeBindings; neither step
 * changes any view.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;

public final class PaymentProcessingFragmentBinding extends TripleTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        // These slot numbers must line up with the casts in the private constructor; for example,
        // header_text at slot 2 is passed as a CustomTextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerLayout, 1);
        sViewsWithIds.put(R.id.header_text, 2);
        sViewsWithIds.put(R.id.close_text, 3);
        sViewsWithIds.put(R.id.left_button, 4);
        sViewsWithIds.put(R.id.right_button, 5);
    }

    public PaymentProcessingFragmentBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PaymentProcessingFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor, not the slot order: slot 3 comes
        // first, then 1, 2, 4 and 5.
        super(bindingComponent, root, 0, (CustomTextView) bindings[3], (RelativeLayout) bindings[1], (CustomTextView) bindings[2], (CustomTextView) bindings[4], (CustomTextView) bindings[5]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The single flag bit; hasPendingBindings reports true until executeBindings clears
            // it.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields nothing is observed, so every change is unhandled.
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
