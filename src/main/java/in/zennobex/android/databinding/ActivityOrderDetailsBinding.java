/*
 * Binds a drawer layout whose content is an included message_layout and whose shipments list is
 * found by id; it declares no variables of its own. Its dirty flags only signal that a pass is
 * pending, while every real update is handed to contentBinding through executeBindingsOn.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import in.zennobex.android.R;

/**
 * Drawer screen that includes message_layout as contentBinding. hasPendingBindings, invalidateAll and executeBindings also pass on to that
 * included binding.
 */
public final  class ActivityOrderDetailsBinding  extends NavigationDrawerBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized to three slots; the root, index 0, includes message_layout into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0
                , new String[] {"message_layout"}
                , new int[] {1}
                , new int[] {R.layout.message_layout});
        sViewsWithIds = new SparseIntArray();
        // The shipments list has no binding tag, so it is found by id into slot 2 and handed to
        // the superclass as a NavigationView.
        sViewsWithIds.put(R.id.orderDetailsShipmentsList, 2);
    }

    private long mDirtyFlags = -1L;

    public ActivityOrderDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityOrderDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.RelativeLayout) bindings[0]
                , (in.zennobex.android.databinding.ItemBaseBinding) bindings[1]
                , (in.zennobex.android.components.view.NavigationView) bindings[2]
        );
        drawerLayout.setTag(null);
        // Makes this binding the container of contentBinding, so the include's rebind requests run
        // through this parent.
        setContainedBinding(contentBinding);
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
        // Pending work in the include also counts, so anyone waiting on this binding also waits
        // for the content.
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full rebind. onFieldChange sets 0x1 only when local field 0 reports field 0.
            mDirtyFlags = 2;
        }
        // The include is invalidated too; otherwise a full rebind would leave the message layout
        // stale.
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // With no variables, any id is reported as set and nothing is stored.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The flags are cleared without being read, since no view here depends on them.
            mDirtyFlags = 0;
        }
        executeBindingsOn(contentBinding);
    }
}
