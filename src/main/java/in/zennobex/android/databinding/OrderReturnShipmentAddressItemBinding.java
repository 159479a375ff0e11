/*
 * Binds an order-return shipment address row whose one observed field, local id 0, is a
 * ReturnViewModel. A change reported for that object with field id 0 sets bit 0x1 and returns
 * true, so ViewDataBinding asks for a rebind. executeBindings() then clears every bit without
 * writing to any view. setVariable() accepts only variable id 79, checking the value's type but
 * keeping no reference.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import in.zennobex.android.R;
import in.zennobex.android.viewmodel.returnviewmodel.ReturnViewModel;

/**
 * Binding with one observed field. Bit 0x1 of dirtyFlags marks a view-model change, and invalidateAll() sets
 * bit 0x2.
 */
public final class OrderReturnShipmentAddressItemBinding extends OrderReturnShipmentAddressItemBindingBase {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 1 to 15 hold the ids below; slot 0 is the root LinearLayout.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * -1 sets every bit, so hasPendingBindings() is true from construction until executeBindings().
     */
    private long dirtyFlags = -1;

    static {
        viewsWithIds.put(R.id.return_shipment_address_layout, 1);
        viewsWithIds.put(R.id.return_shipment_address_radio_button, 2);
        viewsWithIds.put(R.id.radio_click_view, 3);
        viewsWithIds.put(R.id.return_shipment_address_name, 4);
        viewsWithIds.put(R.id.return_shipment_complete_address, 5);
        viewsWithIds.put(R.id.return_shipment_pickup_date_layout, 6);
        viewsWithIds.put(R.id.return_shipment_pickup_date, 7);
        viewsWithIds.put(R.id.return_call_pickup_layout, 8);
        viewsWithIds.put(R.id.return_info_icon_call_pickup, 9);
        viewsWithIds.put(R.id.return_call_pickup_text, 10);
        viewsWithIds.put(R.id.return_call_pickup_text_note, 11);
        viewsWithIds.put(R.id.reason_for_outside_pickup_layout, 12);
        viewsWithIds.put(R.id.return_info_icon_opa, 13);
        viewsWithIds.put(R.id.reason_for_no_pickup, 14);
        viewsWithIds.put(R.id.shipment_address_bottom_divider, 15);
    }

    public OrderReturnShipmentAddressItemBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // 16 covers the root slot plus the 15 registered ids.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 16, includes, viewsWithIds));
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 leaves bit 0x1 clear. A later view-model change ORs it in, giving 3, which hasPendingBindings()
            // still treats as pending.
            dirtyFlags = 2;
        }
        // Runs outside the lock and schedules the pass that ends in executeBindings().
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int _internalCallbackModelId) {
        // Only local field 0 exists, matching the count 1 given to super; any other id returns
        // false and changes nothing.
        switch (localFieldId) {
            case 0:
                // Throws ClassCastException if the observable registered at field 0 is not a
                // ReturnViewModel.
                return onChangeShipmentAddressViewModel((ReturnViewModel) observable, _internalCallbackModelId);
        }
        return false;
    }

    private boolean onChangeShipmentAddressViewModel(ReturnViewModel ShipmentAddressViewModel, int fieldId) {
        // Field id 0 is the data binding id for a change to the whole object; a change to any
        // single property returns false and leaves dirtyFlags as it is.
        if (fieldId == 0) {
            synchronized (this) {
                // OR keeps any bit already pending rather than replacing the flags.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    
        @Override
        public final boolean setVariable(int variableId, Object vm
    ){
            boolean variableSet = true;
            // A null vm passes the cast and returns true; a non-null value of another type throws
            // ClassCastException rather than returning false.
            if (79 == variableId) {
                // the value is only type-checked, not stored
                ReturnViewModel shipmentAddressViewModel = (ReturnViewModel) vm;
            } else {
                variableSet = false;
            }
            return variableSet;
        }

    @Override
    public final void executeBindings(
        ){
        synchronized(this) {
            // Clears bits 0x1 and 0x2 alike, so hasPendingBindings() turns false with no view
            // updated.
            this.dirtyFlags = 0;
        }
    }

    private OrderReturnShipmentAddressItemBinding (androidx.databinding.DataBindingComponent bindingComponent, View root,Object[]bindings){
        // Count 1 is the single observed field handled in onFieldChange. The root LinearLayout at slot 0 is
        // passed to super along with the other views, out of slot order.
        super(bindingComponent, root, 1
                , (in.zennobex.android.components.textview.CustomTextView) bindings[3]
                , (in.zennobex.android.components.textview.CustomTextView) bindings[14]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[8]
                , (in.zennobex.android.components.textview.CustomTextView) bindings[10]
                , (in.zennobex.android.components.textview.CustomTextView) bindings[11]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[0]
                , (in.zennobex.android.components.textview.CustomTextView) bindings[4]
                , (android.widget.RadioButton) bindings[2]
                , (in.zennobex.android.components.textview.CustomTextView) bindings[5]
                , (in.zennobex.android.components.textview.CustomTextView) bindings[7]
                , (android.widget.LinearLayout) bindings[6]
                , (android.view.View) bindings[15]
        );
        // shipmentAddressDetailsContainer is an inherited field; its tag is cleared before
        // setRootTag(root) stores the binding on the root.
        this.shipmentAddressDetailsContainer.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
}
