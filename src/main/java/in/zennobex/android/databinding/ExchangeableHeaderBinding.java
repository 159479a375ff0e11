/*
 * Concrete data binding for the exchangeable items header. mapBindings fills two slots: the root
 * LinearLayout at index 0 and, through sViewsWithIds, the header text at index 1. The text view
 * goes to the superclass and the layout stays in a private field, and the dirty flag cycles
 * between invalidateAll() and executeBindings() with no view to update.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;

/**
 * Binding for the exchangeable items header. It has no variables, so executeBindings() only clears the dirty
 * flag.
 */
public final class ExchangeableHeaderBinding extends ExchangeItemsAddressHeaderBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Puts the header text view in slot 1 of the bindings array, matching bindings[1] in the
        // private constructor.
        sViewsWithIds.put(R.id.exchangeable_items_header_textView, 1);
    }

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * -1 until the constructor's invalidateAll() sets it to 1; it becomes 0 only after
     * executeBindings().
     */
    private long mDirtyFlags = -1;

    public ExchangeableHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 2 covers slot 0 for the root layout and slot 1 for the header text.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the lock so a value written on another thread by invalidateAll() or
            // executeBindings() is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because nothing here is observed. onFieldChange() always returns false.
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
        // Accepts any variableId and discards the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private ExchangeableHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (CustomTextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the layout; setRootTag then tags the root with
        // this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll() runs after all fields are assigned.
        invalidateAll();
    }

}
