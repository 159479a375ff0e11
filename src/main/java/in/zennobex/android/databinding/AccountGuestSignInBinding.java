/*
 * Wraps the account guest sign-in layout. bind finds the sign-in row and the sign-up button under
 * the given root, then builds the binding through the private constructor with the root as the
 * group. Lookups run in order, and the first missing one ends the bind with a NullPointerException
 * that names its id.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;

/**
 * View binding for the new visitor's sign-in / sign-up block of the account tab
 * (account_guest_sign_in). The root is the group shown or hidden as a whole.
 */
public final class AccountGuestSignInBinding {
  @NonNull
  public final LinearLayout guestGroup;

  @NonNull
  public final LinearLayout signInRow;

  @NonNull
  public final CustomTextView signUpButton;

  private AccountGuestSignInBinding(@NonNull LinearLayout guestGroup,
      @NonNull LinearLayout signInRow, @NonNull CustomTextView signUpButton) {
    this.guestGroup = guestGroup;
    this.signInRow = signInRow;
    this.signUpButton = signUpButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return guestGroup;
  }

  @NonNull
  public static AccountGuestSignInBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the error path reports the id that actually failed.
    int id;
    missingId: {
      id = R.id.sign_in_row;
      LinearLayout signInRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (signInRow == null) {
        break missingId;
      }
      id = R.id.sign_up_button;
      CustomTextView signUpButton = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }
      // Reached only when both children exist; the root must itself be a LinearLayout, or the cast
      // throws.
      return new AccountGuestSignInBinding((LinearLayout) rootView, signInRow, signUpButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
