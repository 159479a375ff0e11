/*
 * Binds the exchangeable item row onto the fields declared by ItemLayoutBinding, using data
 * binding's mapBindings to collect views by id. The public constructor gathers seven slots: the
 * root plus the six children mapped in the static table. The private constructor casts each slot
 * to its view type and hands them to the base in the order the base expects. With no variables or
 * observed fields, invalidateAll() only sets the dirty flag and requests a rebind, and
 * executeBindings() only clears the flag.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.components.view.HSImageView;

public final class ExchangeableItemBinding extends ItemLayoutBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a slot number. For example, the product image is slot 2 and is the
        // second view passed to the base constructor.
        sViewsWithIds.put(R.id.exchangeable_item_product_layout, 1);
        sViewsWithIds.put(R.id.exchangeable_item_product_image, 2);
        sViewsWithIds.put(R.id.exchangeable_item_product_name, 3);
        sViewsWithIds.put(R.id.exchangeable_item_product_size, 4);
        sViewsWithIds.put(R.id.exchangeable_item_product_qty, 5);
        sViewsWithIds.put(R.id.exchangeable_item_product_divider, 6);
    }
    /**
     * After construction it is read and written only inside synchronized(this); hasPendingBindings() stays true
     * until executeBindings() sets it to 0.
     */
    private long mDirtyFlags = -1L;

    public ExchangeableItemBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the root slot plus the six ids above; a smaller array would put bindings[6] out of
        // range.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ExchangeableItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[6]
            , (HSImageView) bindings[2]
            , (RelativeLayout) bindings[1]
            , (CustomTextView) bindings[3]
            , (CustomTextView) bindings[5]
            , (CustomTextView) bindings[4]
            , (RelativeLayout) bindings[0]
            );
        // container is the root view from slot 0; its tag is cleared before setRootTag(root) runs.
        this.itemContainer.setTag(null);
        
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Runs from the constructor and from callers; the lock keeps this write consistent with
     * hasPendingBindings() on another thread.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
