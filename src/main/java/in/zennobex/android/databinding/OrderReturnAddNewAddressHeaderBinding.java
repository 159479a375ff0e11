/*
 * Hands the five mapped views of an add-new-address header to ItemRowBinding and keeps the usual
 * dirty-flag bookkeeping of a data binding. Four views are found by id into slots 1 to 4, and slot
 * 0 is outside the id table. invalidateAll sets bit 0x2, a whole-object change on the model at
 * local id 0 sets 0x1, and setVariable accepts only id 79.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.viewmodel.returnviewmodel.ReturnViewModel;

/**
 * Binds the add-new-address header row. Changes to a ReturnViewModel mark the binding
 * dirty, but executeBindings never writes a view.
 */
public final class OrderReturnAddNewAddressHeaderBinding extends ItemRowBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits are set at first, so hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.return_shipment_add_new_address_header, 1);
        sViewsWithIds.put(R.id.add_new_address_radio_button_header, 2);
        sViewsWithIds.put(R.id.add_new_address_header_name, 3);
        sViewsWithIds.put(R.id.add_new_address_header_bottom_bar, 4);
    }

    public OrderReturnAddNewAddressHeaderBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the four ids above and slot 0, which the id table does not list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private OrderReturnAddNewAddressHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves local id 0, the only id that onFieldChange routes.
        super(bindingComponent, root, 1
                , (View) bindings[4]
                , (CustomTextView) bindings[3]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[0]
                , (LinearLayout) bindings[1]
        );
        addNewAddressHeader.setTag(null);
        setRootTag(root);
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
            // Bit 0x2 is separate from the 0x1 that a model change sets, but executeBindings
            // clears both alike.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ReturnViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(ReturnViewModel viewModel, int fieldId) {
        // Only field id 0, the whole-object notification, is recognised. A change to a single
        // property returns false and leaves the flags as they are.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 79 returns true and any other id returns false. A value that is not a ReturnViewModel
        // still throws ClassCastException at the cast.
        if (79 == variableId) {
            // The variable is accepted but not bound to any view
            ReturnViewModel viewModel = (ReturnViewModel) variable;

        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        // Only clears the flags, so hasPendingBindings turns false even though no view has changed.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
