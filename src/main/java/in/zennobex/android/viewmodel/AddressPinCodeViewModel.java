/*
 * Backs a pin code dialog that may also offer a list of saved addresses. Views read the title,
 * flags and prompt strings through getters, and the focus, error, message-bar and submit setters
 * each store a value and then notify bound views under a fixed property id. Record the address
 * selection with setAddressSelection before calling setSubmitEnabled or submitPinCode, since both
 * read it. setPinCode only stores the text, and the code is checked when submitPinCode runs.
 */
package in.zennobex.android.viewmodel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import in.zennobex.android.R;
import in.zennobex.android.interfaces.IndexedCallback;

import java.lang.ref.WeakReference;

public final class AddressPinCodeViewModel extends BaseImageViewModel {
    /**
     * Held weakly, and the string getters dereference it without a check, so the Context must
     * still be reachable when they are called.
     */
    private WeakReference<Context> context;
    private String dialogTitle;
    private boolean edittextFocus;
    private boolean errorMessageNeeded;
    private boolean messageBarNeeded;
    private boolean showAddressesList;
    private IndexedCallback pinCodeChangedListener;
    private View.OnClickListener onClickListener;
    private String pinCode;
    private boolean submitEnabled;
    /**
     * Stays -1 until setAddressSelection is called, and it reaches the listener only while a
     * selection at a non-negative position is active.
     */
    private int addressSelectedPosition = -1;
    private boolean isAddressSelected;

    public AddressPinCodeViewModel(Context context, String title, boolean showAddressesList,
            IndexedCallback pinCodeChangedListener, View.OnClickListener onClickListener) {
        this.context = new WeakReference<>(context);
        dialogTitle = title;
        this.showAddressesList = showAddressesList;
        this.pinCodeChangedListener = pinCodeChangedListener;
        this.onClickListener = onClickListener;
    }

    public final View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public final String getDialogTitle() {
        return dialogTitle;
    }

    public final boolean isEdittextFocus() {
        return edittextFocus;
    }

    public final boolean isErrorMessageNeeded() {
        return errorMessageNeeded;
    }

    public final boolean isMessageBarNeeded() {
        return messageBarNeeded;
    }

    /**
     * Accepts exactly six ASCII digits other than all zeros, so "560001" passes, "56000A" fails
     * the digit pattern, "56001" fails the length check and "000000" is rejected outright; null
     * and empty fail first, so matches never sees null.
     */
    public static boolean isValidPinCode(String pinCode) {
        return (!TextUtils.isEmpty(pinCode) && pinCode.length() == 6
                && !pinCode.equalsIgnoreCase("000000") && pinCode.matches("\\d*"));
    }

    public final boolean isAddressSelected() {
        return isAddressSelected;
    }

    public final String getEnterPincodeInstead() {
        return context.get().getString(R.string.enter_pincode_instead);

    }

    public final String getEnterPincode() {
        return context.get().getString(R.string.enter_pincode);

    }

        public final boolean isShowAddressesList() {
            return showAddressesList;
        }

        public final boolean isSubmitEnabled() {
            return submitEnabled;
        }

        /**
         * A selected address takes precedence over any typed code and is reported by its position
         * with an empty value. Otherwise a valid code goes out with index 0, and an invalid one
         * reaches onToggle with true, because the negation is evaluated only after validation has
         * just failed.
         */
        public final void submitPinCode() {
            if(isAddressSelected){
                pinCodeChangedListener.onIndexedValue(addressSelectedPosition,"");
            }else if (isValidPinCode(this.pinCode)) {
                pinCodeChangedListener.onIndexedValue(0, this.pinCode);
            } else {
                pinCodeChangedListener.onToggle(!isValidPinCode(this.pinCode));
            }
        }

        public final void setAddressSelection(int position, boolean isSelected) {
            // A negative position never counts as a selection, so (-1, true) leaves
            // isAddressSelected false while still storing -1.
            isAddressSelected = isSelected && position >= 0;
            this.addressSelectedPosition = position;
        }

        public final void setEdittextFocus(boolean edittextFocus) {
            this.edittextFocus = edittextFocus;
            notifyPropertyChanged(35);
        }

        public final void setErrorMessageNeeded(boolean errorMessageNeeded) {
            this.errorMessageNeeded = errorMessageNeeded;
            notifyPropertyChanged(36);
        }

        public final void setMessageBarNeeded(boolean messageBarNeeded) {
            this.messageBarNeeded = messageBarNeeded;
            notifyPropertyChanged(64);
        }

        public final void setPinCode(String pinCode) {
            this.pinCode = pinCode;
        }

        public final void setSubmitEnabled(boolean submitEnabled) {
            // An active address selection keeps submit enabled whatever the caller passes.
            this.submitEnabled = submitEnabled || isAddressSelected;
            notifyPropertyChanged(144);
        }
}
