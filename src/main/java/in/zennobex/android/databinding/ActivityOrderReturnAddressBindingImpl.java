/*
 * Ties a ReturnViewModel to the return-address layout. setViewModel registers the model as
 * observed local field 0, stores it, sets dirty bit 0x1 and schedules a rebind. A whole-object
 * change from that model comes back through onFieldChange() and sets the same bit, while
 * invalidateAll() replaces the flags with 0x2. executeBindings() swaps the flags out under the
 * lock and, if either bit was set, gives the button a ClickDispatcher built from the current
 * model, or null when there is none.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.components.button.CustomButton;
import in.zennobex.android.hsplp.ui.xltile.ClickDispatcher;
import in.zennobex.android.viewmodel.returnviewmodel.ReturnViewModel;

/**
 * Binds the return-address screen to a ReturnViewModel. Its only bound effect is the button's
 * click listener.
 */
public final class ActivityOrderReturnAddressBindingImpl extends ActivityOrderReturnAddressBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds slots 2 to 4. Together with the container and button, this makes the five slots passed
     * to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Guarded by this. Starts at -1 so every bit, including the 0x3 mask, is set before the
     * constructor's invalidateAll() narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slots 0 (container) and 1 (button) are not listed; numbering here starts at 2.
        sViewsWithIds.put(R.id.order_return_select_address, 2);
        sViewsWithIds.put(R.id.order_return_select_address_recyclerview, 3);
        sViewsWithIds.put(R.id.order_return_select_address_button_Layout, 4);
    }
    
    public ActivityOrderReturnAddressBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    
    private ActivityOrderReturnAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves local field 0 for the view model that setViewModel registers.
        super(bindingComponent, root, 1
                , (RelativeLayout) bindings[0], (RelativeLayout) bindings[2]
                , (CustomButton) bindings[1], (LinearLayout) bindings[4], (RecyclerView) bindings[3]);
        // mapBindings placed these two views by their tags, not by id; clearing the tags marks
        // them as bound.
        this.container.setTag(null);
        this.button.setTag(null);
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
            // Bit 0x2 marks the initial full bind, and bit 0x1 marks a view-model change. executeBindings acts
            // on either (mask 0x3).
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Local field 0 is the only registration, so any other id returns false and causes no rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ReturnViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ReturnViewModel viewModel, int fieldId) {
        // Only field ID 0, meaning the whole object, marks the binding dirty. Single-property
        // changes are ignored because no property of the model is read.
        if (fieldId == /*_all=*/0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 79 is the ID for viewModel, and the same number goes to notifyPropertyChanged. Any other
        // ID returns false.
        if (79 == variableId) {
            setViewModel((ReturnViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable ReturnViewModel viewModel) {
        // Moves the observer from any previous model to this one at local field 0; a null model
        // just drops the registration.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that variable 79 changed, before the rebind is queued.
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are taken and cleared under the lock, so a change arriving during this pass
            // marks the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once; the rest of this pass uses this snapshot even if setViewModel runs meanwhile.
        ReturnViewModel viewModel = this.viewModel;
        ClickDispatcher viewModelClickCallback1 = null;
        // Example: after construction the flags are 0x2, and 0x2 & 0x3 is non-zero, so the
        // listener is set. After setViewModel(null) they are 0x1 and the listener is cleared. A
        // pass with flags 0 leaves the button untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model the callback stays null, so the button's click listener is
            // cleared.
            if (viewModel != null) {
                viewModelClickCallback1 = new ClickDispatcher(viewModel, 12);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.button.setOnClickListener(viewModelClickCallback1);
        }
    }
}
