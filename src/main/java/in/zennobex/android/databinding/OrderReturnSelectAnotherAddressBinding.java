/*
 * Maps the address-selection row of the return flow: the header layout, a text view and an info
 * icon found by id go to RelativeTextBinding, and the LinearLayout root is kept in a private
 * field. A ReturnViewModel is accepted as variable 79, and a change reported for observable slot 0
 * sets dirty bit 1, but executeBindings writes nothing to the views, so binding only clears the
 * flags.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;

public final class OrderReturnSelectAnotherAddressBinding extends RelativeTextBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 1 to 3; the root is slot 0.
        sViewsWithIds.put(R.id.select_another_address_header_layout, 1);
        sViewsWithIds.put(R.id.return_shipment_select_another_address, 2);
        sViewsWithIds.put(R.id.select_another_address_info_icon, 3);
    }

    /**
     * All bits start set, so hasPendingBindings() reports pending work until executeBindings() first runs.
     */
    private long mDirtyFlags = -1L;

    /**
     * The root is kept here because the base class has no field for it.
     */
    @NonNull
    private final LinearLayout rootLayout;

    public OrderReturnSelectAnotherAddressBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private OrderReturnSelectAnotherAddressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves observable slot 0, the slot onFieldChange handles.
        super(bindingComponent, root, 1
                , (CustomTextView) bindings[2]
                , (RelativeLayout) bindings[1]
                , (ImageView) bindings[3]
                );
        // Slot 0 is the root, cast to LinearLayout; its binding tag is cleared like the others
        // found by tag.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            // Bit 2 keeps a full invalidation distinct from the field-change bit 1.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any local slot other than 0 is ignored and returns false.
        switch (localFieldId) {
        case 0 :
            return onChangeShipmentViewModel((in.zennobex.android.viewmodel.returnviewmodel.ReturnViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeShipmentViewModel(in.zennobex.android.viewmodel.returnviewmodel.ReturnViewModel ShipmentViewModel, int fieldId) {
        // Only field id 0 sets bit 1 and returns true; other field ids return false, so no rebind
        // is requested.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 1L;
            }
            return true;
        }
        
        return false;
    }


    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
          // Accepting 79 returns true; any other id returns false so the caller knows this layout
          // has no such variable.
          if (79 == variableId) {
            // the variable is type-checked but not bound by this layout
            in.zennobex.android.viewmodel.returnviewmodel.ReturnViewModel shipmentViewModel = (in.zennobex.android.viewmodel.returnviewmodel.ReturnViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No view depends on the view model here, so clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
