/*
 * Binds one address row. An AllAddressItem supplies the texts, the primary and selected
 * visibilities and the radio icon. An AddressExtraData listener decides whether the icon and
 * typeText show and what the two clickable views do. setVariable and setListener store a value,
 * set a dirty bit and request a rebind; executeBindings then snapshots and clears the bits and
 * pushes only the affected values to the views. Bit 0x1 marks the item, 0x2 the listener and 0x4 a
 * full rebind, so masks 0x5, 0x6 and 0x7 mean item-or-full, listener-or-full and either. Clicks
 * return through onViewClicked by callback id.
 */
package in.zennobex.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import in.zennobex.android.R;
import in.zennobex.android.activity.customerinfo.AddressListingActivity;
import in.zennobex.android.api.model.AllAddressItem;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.generated.callback.ViewClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AddressViewBinding extends AddressViewBindingBase implements ViewClickListener.ClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds views that have an id but no binding expression. mapBindings puts divider in slot 8 of
     * the 9-slot array, and the constructor passes that slot on as the divider view.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 8);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * The callbacks are created once in the constructor with ids 2 and 1, which pick the case in
     * onViewClicked. mCallback1 goes on addressLineText and mCallback2 on typeText.
     */
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;
    /**
     * Starts with every bit set, so a pending rebind is reported until the constructor's
     * invalidateAll narrows the flags to 0x4.
     */
    private long mDirtyFlags = -1L;

    public AddressViewBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns 9 views indexed by binding slot;
        // slot 0 is the root ConstraintLayout.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private AddressViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is registered for observation. Changes made inside the
        // item or listener after binding appear only once setVariable or setListener is called
        // again.
        super(bindingComponent, root, 0
                , (CustomTextView) bindings[5]
                , (CustomTextView) bindings[2]
                , (View) bindings[8]
                , (CustomTextView) bindings[6]
                , (CustomTextView) bindings[4]
                , (CustomTextView) bindings[1]
                , (CustomTextView) bindings[7]
                , (ImageView) bindings[3]
        );
        // Clearing each tag removes the marker that data binding used to locate the view, leaving
        // the tag free for other use.
        this.nameText.setTag(null);
        this.phoneText.setTag(null);
        this.addressLineText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pincodeText.setTag(null);
        this.landmarkText.setTag(null);
        this.typeText.setTag(null);
        this.iconImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ViewClickListener(this, 2);
        mCallback1 = new ViewClickListener(this, 1);
        // invalidate target to trigger a call to rebind.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setter call until executeBindings takes and clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 4 rather than OR-ing drops any item or listener bits, since the
            // full-rebind bit is part of every mask tested in executeBindings.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no field change can ever schedule a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 50 stores the item directly here, while id 37 goes through setListener. Any other id
        // returns false, so the caller learns the variable does not belong to this layout.
        if (50 == variableId) {
            this.addressItem = (AllAddressItem) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(50);
            requestRebind();
        }
        else if (37 == variableId) {
            setListener((AddressListingActivity.AddressExtraData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x2 makes the next executeBindings recompute iconImage visibility from isSelectable and
     * typeText visibility from showRemove.
     */
    public final void setListener(AddressListingActivity.AddressExtraData listener) {
        this.addressListener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter running during this pass marks bits
            // for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AllAddressItem addressItem = this.addressItem;
        AddressListingActivity.AddressExtraData listener = this.addressListener;
        String addressItemFullAddress = null;
        String addressItemPhoneNumber = null;
        String addressItemName = null;
        boolean addressItemIsPrimary = false;
        boolean addressItemIsSelected = false;
        int addressItemIsPrimaryViewVISIBLEViewINVISIBLE = 0;
        int addressItemIsSelectedViewVISIBLEViewGONE = 0;
        Drawable iconImageDrawable = null;
        boolean listenerIsSelectable = false;
        int listenerIsSelectableViewVISIBLEViewGONE = 0;
        boolean listenerShowRemove = false;
        int typeTextVisibility = 0;

        // Runs when the item changed or on a full rebind. With a null item the texts become null
        // and both flags stay false, so phoneText is INVISIBLE, addressLineText is GONE and
        // ic_radio_default is shown.
        if ((dirtyFlags & 0x5L) != 0) {
            if (addressItem != null) {
                // read addressItem.fullAddress
                addressItemFullAddress = addressItem.getFullAddress();
                // read addressItem.phoneNumber
                addressItemPhoneNumber = addressItem.getPhoneNumber();
                // read addressItem.isPrimary
                addressItemIsPrimary = addressItem.isPrimary;
                // read addressItem.isSelected
                addressItemIsSelected = addressItem.isSelected;
                // read addressItem.name
                addressItemName = addressItem.name;
            }
            // The higher bits set here and below only record the chosen branch in this local copy;
            // of them, only 0x100 is tested later.
            if ((dirtyFlags & 0x5L) != 0) {
                if (addressItemIsPrimary) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (addressItemIsSelected) {
                    dirtyFlags |= 0x4040L;
                }
                else {
                    dirtyFlags |= 0x2020L;
                }
            }
            // read addressItem.isPrimary ? View.VISIBLE : View.INVISIBLE
            addressItemIsPrimaryViewVISIBLEViewINVISIBLE = ((addressItemIsPrimary) ? (View.VISIBLE) : (View.INVISIBLE));
            // read addressItem.isSelected ? View.VISIBLE : View.GONE
            addressItemIsSelectedViewVISIBLEViewGONE = ((addressItemIsSelected) ? (View.VISIBLE) : (View.GONE));
            // read addressItem.isSelected ? ic_radio_active : ic_radio_default
            iconImageDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.iconImage.getContext(), addressItemIsSelected ? R.drawable.ic_radio_active : R.drawable.ic_radio_default);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // isSelectable is read only when the listener changed or on a full rebind. With no
            // listener it stays false, so iconImage is GONE.
            if ((dirtyFlags & 0x6L) != 0) {
                if (listener != null) {
                    // read listener.isSelectable()
                    listenerIsSelectable = listener.isSelectable();
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (listenerIsSelectable) {
                        dirtyFlags |= 0x10L;
                    }
                    else {
                        dirtyFlags |= 0x8L;
                    }
                }
                // read listener.isSelectable() ? View.VISIBLE : View.GONE
                listenerIsSelectableViewVISIBLEViewGONE = ((listenerIsSelectable) ? (View.VISIBLE) : (View.GONE));
            }
            // showRemove is read whenever either variable is dirty, because typeText visibility
            // depends on both the listener and the item.
            if (listener != null) {
                // read listener.showRemove
                listenerShowRemove = listener.getShowRemove();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (listenerShowRemove) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
        }
        // When showRemove is true, isSelected is read again from the item. On a listener-only
        // change (flags 0x2) the item block above was skipped and the local still holds false.
        if ((dirtyFlags & 0x100L) != 0) {
            if (addressItem != null) {
                // read addressItem.isSelected
                addressItemIsSelected = addressItem.isSelected;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (addressItemIsSelected) {
                    dirtyFlags |= 0x4040L;
                }
                else {
                    dirtyFlags |= 0x2020L;
                }
            }
        }
        // Overwriting addressItemIsSelected comes after the item-derived visibilities and drawable
        // were computed. Moving it earlier would feed the combined value into addressLineText and
        // the icon.
        if ((dirtyFlags & 0x7L) != 0) {
            // read listener.showRemove ? addressItem.isSelected : false
            addressItemIsSelected = (listenerShowRemove) ? (addressItemIsSelected) : (false);
            if ((dirtyFlags & 0x7L) != 0) {
                if (addressItemIsSelected) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
            // Example: showRemove true and isSelected true gives VISIBLE. showRemove false hides
            // typeText even when the item is selected.
            typeTextVisibility = ((addressItemIsSelected) ? (View.VISIBLE) : (View.GONE));
        }
        // The full address goes to nameText, the phone number to pincodeText and the name to
        // landmarkText. Example: isPrimary true and isSelected false gives phoneText VISIBLE and
        // addressLineText GONE.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, addressItemFullAddress);
            this.phoneText.setVisibility(addressItemIsPrimaryViewVISIBLEViewINVISIBLE);
            this.addressLineText.setVisibility(addressItemIsSelectedViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pincodeText, addressItemPhoneNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.landmarkText, addressItemName);
            this.iconImage.setImageDrawable(iconImageDrawable);
        }
        // The listener objects never change, so they are attached only on a full rebind, which the
        // constructor's invalidateAll triggers.
        if ((dirtyFlags & 0x4L) != 0) {
            this.addressLineText.setOnClickListener(mCallback1);
            this.typeText.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.typeText.setVisibility(typeTextVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.iconImage.setVisibility(listenerIsSelectableViewVISIBLEViewGONE);
        }
    }

    @Override
    public final void onViewClicked(int sourceId, View callbackArg_0) {
        // Case 1 comes from addressLineText and calls the edit function; case 2 comes from
        // typeText and calls the remove function. Nothing happens if the listener or its function
        // is null. If no item was set, the function receives null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                AddressListingActivity.AddressExtraData listener = this.addressListener;
                AllAddressItem addressItem = this.addressItem;

                boolean listenerNotNull = listener != null;
                if (listenerNotNull) {
                    // listener.editListener
                    Function1<AllAddressItem, Unit> listenerEditListener = listener.getEditListener();
                    boolean listenerEditListenerJavaLangObjectNull = (listenerEditListener) != (null);
                    if (listenerEditListenerJavaLangObjectNull) {
                        listenerEditListener.invoke(addressItem);
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                AddressListingActivity.AddressExtraData listener = this.addressListener;
                AllAddressItem addressItem = this.addressItem;

                boolean listenerNotNull = listener != null;
                if (listenerNotNull) {
                    // listener.removeListener
                    Function1<AllAddressItem, Unit> listenerRemoveListener = listener.getRemoveListener();
                    boolean listenerRemoveListenerJavaLangObjectNull = (listenerRemoveListener) != (null);
                    if (listenerRemoveListenerJavaLangObjectNull) {
                        listenerRemoveListener.invoke(addressItem);
                    }
                }
                break;
            }
        }
    }
}
