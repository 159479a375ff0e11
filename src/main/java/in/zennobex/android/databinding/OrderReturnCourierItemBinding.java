/*
 * Concrete binding for a return courier item that maps eight views and observes one field, a
 * return view model. When that view model reports property 0, onChangeVm sets bit 1 of
 * mDirtyFlags; invalidateAll sets bit 2 and requests a rebind. executeBindings only clears the
 * flags. setVariable returns true only for variable id 79 and false for any other id.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import in.zennobex.android.R;
import in.zennobex.android.viewmodel.returnviewmodel.ReturnViewModel;

public final class OrderReturnCourierItemBinding extends OrderReturnCourierItemsBinding
 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Gives each view id its slot in the mapped array, with the root in slot 0. The base
        // constructor reads slots 1 to 7 by these same numbers, for example objects[2] as the
        // radio button.
        sViewsWithIds.put(R.id.return_shipment_address_layout, 1);
        sViewsWithIds.put(R.id.return_shipment_courier_radio_button, 2);
        sViewsWithIds.put(R.id.radio_click_view, 3);
        sViewsWithIds.put(R.id.return_shipment_courier_items, 4);
        sViewsWithIds.put(R.id.courier_item_text, 5);
        sViewsWithIds.put(R.id.courier_item_address, 6);
        sViewsWithIds.put(R.id.courier_item_empty_space, 7);
    }

    public OrderReturnCourierItemBinding(androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root)
     {
        // 8 slots: the root plus the seven mapped ids.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private OrderReturnCourierItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
             Object[] objects)
     {
        // The 1 is the local field count: field 0 is the one dispatched to onChangeVm in onFieldChange.
        super(bindingComponent, root, 1
            , (in.zennobex.android.components.textview.CustomTextView) objects[6]
            , (in.zennobex.android.components.edittext.CustomEditText) objects[7]
            , (in.zennobex.android.components.textview.CustomTextView) objects[5]
            , (android.widget.LinearLayout) objects[0]
            , (in.zennobex.android.components.textview.CustomTextView) objects[3]
            , (android.widget.LinearLayout) objects[1]
            , (in.zennobex.android.components.textview.CustomTextView) objects[4]
            , (android.widget.RadioButton) objects[2]
            );
        // Every bit is set until invalidateAll, at the end of the constructor, sets the single bit
        // 2.
        this.mDirtyFlags = -1L;
        // container is the base field filled from slot 0, the root. Its tag is cleared before
        // setRootTag stores this binding on it.
        this.container.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll()
     {
        synchronized(this) {
            // Uses the bit above the one onChangeVm sets; either bit makes hasPendingBindings
            // return true.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object  observable, int propertyId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the view model; the cast throws ClassCastException if an object
                // of another type is registered there.
                return onChangeVm((ReturnViewModel) observable, propertyId);
        }
        return false;
    }

    private boolean onChangeVm(ReturnViewModel observable, int propertyId) {
        // Only property id 0 marks the binding dirty and returns true; any other property id is
        // ignored and returns false.
        switch (propertyId) {
            case 0 : {
                synchronized(this) {
                        mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId,  Object variable)
     {
        boolean variableSet = true;
        // For id 79, a value that is not a ReturnViewModel throws ClassCastException from the
        // cast, while null passes and still returns true.
        if (79 == variableId) {
            // the variable is only type-checked, nothing is bound from it
            ReturnViewModel vm = (ReturnViewModel) variable;
        }
        else  {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view is updated from the view model here; the pass only resets the flags to 0.
            mDirtyFlags = 0;
        }
    }
}
