/*
 * Binds a bottom button bar with four custom buttons on a constraint layout root. The root is not
 * passed to the superclass, so this class keeps it in its own field. State works as in the other
 * variable-free bindings: invalidateAll sets bit 1, executeBindings clears it, and onFieldChange
 * never reports a change.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.R;
import in.zennobex.android.components.button.CustomButton;

public final class PrrBottomButtonBinding extends ButtonGroupBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        // Slots 1 to 4 hold the buttons; slot 0 is the root.
        viewsWithIds.put(R.id.iam_done_button, 1);
        viewsWithIds.put(R.id.rate_next_button, 2);
        viewsWithIds.put(R.id.submit_feedback_button, 3);
        viewsWithIds.put(R.id.rate_next_large_button, 4);
    }

    public PrrBottomButtonBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private PrrBottomButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed as slots 1, 2, 4, 3: the large rate-next button in slot 4 comes before the submit
        // feedback button in slot 3 in the superclass order.
        super(bindingComponent, root, 0, (CustomButton) bindings[1], (CustomButton) bindings[2], (CustomButton) bindings[4], (CustomButton) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the lookup tag before setRootTag stores this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so no field is observed and this always returns false.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
