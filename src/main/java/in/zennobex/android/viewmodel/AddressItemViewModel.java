/*
 * Observable view model for one saved address row: it turns an AllAddressItem into display strings
 * (zip code, first name, city label) and a radio icon chosen from serviceability and selection.
 * getSelectionIcon returns null until updateSelectionIcon has run, which resolves the drawable
 * through the held Context and raises a property change. dispatchPinCodeChanged reports this row's
 * position to the IndexedCallback given at construction.
 */
package in.zennobex.android.viewmodel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import in.zennobex.android.R;
import in.zennobex.android.api.model.AllAddressItem;
import in.zennobex.android.interfaces.IndexedCallback;
import in.zennobex.android.util.AppUtils;

public final class AddressItemViewModel extends BaseImageViewModel {

    private Context context;
    private AllAddressItem addressItem;
    private IndexedCallback pinCodeChangedListener;
    private int position;
    private Drawable selectionIcon;

    public AddressItemViewModel(AllAddressItem addressItem, IndexedCallback indexedCallback, int position, Context context) {
        this.addressItem = addressItem;
        this.pinCodeChangedListener = indexedCallback;
        this.position = position;
        this.context = context;
    }

    public String getFormattedZipCode() {
        if (this.addressItem == null) {
            return "";
        }
        if (TextUtils.isEmpty(this.addressItem.zipCode)) {
            return "";
        }
        String formattedZipCode = this.addressItem.zipCode;
        // Only six-character codes are split three and three, so 560001 becomes 560 001; other
        // lengths come back unchanged.
        if (formattedZipCode.length() == 6) {
            formattedZipCode = formattedZipCode.substring(0, 3) + " " + formattedZipCode.substring(3, 6);
        }
        return formattedZipCode;
    }

    public String getFirstName() {
        if (this.addressItem == null || TextUtils.isEmpty(this.addressItem.name)) {
            return "";
        }
        boolean hasSpace = this.addressItem.name.contains(" ");
        if (hasSpace) {
            // Takes the text before the first space, so "First Last" yields "First".
            return this.addressItem.name.split(" ")[0];
        }
        return this.addressItem.name;
    }

    public String getCityLabel() {
        if (this.addressItem == null) {
            return "";
        }
        // This checks both the zip code and the city before the city is read below.
        if (TextUtils.isEmpty(this.addressItem.zipCode) || TextUtils.isEmpty(this.addressItem.city)) {
            return "";
        }
        // Cities over 25 characters are cut to their first 25 plus "...", the result goes through
        // formatDisplayName, and a trailing ", " is appended.
        return new StringBuilder().append(AppUtils.formatDisplayName(this.addressItem.city.length() > 25 ? this.addressItem.city.substring(0, 25) + "..." : this.addressItem.city)).append(", ").toString();
    }

    public Drawable getSelectionIcon() {
        return this.selectionIcon;
    }

    public boolean isServiceable() {
        if (this.addressItem == null) {
            return false;
        }
        return this.addressItem.isServicable;
    }

    public void updateSelectionIcon(boolean isSelected) {
        boolean isServiceable = isServiceable();
        // Serviceable rows get the active or default radio depending on selection; unserviceable
        // rows get the disabled one whether selected or not.
        if (isServiceable && isSelected) {
            this.selectionIcon = this.context.getResources().getDrawable(R.drawable.ic_radio_active_new);
        } else if (isServiceable && !isSelected) {
            this.selectionIcon = this.context.getResources().getDrawable(R.drawable.ic_radio_default);
        } else if (!isServiceable && isSelected) {
            this.selectionIcon = this.context.getResources().getDrawable(R.drawable.ic_radio_disabled);
        } else {
            this.selectionIcon = this.context.getResources().getDrawable(R.drawable.ic_radio_disabled);
        }
        notifyPropertyChanged(128);
    }

    public static void dispatchPinCodeChanged(AddressItemViewModel addressItemViewModel) {
        // The callback is called without a null check, so this model must be built with a non-null
        // IndexedCallback.
        addressItemViewModel.pinCodeChangedListener.onIndexChanged(addressItemViewModel.position);
    }
}
