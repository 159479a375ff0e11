/*
 * Binds a header made of a text view and a separator under a RelativeLayout root. mapBindings
 * fills three slots. The constructor hands slots 1 and 2 to the superclass and keeps slot 0 as its
 * root. invalidateAll then sets the full-rebind bit and schedules executeBindings. onFieldChange
 * turns field 0 of the model at local field 0 into bit 0x1.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.viewmodel.returnviewmodel.ReturnViewModel;

/**
 * Header binding for a ReturnViewModel under variable id 79. Bit 0x1 is field 0 and 0x2 a full
 * rebind; executeBindings() clears them without updating any view.
 */
public final class SelectShipmentAddressHeaderBinding extends OrderReturnAddressShippingAddressesHeaderBinding {

    /**
     * Null, since the layout includes no other layouts, so mapBindings looks only at its own
     * views.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The header text and separator have ids but no expressions, so they take slots 1 and 2.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Bit 0x1 marks field 0 of the model and 0x2 a full rebind; after construction it is used only
     * under synchronized(this).
     */
    private long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.order_return_select_address_header, 1);
        sViewsWithIds.put(R.id.separator_for_recyclerview, 2);
    }

    public SelectShipmentAddressHeaderBinding(androidx.databinding.DataBindingComponent component, @NonNull View view) {
        this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }

    private SelectShipmentAddressHeaderBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // The 1 reserves one observed field, local field 0, the only case onFieldChange routes.
        super(component, view, 1
                , (CustomTextView) bindings[1]
                , (View) bindings[2]);
        // invalidateAll() below replaces the -1 with 0x2.
        this.dirtyFlags = -1L;
        // Slot 0 is the layout root; its tag is cleared once it is held here.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            // Assigning rather than OR-ing drops a pending 0x1, which changes nothing since
            // executeBindings clears every bit alike.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any local field other than 0 returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ReturnViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(ReturnViewModel viewModel, int fieldId) {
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
        // For id 79 the value is only cast, so an object of another type throws
        // ClassCastException; other ids return false.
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
