/*
 * Builds a CheckoutFragmentBinding from a LinearLayout root holding a RecyclerView, a
 * RelativeLayout, two CustomTextViews and a HSLoadingButton. mapBindings fills a six-slot array,
 * the private constructor passes every slot to the superclass, and invalidateAll() sets the dirty
 * flag and asks for a rebind. The class has no variables or observed fields, so executeBindings()
 * only clears the flag.
 */
package in.zennobex.android.hscheckout.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.components.button.HSLoadingButton;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.hscheckout.R;

public final class CheckoutDataBindingImpl extends CheckoutFragmentBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers start at 1 because slot 0 holds the root view, and mapBindings is given 6
        // slots.
        sViewsWithIds.put(R.id.headerLayout, 1);
        sViewsWithIds.put(R.id.header_text, 2);
        sViewsWithIds.put(R.id.close_text, 3);
        sViewsWithIds.put(R.id.checkout_data, 4);
        sViewsWithIds.put(R.id.loading_button, 5);
    }

    /**
     * -1 sets every bit, so hasPendingBindings() reports pending work until executeBindings() clears it.
     */
    private long mDirtyFlags = -1L;

    public CheckoutDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CheckoutDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every slot, including the root LinearLayout in slot 0, goes to the superclass. This
        // class therefore keeps no view field of its own and reaches views through inherited
        // fields.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[4]
            , (LinearLayout) bindings[0]
            , (CustomTextView) bindings[3]
            , (RelativeLayout) bindings[1]
            , (CustomTextView) bindings[2]
            , (HSLoadingButton) bindings[5]
            );
        // Clears the inflation tag on the inherited container view, and setRootTag(root) then
        // records this binding on the root.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // True from construction until the first executeBindings(), and again after each
        // invalidateAll().
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id while keeping nothing.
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
            // Only resets the flag; no view is changed.
            mDirtyFlags = 0;
        }
    }
}
