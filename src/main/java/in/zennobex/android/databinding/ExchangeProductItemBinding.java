/*
 * Concrete binding for the exchange product item layout that maps the image, the quantity layout
 * and the item count text into ImageLayoutBinding and keeps the root ConstraintLayout privately.
 * It binds no variables or observables: executeBindings only clears the single dirty flag and
 * changes no view.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.R;

public final class ExchangeProductItemBinding extends ImageLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 3 for the image, quantity layout and count text; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.exchange_product_item_image, 1);
        sViewsWithIds.put(R.id.imageQuantityLayout, 2);
        sViewsWithIds.put(R.id.imageItemCountTextView, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ExchangeProductItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the bindings array size, slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ExchangeProductItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is registered.
        super(bindingComponent, root, 0
            , (in.zennobex.android.components.view.HSImageView) bindings[1]
            , (in.zennobex.android.components.textview.CustomTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            );
        // The root is not passed up to the superclass and is kept here instead.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag; setting it makes hasPendingBindings true until the next
                // executeBindings.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change ever requests a rebind.
        return false;
    }



    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as set, although nothing is stored.
        return true;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the only thing a bind does here.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
