/*
 * Binds an order cancel list item with eleven id views and a FrameLayout root, and hands the views
 * to its superclass by constructor position. No observable or variable is ever registered, so
 * dirtyFlags is the only state. invalidateAll sets it to 1, hasPendingBindings reports whether it
 * is nonzero, and executeBindings sets it back to 0.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.R;

/**
 * Binding for an order cancel list item. It has no variables; binding only finds the views and
 * clears the flags.
 */
public final class OrderCancelListItemBindingImpl extends OrderCancelListItemBinding  {

    /**
     * Null because there are no includes. Slot 0, the root FrameLayout, is found through its
     * layout tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers for each id. The casts in the private constructor index this same table, so
        // renumbering one side means renumbering the other.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.orderCancelListItemLayoutContainer, 1);
        sViewsWithIds.put(R.id.orderCancelItemCheckbox, 2);
        sViewsWithIds.put(R.id.orderCancelItemImageView, 3);
        sViewsWithIds.put(R.id.orderCancelItemHsBrandLabel, 4);
        sViewsWithIds.put(R.id.orderCancelItemProductNameTextView, 5);
        sViewsWithIds.put(R.id.orderCancelItemProductSizeTextView, 6);
        sViewsWithIds.put(R.id.orderCancelItemProductQuantityTextView, 7);
        sViewsWithIds.put(R.id.orderCancelItemPartialQuantityLayout, 8);
        sViewsWithIds.put(R.id.orderCancelItemProductPartialQuantityTextView, 9);
        sViewsWithIds.put(R.id.orderCancelItemProductRefundTextView, 10);
        sViewsWithIds.put(R.id.clickArea, 11);
    }
    @NonNull
    private final android.widget.FrameLayout rootFrame;

    public OrderCancelListItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root FrameLayout in slot 0 plus the 11 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private OrderCancelListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order. For example,
        // clickArea in slot 11 is passed first and the container in slot 1 last.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[11]
            , (android.widget.CheckBox) bindings[2]
            , (in.zennobex.android.components.textview.CustomTextView) bindings[4]
            , (in.zennobex.android.components.view.HSImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (in.zennobex.android.components.textview.CustomTextView) bindings[5]
            , (in.zennobex.android.components.textview.CustomTextView) bindings[9]
            , (in.zennobex.android.components.textview.CustomTextView) bindings[7]
            , (in.zennobex.android.components.textview.CustomTextView) bindings[10]
            , (in.zennobex.android.components.textview.CustomTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            );
        // The root is kept here because the superclass has no field for it. Its layout tag is
        // cleared right after.
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        // This call runs after the field initializers. Java applies the all-ones initializer of
        // dirtyFlags once super returns, so the 1 set here is the value the first pass clears.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full refresh only has to be cleared by the next pass, since nothing is bound.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until the first executeBindings, and again after each
        // invalidateAll. There are no includes to check.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The local field count is 0, so no observable is ever registered. This always returns false
     * and never sets a flag.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    /**
     * Every variable id is reported as handled, although nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        // Clearing under the same lock as invalidateAll keeps the two from interleaving. No view
        // is written.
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
