/*
 * Data binding for the notification nudge layout, which has views but no bound variables. The
 * static table maps five view ids to slots in the array that mapBindings fills. The private
 * constructor casts those slots to typed views for the parent binding. executeBindings only clears
 * the dirty state that invalidateAll sets and hasPendingBindings reads.
 */
package in.zennobex.android.components.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import in.zennobex.android.components.ViewIds;
import in.zennobex.android.components.view.HSImageView;

public final class NotificationNudgeTouchpointLayoutBinding
        extends NotificationNudgeBarBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // These slot numbers index the bindings array. Slot 0 is the root, so the size of 6 passed
        // to mapBindings is five ids plus the root. Adding a view needs a new slot, a larger size
        // and a matching cast.
        NotificationNudgeTouchpointLayoutBinding.sViewsWithIds.put(ViewIds.titleImage, 1);
        NotificationNudgeTouchpointLayoutBinding.sViewsWithIds.put(ViewIds.notificationTitle, 2);
        NotificationNudgeTouchpointLayoutBinding.sViewsWithIds.put(ViewIds.notificationDescription, 3);
        NotificationNudgeTouchpointLayoutBinding.sViewsWithIds.put(ViewIds.negativeButton, 4);
        NotificationNudgeTouchpointLayoutBinding.sViewsWithIds.put(ViewIds.positiveButton, 5);
    }

    public NotificationNudgeTouchpointLayoutBinding(final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View view) {
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 6, NotificationNudgeTouchpointLayoutBinding.sIncludes, NotificationNudgeTouchpointLayoutBinding.sViewsWithIds));
    }

    private NotificationNudgeTouchpointLayoutBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // The casts follow the slots in sViewsWithIds; for instance, bindings[4] is negativeButton
        // and bindings[1] is titleImage. The 0 is the count of observed local fields.
        super(bindingComponent, view, 0, (Button) bindings[4], (TextView) bindings[3], (ConstraintLayout) bindings[0], (TextView) bindings[2], (Button) bindings[5], (HSImageView) bindings[1]);
        // Every bit starts set, so the binding counts as pending even before invalidateAll runs.
        this.mDirtyFlags = -1L;
        // The tag is cleared before setRootTag links this binding to the view.
        this.cvTPContainer.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    // Pending while any dirty flag is set
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    // Marks the layout dirty and schedules a rebind
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        // Returns true for any variable id without storing the value, so no variable ever marks
        // the binding dirty.
        return true;
    }

    // No bound variables; only clears the dirty flags
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
