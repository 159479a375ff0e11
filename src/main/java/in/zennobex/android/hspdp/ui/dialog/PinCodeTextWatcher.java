/*
 * Watches the pin code field of the dialog and, after each non-empty edit, resets it: it hides the
 * error, clears the selected address in the view model and pushes a new button state whose first
 * flag tracks whether the input is six characters long. Only afterTextChanged acts; the other two
 * callbacks do nothing.
 */
package in.zennobex.android.hspdp.ui.dialog;

import android.text.Editable;
import android.text.TextWatcher;

import in.zennobex.android.hspdp.ui.model.PinCodeDialogState;

/**
 * Clears errors and the chosen address as the code is typed.
 */
public final class PinCodeTextWatcher implements TextWatcher {
  public final PincodeDialog fragment;

  @Override
  public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public final void afterTextChanged(Editable s) {
    // Empty input is ignored, so clearing the field keeps the previous state.
    if (s != null && s.length() != 0) {
      fragment.showError(null);
      fragment.getViewModel().selectAddress(null);
      // The first flag is true only for exactly 6 characters, e.g. "56000" gives false.
      fragment.getViewModel().updateButtonState(new PinCodeDialogState(s.length() == 6, false));
    }
  }

  public PinCodeTextWatcher(PincodeDialog fragment) {
    this.fragment = fragment;
  }
}
