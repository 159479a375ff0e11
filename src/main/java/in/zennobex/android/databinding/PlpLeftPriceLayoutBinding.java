/*
 * Binds a price column layout with retail price, regular price and discount texts. mapBindings
 * gathers five views: the root LinearLayout serves as headerLayout, and the rest fill
 * TextColumnsBinding fields. The binding has no variables or observed fields, so its lifecycle is
 * only the dirty flag, set by invalidateAll and cleared by executeBindings.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;

public final class PlpLeftPriceLayoutBinding extends TextColumnsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 to 4 and the root takes slot 0, so the array holds 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.plp_left_item_retail_price, 1);
        sViewsWithIds.put(R.id.regularLeftPriceContainer, 2);
        sViewsWithIds.put(R.id.plp_left_item_regularPrice, 3);
        sViewsWithIds.put(R.id.plp_left_item_productDiscount, 4);
    }

    public PlpLeftPriceLayoutBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PlpLeftPriceLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in superclass order: the discount text from slot 4 comes right after the
        // root, and the retail price from slot 1 is fourth.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (CustomTextView) bindings[4]
            , (CustomTextView) bindings[3]
            , (CustomTextView) bindings[1]
            , (LinearLayout) bindings[2]
            );
        // headerLayout is the slot 0 root passed to the superclass.
        this.headerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True from construction onward until executeBindings runs, since the
                // constructor's invalidateAll sets 0x1.
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }
}
