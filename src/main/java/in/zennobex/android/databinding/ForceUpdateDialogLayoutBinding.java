/*
 * Binds the force-update dialog layout, which has no data variables. The constructor maps the
 * inflated views into slots, hands them to ActionButtonsBinding and marks the binding dirty. With
 * nothing to bind, the dirty flag only makes hasPendingBindings report work until executeBindings
 * clears it.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.R;

/**
 * Binding of force_update_dialog_layout, the two-button dialog body: icon, title, subtitle, the
 * primary and secondary action buttons, under a ConstraintLayout root. It declares no variables.
 */
public final class ForceUpdateDialogLayoutBinding extends ActionButtonsBinding {

    /**
     * There are no included layouts, so null is passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the slot the private constructor casts. Slot 0 is left for the root,
        // which is cast to ConstraintLayout.
        sViewsWithIds.put(R.id.primaryAction, 1);
        sViewsWithIds.put(R.id.secondaryAction, 2);
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(R.id.subtitle, 4);
        sViewsWithIds.put(R.id.title, 5);
    }

    /**
     * One bit per variable, then one for a full rebind.
     */
    private long mDirtyFlags = -1L;

    public ForceUpdateDialogLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 covers slot 0 plus id slots 1–5. A smaller count would leave an index out of
        // range when the constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ForceUpdateDialogLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is registered for observation.
        super(bindingComponent, root, 0, (android.widget.Button) bindings[1], (android.widget.Button) bindings[2], (android.widget.ImageView) bindings[3], (in.zennobex.android.components.textview.CustomTextView) bindings[4], (in.zennobex.android.components.textview.CustomTextView) bindings[5], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
        // The root's tag is cleared once the views are mapped, before setRootTag stores this
        // binding on the root.
        this.root.setTag(null);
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
            // Only the rebind bit 0x1 is set, because there are no variables to flag. This narrows
            // the -1 from the field initializer.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so every id is rejected.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        // There is nothing to apply, so clearing the flags is the whole pass. After it,
        // hasPendingBindings returns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
