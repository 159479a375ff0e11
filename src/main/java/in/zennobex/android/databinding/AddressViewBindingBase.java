/*
 * Abstract base binding for one address row. It stores eight views handed in by a subclass
 * constructor and exposes two public data fields: an AllAddressItem and an
 * AddressListingActivity.AddressExtraData. Nothing in this class reads or writes those two fields,
 * so whatever fills the row assigns them.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import in.zennobex.android.activity.customerinfo.AddressListingActivity;
import in.zennobex.android.api.model.AllAddressItem;
import in.zennobex.android.components.textview.CustomTextView;

/**
 * Holds the views of one address row. addressItem and addressListener are not set by the
 * constructor and start null.
 */
public abstract class AddressViewBindingBase extends androidx.databinding.ViewDataBinding
    {
    /**
     * This field is public and mutable, with no null annotation, and no code here assigns it.
     */
    public AllAddressItem addressItem;
    /**
     * This field is public and mutable, with no null annotation, and no code here assigns it.
     */
    public AddressListingActivity.AddressExtraData addressListener;
    @NonNull
    public final View divider;
    @NonNull
    public final CustomTextView addressLineText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final CustomTextView landmarkText;
    @NonNull
    public final CustomTextView nameText;
    @NonNull
    public final CustomTextView phoneText;
    @NonNull
    public final CustomTextView pincodeText;
    @NonNull
    public final CustomTextView typeText;

    /**
     * Views are passed by position and several share the type CustomTextView, so a swapped
     * argument still compiles but binds the wrong view. Parameter order differs from field order.
     */
    public AddressViewBindingBase(final Object bindingComponent, final View root,
                               final int localFieldCount,
                               final CustomTextView nameText, final CustomTextView phoneText, final View divider,
                               final CustomTextView addressLineText, final CustomTextView pincodeText,
                               final CustomTextView landmarkText, final CustomTextView typeText,
                               final ImageView iconImage)
        {
        // localFieldCount goes to the superclass before any view is stored. Each view parameter is
        // then stored in the field of the same name.
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.divider = divider;
        this.addressLineText = addressLineText;
        this.pincodeText = pincodeText;
        this.landmarkText = landmarkText;
        this.typeText = typeText;
        this.iconImage = iconImage;
        }
    }
