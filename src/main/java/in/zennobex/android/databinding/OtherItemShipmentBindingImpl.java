/*
 * Keeps an image view in step with an observable OtherShipmentViewModel held in observable slot 0.
 * setViewModel, or change events from the model, set bits in dirtyFlags, and requestRebind
 * schedules executeBindings. That pass reloads the image URL, and it rebuilds the click listener
 * only when a new model or a full refresh is flagged. Every access to dirtyFlags takes this
 * object's lock.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.hsplp.ui.xltile.ClickDispatcher;
import in.zennobex.android.viewmodel.OtherShipmentViewModel;

/**
 * Binds an item in another shipment to an OtherShipmentViewModel: the image URL and a click
 * listener on the image.
 */
public final class OtherItemShipmentBindingImpl extends OtherItemShipmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    public OtherItemShipmentBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root LinearLayout in slot 0 and the image in slot 1. Both are found by
        // layout tag because there is no id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private OtherItemShipmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives the single observable slot that setViewModel registers
        // and onFieldChange checks as index 0.
        super(bindingComponent, root, 1
            , (in.zennobex.android.network.widget.NetworkImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Both views carried layout tags so they could be found. The tags are cleared once the
        // views are located, and the root is then tagged with this binding.
        this.image.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // Runs after the field initializer's all-ones value has been applied, so the first pass
        // starts from 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. It is included in both the 0x5 and 0x7 masks in
                // executeBindings.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts, including the 0x4 that stays from construction until the first pass.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable. Every other index returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((OtherShipmentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(OtherShipmentViewModel ViewModelObj, int fieldId) {
        // fieldId 0 means the whole model changed, which sets flag 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 86) {
            // Field id 86 is the property listed as viewModel.otherShipmentImageUrl in the flag
            // mapping. It sets 0x2, which reloads the URL without rebuilding the listener.
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        // Any other property change is ignored, because nothing else from the model is bound.
        return false;
    }



    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 83 is the variable id for viewModel. Any other id returns false.
        if (83 == variableId) {
            setViewModel((OtherShipmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(OtherShipmentViewModel ViewModel) {
        // Moves the change listener to the new model before the flag is raised. A null model just
        // drops the listener.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies this binding's own listeners under id 83, the same id that setVariable routes
        // here.
        notifyPropertyChanged(83);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // binding schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelOtherShipmentImageUrl = null;
        OtherShipmentViewModel viewModel = this.mViewModel;
        ClickDispatcher viewModelClickListener = null;

        // 0x7 is the new model (0x1), a URL change (0x2) or a full refresh (0x4). Any of these
        // reloads the URL.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    viewModelOtherShipmentImageUrl = viewModel.getOtherShipmentImageUrl();
                }
                // 0x5 leaves out the URL bit. A URL-only change (0x2) does not rebuild the
                // listener.
                if ((dirtyFlags & 0x5L) != 0) {
                    if (viewModel != null) {
                        // A fresh listener is created whenever the model or a full refresh is
                        // flagged. A null model leaves it null, which clears the handler.
                        viewModelClickListener = new ClickDispatcher(viewModel, 8);
                    }
                }
        }
        // Example: a URL-only change leaves the flags at 0x2, and 0x2 & 0x5 is 0. The image keeps
        // its current listener while the URL is reloaded below.
        if ((dirtyFlags & 0x5L) != 0) {
            this.image.setOnClickListener(viewModelClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null URL is passed through when viewModel is null.
            in.zennobex.android.viewmodel.BaseImageViewModel.setNetworkImageUrl(this.image, viewModelOtherShipmentImageUrl);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.otherShipmentImageUrl
        flag 2 (0x4L): null
    flag mapping end*/
}
