/*
 * Concrete data binding for a size chart row. mapBindings fills three slots: the root LinearLayout
 * at index 0, then the text view and divider at 1 and 2 through sViewsWithIds, and all three go to
 * the superclass. The dirty flag cycles between invalidateAll() and executeBindings(), and
 * hasPendingBindings() reports whether it is set.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;

/**
 * Binding for the size chart row. It has no variables, so executeBindings() only clears the dirty flag.
 */
public final class SizeChartBinding extends ExchangeableItemsSizeChartBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 and 2 must match bindings[1] and bindings[2] in the private constructor and fit
        // within the array size 3 passed to mapBindings.
        sViewsWithIds.put(R.id.exchangeable_items_size_chart_textView, 1);
        sViewsWithIds.put(R.id.quantity_item_divider, 2);
    }


    /**
     * -1 until the constructor's invalidateAll() sets it to 1.
     */
    private long mDirtyFlags = -1;

    public SizeChartBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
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
            // One bit is enough: onFieldChange() returns false and setVariable() sets no flag, so
            // only invalidateAll() marks this binding dirty.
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
        // Returns true for any id and keeps nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private SizeChartBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (CustomTextView) bindings[1]
        , (View) bindings[2]
        );
        // The container's binding tag is cleared, setRootTag stores this binding on the root, and
        // invalidateAll() runs once every field is set.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
