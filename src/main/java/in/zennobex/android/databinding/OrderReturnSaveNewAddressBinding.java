package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.viewmodel.returnviewmodel.ReturnViewModel;

/**
 * Binding for a ReturnViewModel under variable id 79. Dirty bit 0x1 is field 0 of the view model
 * and 0x2 a full rebind. executeBindings() clears both without updating any view.
 */
public final class OrderReturnSaveNewAddressBinding extends RadioOptionBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;
    @NonNull
    public final LinearLayout saveAddressPickUpDateLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 14, below the count of 15 passed in the public constructor; slot 0
        // is optionContainer.
        sViewsWithIds.put(R.id.return_shipment_address_layout, 1);
        sViewsWithIds.put(R.id.return_shipment_address_radio_button, 2);
        sViewsWithIds.put(R.id.return_shipment_address_name, 3);
        sViewsWithIds.put(R.id.return_shipment_address_edit, 4);
        sViewsWithIds.put(R.id.return_shipment_complete_address, 5);
        sViewsWithIds.put(R.id.return_shipment_pickup_date, 6);
        sViewsWithIds.put(R.id.return_call_pickup_layout, 7);
        sViewsWithIds.put(R.id.return_info_icon_call_pickup, 8);
        sViewsWithIds.put(R.id.return_call_pickup_text, 9);
        sViewsWithIds.put(R.id.return_call_pickup_text_note, 10);
        sViewsWithIds.put(R.id.reason_for_outside_pickup_layout, 11);
        sViewsWithIds.put(R.id.return_info_icon_opa, 12);
        sViewsWithIds.put(R.id.reason_for_no_pickup, 13);
        sViewsWithIds.put(R.id.return_shipment_pickup_date_layout, 14);
    }

    public OrderReturnSaveNewAddressBinding(androidx.databinding.DataBindingComponent component, @NonNull View view) {
        this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 15, sIncludes, sViewsWithIds));
    }

    private OrderReturnSaveNewAddressBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // The 1 is one observed field, the view model at local field 0, which matches the only
        // case in onFieldChange.
        super(component, view, 1
                , (CustomTextView) bindings[13]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[7]
                , (CustomTextView) bindings[9]
                , (CustomTextView) bindings[10]
                , (ImageView) bindings[8]
                , (ImageView) bindings[12]
                , (CustomTextView) bindings[4]
                , (RelativeLayout) bindings[1]
                , (LinearLayout) bindings[0]
                , (CustomTextView) bindings[3]
                , (RadioButton) bindings[2]
                , (CustomTextView) bindings[5]
                , (CustomTextView) bindings[6]);
        // invalidateAll() below replaces the -1 with 0x2.
        this.dirtyFlags = -1L;
        this.saveAddressPickUpDateLayout = (LinearLayout) bindings[14];
        this.optionContainer.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Returns true if there are pending changes or binding updates that have not been executed yet.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks every binding as dirty and schedules a rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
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
        // Only field 0 marks the binding dirty; other field ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 79 is accepted, and its value must be a ReturnViewModel or null, or the cast
        // throws. Other ids return false.
        if (79 == variableId) {
            ReturnViewModel viewModel = (ReturnViewModel) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }


}
