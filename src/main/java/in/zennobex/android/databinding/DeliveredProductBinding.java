/*
 * Concrete binding for a delivered-product item layout; it wires up views and binds no data. The
 * static id table sends three views into binding slots, and the constructor passes those slots to
 * the superclass. The dirty-flag methods follow the usual data binding cycle, but executeBindings
 * has nothing to set.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.R;
import in.zennobex.android.network.widget.NetworkImageView;

public final class DeliveredProductBinding extends DeliveredProductsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slot indexes 1 to 3. Index 0 is left for the root view, so mapBindings is
     * told there are 4 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.delivered_product_image_container, 1);
        sViewsWithIds.put(R.id.delivered_product_image, 2);
        sViewsWithIds.put(R.id.selection_box, 3);
    }

    /**
     * It starts at -1, with every bit set, so the binding reports pending work even before
     * invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1;

    public DeliveredProductBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DeliveredProductBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields, so onFieldChange always returns false. Slots reach the superclass in the order
        // 0, 2, 1, 3.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0]
                , (NetworkImageView) bindings[2]
                , (CardView) bindings[1]
                , (ImageView) bindings[3]
        );
        // Clears the tag on itemLayout, because the data binding library uses view tags while it
        // maps bindings.
        this.itemLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs once and clears
        // the flags.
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        // Clearing under the same lock that hasPendingBindings uses means later checks return
        // false until something invalidates again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
