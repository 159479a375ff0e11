/*
 * Binds a notification permission prompt made of a header image, header and content texts, and
 * allow and dismiss buttons on a constraint layout root. The constructor finds these views through
 * a six-slot array and passes them to the superclass. With no variables and no observed fields, a
 * single dirty bit set by invalidateAll and cleared by executeBindings is the only state.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;

/**
 * Notification permission bind class
 * 
 */
public final class NotificationPermissionBinding extends ActionButtonsBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1L;

    static {
        // Slots 1 to 5 are filled in this order; slot 0 is the root.
        viewsWithIds.put(R.id.imageViewHeader, 1);
        viewsWithIds.put(R.id.notification_header, 2);
        viewsWithIds.put(R.id.notification_content, 3);
        viewsWithIds.put(R.id.allow_permission, 4);
        viewsWithIds.put(R.id.dismiss_permission, 5);
    }

    public NotificationPermissionBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private NotificationPermissionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order is allow, dismiss, image, content, header, root, so the slots are
        // passed as 4, 5, 1, 3, 2, 0.
        super(bindingComponent, root, 0, (Button) bindings[4], (Button) bindings[5], (ImageView) bindings[1], (CustomTextView) bindings[3], (CustomTextView) bindings[2], (ConstraintLayout) bindings[0]);
        // Clears the lookup tag on the root before setRootTag stores this binding there.
        root.setTag(null);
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
            // Sets bit 1; requestRebind then schedules executeBindings, which clears it.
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
