/*
 * Concrete binding for a return options layout: a root RelativeLayout with a scroll view, an item
 * image, quantity text and list, a separator, reason text and list, a button layout and a quantity
 * option button. The constructor maps ten slots into ScrollableContentBinding, clears the root tag
 * and schedules a rebind. mDirtyFlags is guarded by this. executeBindings() only clears it, and
 * onFieldChange() sets bit 0 when the observed view model reports field 0.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import in.zennobex.android.R;
import in.zennobex.android.viewmodel.ReturnableItemViewModel;

public final class ReturnOptionsBinding extends ScrollableContentBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 9 come from these ids and slot 0 is the root, which gives the count of 10
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.return_items_option_image, 2);
        sViewsWithIds.put(R.id.return_items_option_qty_text, 3);
        sViewsWithIds.put(R.id.return_items_option_qty, 4);
        sViewsWithIds.put(R.id.return_items_option_qty_separator, 5);
        sViewsWithIds.put(R.id.return_items_option_reasons_text, 6);
        sViewsWithIds.put(R.id.return_items_option_reasons_list, 7);
        sViewsWithIds.put(R.id.orderReturnButtonLayout, 8);
        sViewsWithIds.put(R.id.order_return_quantity_option, 9);
    }

    /**
     * Bit 0 marks a change reported for the view model (local field 0), bit 1 a full rebind from
     * invalidateAll(). Starting at -1 sets both, so hasPendingBindings() is true until executeBindings() clears them.
     */
    private long mDirtyFlags = -1L;

    public ReturnOptionsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ReturnOptionsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root, Object[] bindings) {
        // The superclass argument order differs from slot order: slot 8, the button layout, comes
        // second and slot 1, the scroll view, comes last. Each cast must match the view type found
        // at that id.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[8]
            , (in.zennobex.android.components.button.CustomButton) bindings[9]
            , (in.zennobex.android.network.widget.NetworkImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.view.View) bindings[5]
            , (in.zennobex.android.components.textview.CustomTextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (in.zennobex.android.components.textview.CustomTextView) bindings[6]
            , (android.widget.ScrollView) bindings[1]
        );
        // containerLayout is the superclass field filled from slot 0, the root.
        this.containerLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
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
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 2 sets bit 1 alone and drops a pending view model bit, because the full rebind
            // supersedes it.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                ReturnableItemViewModel viewModel = (ReturnableItemViewModel) object;
                // For example, flags 0 become 1 on a field 0 report, while any other field id
                // returns false and leaves the flags as they were.
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            // Only variable id 117 returns true. A value of another type throws ClassCastException
            // at the cast below.
            case 117: {
                ReturnableItemViewModel viewModel = (ReturnableItemViewModel) variable;
                break;
            }
            default: {
                variableSet = false;
            }
        }
        return variableSet;
    }
}
