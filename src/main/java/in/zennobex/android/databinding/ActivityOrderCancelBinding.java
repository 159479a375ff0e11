/*
 * Binds the order-cancel layout, which has no variables and no observed fields. The constructor
 * maps the view tree into five slots, passes slots 1 to 4 to PayListBinding and keeps slot 0, a
 * RelativeLayout, as its own root field. mDirtyFlags only moves between 1 after invalidateAll and
 * 0 after executeBindings, which sets no view properties.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.R;
import in.zennobex.android.components.button.CustomButton;
import in.zennobex.android.widget.SwipePayButton;

public final class ActivityOrderCancelBinding extends PayListBinding {

    /**
     * No included layouts; mapBindings is given null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        // Places slots 1 to 4 by view id; slot 0 goes to the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.orderCancelListView, 1);
        sViewsWithIds.put(R.id.orderCancelButtonLayout, 2);
        sViewsWithIds.put(R.id.orderCancelSendRequestButton, 3);
        sViewsWithIds.put(R.id.orderCancelSlideToCancelButton, 4);
    }

    public ActivityOrderCancelBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityOrderCancelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, so no observable is registered. The cast order must match the
        // superclass constructor, not the slot order.
        super(bindingComponent, root, 0, (LinearLayout) bindings[2], (ListView) bindings[1], (CustomButton) bindings[3], (SwipePayButton) bindings[4]);
        this.rootLayout = (RelativeLayout) bindings[0];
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
            // Bit 1 is the only flag; the binding stays pending from here until executeBindings.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change is reported as unhandled.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and keeps nothing.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
