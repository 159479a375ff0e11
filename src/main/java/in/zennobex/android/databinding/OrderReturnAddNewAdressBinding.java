/*
 * Binds the return-shipment new-address form. Nineteen views from mapBindings fill the
 * OrderReturnAddressBinding fields, with the root LinearLayout as topLayout. This class declares
 * one observed local field for a ReturnViewModel. A change notice on that field sets dirty bit 0x1
 * through onFieldChange and onChangeModel, while invalidateAll uses bit 0x2. executeBindings
 * clears both bits without writing to any view.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.BR;
import in.zennobex.android.R;
import in.zennobex.android.components.button.CustomButton;
import in.zennobex.android.components.edittext.CustomEditBox;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.viewmodel.returnviewmodel.ReturnViewModel;

public final class OrderReturnAddNewAdressBinding extends OrderReturnAddressBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 through 18 and the root takes slot 0, so mapBindings is given 19.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.return_shipment_address_layout, 1);
        sViewsWithIds.put(R.id.return_shipment_new_address_radiobutton, 2);
        sViewsWithIds.put(R.id.return_shipment_new_address_textview, 3);
        sViewsWithIds.put(R.id.add_pin_code, 4);
        sViewsWithIds.put(R.id.add_phone_number, 5);
        sViewsWithIds.put(R.id.add_name, 6);
        sViewsWithIds.put(R.id.add_new_address, 7);
        sViewsWithIds.put(R.id.add_landmark, 8);
        sViewsWithIds.put(R.id.add_city, 9);
        sViewsWithIds.put(R.id.add_state, 10);
        sViewsWithIds.put(R.id.select_a_pickup_date_calender_icon, 11);
        sViewsWithIds.put(R.id.select_a_pickup_date, 12);
        sViewsWithIds.put(R.id.return_call_pickup_layout, 13);
        sViewsWithIds.put(R.id.return_info_icon_call_pickup, 14);
        sViewsWithIds.put(R.id.return_call_pickup_text, 15);
        sViewsWithIds.put(R.id.return_call_pickup_text_note, 16);
        sViewsWithIds.put(R.id.order_return_save_new_address, 17);
        sViewsWithIds.put(R.id.courier_item_empty_space, 18);
    }

    public OrderReturnAddNewAdressBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private OrderReturnAddNewAdressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one local field slot, index 0, which onFieldChange routes to
        // onChangeModel. Views are passed in superclass parameter order, so add_city from slot 9
        // comes first.
        super(bindingComponent, root, 1
            , (CustomEditBox) bindings[9]
            , (CustomEditBox) bindings[8]
            , (CustomEditBox) bindings[6]
            , (CustomEditBox) bindings[7]
            , (CustomEditBox) bindings[5]
            , (CustomEditBox) bindings[4]
            , (CustomEditBox) bindings[10]
            , (CustomTextView) bindings[18]
            , (LinearLayout) bindings[0]
            , (CustomButton) bindings[17]
            , (LinearLayout) bindings[13]
            , (CustomTextView) bindings[15]
            , (CustomTextView) bindings[16]
            , (ImageView) bindings[14]
            , (LinearLayout) bindings[1]
            , (RadioButton) bindings[2]
            , (CustomTextView) bindings[3]
            , (CustomEditBox) bindings[12]
            , (ImageView) bindings[11]
            );
        this.topLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * The constructor's invalidateAll overwrites this value with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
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
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation; bit 0x1 is left for model changes recorded in
                // onChangeModel.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, final Object object, final int fieldId) {
        // Only local field 0 exists; any other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((ReturnViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(ReturnViewModel Model, int fieldId) {
        // Only the all-fields notice counts. For example, from mDirtyFlags 0x0 it leaves 0x1 and
        // returns true, which makes hasPendingBindings true. A single-property id returns false
        // and changes nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 79 is the only one accepted; any other id returns false.
        if (79 == variableId) {
            // the cast still rejects a variable of the wrong type
            ReturnViewModel model = (ReturnViewModel) variable;
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the model bit and the invalidate bit together; no view is written.
            mDirtyFlags = 0x0L;
        }
    }
}
