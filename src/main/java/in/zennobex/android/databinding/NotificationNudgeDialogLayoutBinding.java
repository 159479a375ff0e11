/*
 * Maps the notification prompt layout into NotificationNudgeDialogBinding's fields: the root
 * ConstraintLayout plus a header image, header and content text views, and dismiss and allow
 * buttons found by id. It defines no variables or observed fields, so the only state is a dirty
 * bit that invalidateAll sets and executeBindings clears without changing any view.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import in.zennobex.android.R;
import in.zennobex.android.network.widget.NetworkImageView;

public final class NotificationNudgeDialogLayoutBinding extends NotificationNudgeDialogBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 1 to 5; the root, in slot 0, is found by its tag.
        sViewsWithIds.put(R.id.imageViewHeader, 1);
        sViewsWithIds.put(R.id.notificationHeader, 2);
        sViewsWithIds.put(R.id.notificationContent, 3);
        sViewsWithIds.put(R.id.dismissPermission, 4);
        sViewsWithIds.put(R.id.allowPermission, 5);
    }

    /**
     * All bits start set, so the binding reports pending work until its first execute.
     */
    private long mDirtyFlags = -1L;

    public NotificationNudgeDialogLayoutBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five views found by id.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private NotificationNudgeDialogLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's parameter order, so the allow button from slot 5 comes
        // first and the dismiss button from slot 4 second.
        super(bindingComponent, root, 0
                , (Button) bindings[5]
                , (Button) bindings[4]
                , (NetworkImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (ConstraintLayout) bindings[0]
                );
        // Only the root carried a binding tag; the other views were found by id.
        this.container.setTag(null);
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
            // A single bit suffices since no view depends on any data.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
