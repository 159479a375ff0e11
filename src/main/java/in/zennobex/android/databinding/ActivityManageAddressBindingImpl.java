/*
 * Binds the manage address form to a ManageAddressViewModel with three StateFlows: the address
 * being edited, the UI state with its loading flag, and the set of field keys currently in error.
 * setViewModel stores the model, sets the view-model bit and requests a rebind. executeBindings
 * then recomputes only the sections whose bits are set and registers each flow under field ids 0
 * to 2, so later emissions return through onFieldChange. It writes texts, the default switch,
 * error messages with the shared icon, and loader visibility. Every flag read and write holds this
 * object's lock, and views are touched only inside executeBindings.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.zennobex.android.R;
import in.zennobex.android.api.model.AllAddressItem;
import in.zennobex.android.components.messagebar.MessageBarNew;
import in.zennobex.android.components.util.ViewUtilsKt;
import in.zennobex.android.components.view.waveloader.WaveLoader;
import in.zennobex.android.ui.customeinfo.AddressUiState;
import in.zennobex.android.viewmodel.customerinfo.ManageAddressViewModel;

import java.util.Set;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Dirty bits: 0x1 address, 0x2 uiState, 0x4 errorStates, 0x8 viewModel replaced, 0x10 rebind all.
 * The mask 0x1f covers all five.
 */
public final class ActivityManageAddressBindingImpl extends ActivityManageAddressBinding {

    /**
     * No included layouts; all 24 slots are views of this layout.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;
    /**
     * Slot 0, the root, is the one slot held here; the base class receives the other 23.
     */
    @NonNull
    private final CoordinatorLayout coordinatorLayout;

    public ActivityManageAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the array size: slots 0 to 23.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private ActivityManageAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 3 matches the three field ids (0, 1, 2) that onFieldChange handles.
        super(bindingComponent,root, 3
            , (TextView) bindings[22]
            , (TextInputEditText) bindings[6]
            , (TextInputLayout) bindings[5]
            , (AppBarLayout) bindings[16]
            , (TextInputEditText) bindings[9]
            , (TextInputLayout) bindings[8]
            , (ConstraintLayout) bindings[19]
            , (Switch) bindings[14]
            , (TextInputEditText) bindings[2]
            , (TextInputLayout) bindings[1]
            , (TextInputEditText) bindings[7]
            , (TextInputLayout) bindings[21]
            , (FrameLayout) bindings[15]
            , (MessageBarNew) bindings[20]
            , (TextInputEditText) bindings[13]
            , (TextInputLayout) bindings[12]
            , (TextInputEditText) bindings[4]
            , (TextInputLayout) bindings[3]
            , (TextInputEditText) bindings[11]
            , (TextInputLayout) bindings[10]
            , (CollapsingToolbarLayout) bindings[17]
            , (Toolbar) bindings[18]
            , (WaveLoader) bindings[23]
        );
        // Slots 0 to 15 carry expressions and have no entry in sViewsWithIds; these are exactly
        // the views whose tag is reset.
        this.address.setTag(null);
        this.addressLayout.setTag(null);
        this.city.setTag(null);
        this.cityLayout.setTag(null);
        this.defaultAddress.setTag(null);
        this.fullName.setTag(null);
        this.fullNameLayout.setTag(null);
        this.landmark.setTag(null);
        this.loaderLayout.setTag(null);
        // Assigned here because slot 0 is not passed to the base constructor.
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.mobile.setTag(null);
        this.mobileLayout.setTag(null);
        this.pinCode.setTag(null);
        this.pinCodeLayout.setTag(null);
        this.state.setTag(null);
        this.stateLayout.setTag(null);
            // Tags the root with this binding; invalidateAll then marks a full rebind for the
            // first pass.
            setRootTag(root);
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives while executeBindings runs sets
        // its bit again and is handled on the next pass rather than lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once so all three sections use the same view model even if
        // setViewModel runs meanwhile.
        ManageAddressViewModel viewModel = this.mViewModel;
        // These defaults are what a null viewModel, flow or value yields: null texts, switch off,
        // loading false, no error messages.
        java.lang.String viewModelPincodeError = null;
        java.lang.String viewModelCityError1 = null;
        java.lang.String viewModelNameError1 = null;
        java.lang.String viewModelCellPhoneError1 = null;
        java.lang.String viewModelStateError1 = null;
        java.lang.String viewModelAddressError = null;
        boolean viewModelUiStateLoading = false;
        java.lang.String viewModelAddressGetValueLandmark = null;
        boolean viewModelAddressGetValueIsPrimary = false;
        int viewModelErrorDrawable = 0;
        java.lang.String viewModelAddressGetValueCity = null;
        StateFlow<AllAddressItem> viewModelAddress = null;
        StateFlow<Set<String>> viewModelErrorStates = null;
        AllAddressItem viewModelAddressGetValue = null;
        boolean viewModelErrorStatesContainsStreetAddress = false;
        java.lang.String viewModelAddressGetValueStreetAddress = null;
        boolean viewModelErrorStatesContainsState = false;
        java.lang.String viewModelAddressGetValueCellPhone = null;
        StateFlow<AddressUiState> viewModelUiState = null;
        AddressUiState viewModelUiStateGetValue = null;
        boolean viewModelErrorStatesContainsCity = false;
        java.lang.String viewModelAddressGetValueState = null;
        java.lang.String viewModelAddressGetValueZipCode = null;
        boolean viewModelErrorStatesContainsZipCode = false;
        java.lang.String viewModelAddressGetValueName = null;
        boolean viewModelErrorStatesContainsCellPhone = false;
        Set<String> viewModelErrorStatesGetValue = null;
        boolean viewModelErrorStatesContainsShipToName = false;

            // 0x1f is the union of the five source bits. When none is set, nothing is computed and
            // every view write below is skipped too, because each write mask lies inside 0x1f.
            if ((dirtyFlags & 0x1fL) != 0) {

                // 0x19 = 0x10 | 0x8 | 0x1: address values are recomputed only for a full rebind, a
                // new view model, or an address change.
                if ((dirtyFlags & 0x19L) != 0) {

                        // Without a view model, every address value stays at its default, so the
                        // inputs are set to null and the switch is turned off.
                        if (viewModel != null) {
                            // read viewModel.address
                            viewModelAddress = viewModel.getAddress();
                        }
                        // Field id 0 must match case 0 in onFieldChange, which maps to bit 0x1. The call is
                        // made even when viewModelAddress is null.
                        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelAddress);

                        if (viewModelAddress != null) {
                            // read viewModel.address.value
                            viewModelAddressGetValue = viewModelAddress.getValue();
                        }

                        // A null current address leaves every text null and isPrimary false,
                        // exactly as a missing view model does.
                        if (viewModelAddressGetValue != null) {
                            viewModelAddressGetValueStreetAddress = viewModelAddressGetValue.streetAddress;
                            viewModelAddressGetValueZipCode = viewModelAddressGetValue.zipCode;
                            viewModelAddressGetValueName = viewModelAddressGetValue.name;
                            viewModelAddressGetValueCity = viewModelAddressGetValue.city;
                            viewModelAddressGetValueCellPhone = viewModelAddressGetValue.cellPhone;
                            viewModelAddressGetValueState = viewModelAddressGetValue.state;
                            viewModelAddressGetValueLandmark = viewModelAddressGetValue.landmark;
                            viewModelAddressGetValueIsPrimary = viewModelAddressGetValue.isPrimary;
                        }
                }
                // 0x1a = 0x10 | 0x8 | 0x2: the uiState section.
                if ((dirtyFlags & 0x1aL) != 0) {

                        // A null view model leaves the flow null, so loading stays false and the
                        // loader is hidden.
                        if (viewModel != null) {
                            // read viewModel.uiState
                            viewModelUiState = viewModel.getUiState();
                        }
                        // Field id 1 pairs with case 1 in onFieldChange and bit 0x2.
                        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelUiState);

                        if (viewModelUiState != null) {
                            // read viewModel.uiState.value
                            viewModelUiStateGetValue = viewModelUiState.getValue();
                        }

                        if (viewModelUiStateGetValue != null) {
                            // Only the loading flag is read from the UI state; no other part of it
                            // reaches the views.
                            viewModelUiStateLoading = viewModelUiStateGetValue.getLoading();
                        }
                }
                // 0x1c = 0x10 | 0x8 | 0x4. errorDrawable is read only here, so a drawable change
                // alone triggers no update until errorStates changes or the view model is
                // replaced.
                if ((dirtyFlags & 0x1cL) != 0) {

                        // Both values come from the view model only in this section; without a
                        // model the drawable stays 0 and no error set is read.
                        if (viewModel != null) {
                            // read viewModel.errorDrawable
                            viewModelErrorDrawable = viewModel.getErrorDrawable();
                            // read viewModel.errorStates
                            viewModelErrorStates = viewModel.getErrorStates();
                        }
                        // Field id 2 pairs with case 2 in onFieldChange and bit 0x4.
                        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelErrorStates);

                        // A null flow leaves the set null, and every contains flag stays false.
                        if (viewModelErrorStates != null) {
                            // read viewModel.errorStates.value
                            viewModelErrorStatesGetValue = viewModelErrorStates.getValue();
                        }

                        // Keys must match exactly; other entries are ignored. The name field is
                        // keyed "shipToName" and the pincode field "zipCode". A null set means no
                        // field shows an error.
                        if (viewModelErrorStatesGetValue != null) {
                            viewModelErrorStatesContainsZipCode = viewModelErrorStatesGetValue.contains("zipCode");
                            viewModelErrorStatesContainsCellPhone = viewModelErrorStatesGetValue.contains("cellPhone");
                            viewModelErrorStatesContainsState = viewModelErrorStatesGetValue.contains("state");
                            viewModelErrorStatesContainsShipToName = viewModelErrorStatesGetValue.contains("shipToName");
                            viewModelErrorStatesContainsCity = viewModelErrorStatesGetValue.contains("city");
                            viewModelErrorStatesContainsStreetAddress = viewModelErrorStatesGetValue.contains("streetAddress");
                        }
                    // Each key records which branch it took in a bit pair (set/unset): zipCode
                    // 0x40/0x20, cellPhone 0x10000/0x8000, state 0x1000/0x800, shipToName
                    // 0x400/0x200, city 0x4000/0x2000, streetAddress 0x100/0x80.
                    if((dirtyFlags & 0x1cL) != 0) {
                        // Example: errorStates {"city"} sets 0x4000 for city and the unset bits
                        // 0x20, 0x8000, 0x800, 0x200 and 0x80 for the other five. These bits
                        // change only the local copy, which is discarded when the method returns.
                        if(viewModelErrorStatesContainsZipCode) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                    if((dirtyFlags & 0x1cL) != 0) {
                        if(viewModelErrorStatesContainsCellPhone) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                    if((dirtyFlags & 0x1cL) != 0) {
                        if(viewModelErrorStatesContainsState) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                    if((dirtyFlags & 0x1cL) != 0) {
                        if(viewModelErrorStatesContainsShipToName) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                    if((dirtyFlags & 0x1cL) != 0) {
                        if(viewModelErrorStatesContainsCity) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                    if((dirtyFlags & 0x1cL) != 0) {
                        if(viewModelErrorStatesContainsStreetAddress) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }

                        // A message is loaded only when its key is present; otherwise null is
                        // passed for that layout.
                        viewModelPincodeError = viewModelErrorStatesContainsZipCode ? this.pinCodeLayout.getResources().getString(R.string.pincode_validation_msg) : null;
                        // Each string is loaded through its own layout's resources; for example,
                        // {"cellPhone"} yields mobile_validation_msg for the mobile layout and
                        // null for the other five.
                        viewModelCellPhoneError1 = viewModelErrorStatesContainsCellPhone ? this.mobileLayout.getResources().getString(R.string.mobile_validation_msg) : null;
                        viewModelStateError1 = viewModelErrorStatesContainsState ? this.stateLayout.getResources().getString(R.string.state_validation_msg) : null;
                        viewModelNameError1 = viewModelErrorStatesContainsShipToName ? this.fullNameLayout.getResources().getString(R.string.name_validation_msg) : null;
                        viewModelCityError1 = viewModelErrorStatesContainsCity ? this.cityLayout.getResources().getString(R.string.city_validation_msg) : null;
                        viewModelAddressError = viewModelErrorStatesContainsStreetAddress ? this.addressLayout.getResources().getString(R.string.address_validation_msg) : null;
                }
            }
                    // Text is rewritten only under the address mask, so an error or loading change
                    // never resets what is in the inputs.
                    if ((dirtyFlags & 0x19L) != 0) {
                        // Null values are passed through as is. TextViewBindingAdapter.setText
                        // compares against the current text and skips the write when they match.
                        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, viewModelAddressGetValueStreetAddress);
                        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.city, viewModelAddressGetValueCity);
                        // Writes only when the switch differs from isPrimary; a null address or
                        // model leaves it unchecked.
                        if (defaultAddress.isChecked() != viewModelAddressGetValueIsPrimary) {
                            defaultAddress.setChecked(viewModelAddressGetValueIsPrimary);
                        }
                        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fullName, viewModelAddressGetValueName);
                        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.landmark, viewModelAddressGetValueLandmark);
                        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mobile, viewModelAddressGetValueCellPhone);
                        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pinCode, viewModelAddressGetValueZipCode);
                        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.state, viewModelAddressGetValueState);
                    }
                    // All six layouts share a single errorDrawable; landmark has no error slot.
                    if ((dirtyFlags & 0x1cL) != 0) {
                        // All six layouts are updated on every pass under this mask, so a field
                        // whose key has left the set receives null and the current drawable.
                        ViewUtilsKt.setErrorWithIcon(this.addressLayout, viewModelAddressError, viewModelErrorDrawable);
                        ViewUtilsKt.setErrorWithIcon(this.cityLayout, viewModelCityError1, viewModelErrorDrawable);
                        ViewUtilsKt.setErrorWithIcon(this.fullNameLayout, viewModelNameError1, viewModelErrorDrawable);
                        ViewUtilsKt.setErrorWithIcon(this.mobileLayout, viewModelCellPhoneError1, viewModelErrorDrawable);
                        ViewUtilsKt.setErrorWithIcon(this.pinCodeLayout, viewModelPincodeError, viewModelErrorDrawable);
                        ViewUtilsKt.setErrorWithIcon(this.stateLayout, viewModelStateError1, viewModelErrorDrawable);
                    }
                    // Mask 0x1a, so an address or error change alone leaves the loader untouched.
                    if ((dirtyFlags & 0x1aL) != 0) {
                        // Loader visibility follows only uiState.loading; the default is false
                        // when any link in the chain is null.
                        ViewUtilsKt.setVisible(this.loaderLayout, viewModelUiStateLoading);
                    }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR; 0x10 lies in all three section masks, so every
                // section recomputes and every flow is registered again.
                this.mDirtyFlags = 0x10L;
        }
            // Scheduled after the flag is set, so the pass that runs sees the full rebind.
            requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set; the read holds the lock used by every writer.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int index) {
        // Maps field ids to bits (0 to 0x1, 1 to 0x2, 2 to 0x4). Only index 0 counts; any other
        // index returns false without marking anything.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAddress(index);
            case 1 :
                return onChangeViewModelUiState(index);
            // Field 2 is handled inline rather than through a helper, with the same index-0 rule
            // as the other two.
            case 2 :
                if (index == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    /**
     * Sets 0x1, which lies only in mask 0x19, so the next pass rewrites the input texts and the
     * switch and leaves errors and loader as they are.
     */
    public final boolean onChangeViewModelAddress(int index) {
        switch (index)  {
            case 0:
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        return false;
    }
    /**
     * Sets 0x2, which lies only in mask 0x1a, so the next pass updates the loader alone.
     */
    public final boolean onChangeViewModelUiState(int index) {
        switch (index)  {
            case 0:
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // 164 is the only accepted id and must match the id passed to notifyPropertyChanged in
            // setViewModel. A value of another type throws ClassCastException.
            case 164 :
                setViewModel((ManageAddressViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable ManageAddressViewModel viewModel) {
            // The field is written outside the lock, but executeBindings reads it only after taking the lock to
            // copy the flags.
            this.mViewModel = viewModel;
        synchronized(this) {
                // 0x8 lies in all three masks, so a new view model recomputes every section and
                // registers its three flows again.
                mDirtyFlags |= 0x8L;
        }
        // Reports that the viewModel variable changed to anything observing this binding;
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(164);
        requestRebind();
    }

    static {
        // Only slots 16 to 23 have ids here; slots 0 to 15 are the expression views reset in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        // These ids only give the non-expression views a slot for the base class fields;
        // executeBindings never reads or writes them.
        sViewsWithIds.put(R.id.appbar, 16);
        sViewsWithIds.put(R.id.title, 17);
        sViewsWithIds.put(R.id.toolbar, 18);
        sViewsWithIds.put(R.id.content, 19);
        sViewsWithIds.put(R.id.messageBar, 20);
        sViewsWithIds.put(R.id.landMarkLayout, 21);
        sViewsWithIds.put(R.id.actionButton, 22);
        sViewsWithIds.put(R.id.waveLoader, 23);
    }
}
