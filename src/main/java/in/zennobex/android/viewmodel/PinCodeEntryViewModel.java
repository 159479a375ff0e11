/*
 * Backs a pin code dialog whose submit path considers only the typed code. Views read the title,
 * flags and prompt string through getters, and each flag setter stores its value and then notifies
 * bound views under a fixed property id. setPinCode only stores the text, and validation happens
 * when submitPinCode is called.
 */
package in.zennobex.android.viewmodel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import in.zennobex.android.R;
import in.zennobex.android.interfaces.IndexedCallback;

import java.lang.ref.WeakReference;

public final class PinCodeEntryViewModel extends BaseImageViewModel {
    /**
     * Held weakly, and getEnterPincodeInstead dereferences it without a check, so the Context must
     * still be reachable when that method is called.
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
    private int addressSelectedPosition = -1;
    private boolean isAddressSelected;

    public PinCodeEntryViewModel(Context context, String title, boolean showAddressesList,
            IndexedCallback pinCodeChangedListener, View.OnClickListener onClickListener) {
        this.context = new WeakReference<>(context);
        dialogTitle = title;
        this.showAddressesList = showAddressesList;
        this.pinCodeChangedListener = pinCodeChangedListener;
        this.onClickListener = onClickListener;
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
     * Requires six characters, all ASCII digits, and not "000000": "110011" passes, while "11001"
     * and "11 011" fail; null or empty input fails before matches is reached.
     */
    public static boolean isValidPinCode(String pinCode) {
        return (!TextUtils.isEmpty(pinCode) && pinCode.length() == 6
            && !pinCode.equalsIgnoreCase("000000") && pinCode.matches("\\d*"));
    }

    public final String getEnterPincodeInstead() {
        return context.get().getString(R.string.enter_pincode_instead);
    }

    public final boolean isShowAddressesList() {
        return showAddressesList;
    }

    public final boolean isSubmitEnabled() {
        return submitEnabled;
    }

    /**
     * A valid code goes to the listener with index 0. Otherwise onToggle receives true, because
     * that branch runs only after validation has failed.
     */
    public final void submitPinCode() {
        if (isValidPinCode(this.pinCode)) {
            pinCodeChangedListener.onIndexedValue(0, this.pinCode);
        } else {
            pinCodeChangedListener.onToggle(!isValidPinCode(this.pinCode));
        }
    }

    public final void setAddressSelection(int position, boolean isSelected) {
        // A negative position never counts as a selection, even when isSelected is true.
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
        // Stored as given, so the address selection has no effect on it.
        this.submitEnabled = submitEnabled;
        notifyPropertyChanged(144);
    }
}
