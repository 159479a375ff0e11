/*
 * View binding for a profile info layout that looks up each required child by id under the given
 * root and fails at once when one is missing. bind tries seven ids in turn. The first id not found
 * breaks out of the labeled block with id still holding it, and that id's resource name goes into
 * a NullPointerException message. When all seven are found, the root serves as both rootView and
 * profileLayout, and three of the found views become public fields beside it.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;

public final class ProfileInfoBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout profileLayout;

  @NonNull
  public final ImageView mobileIcon;

  @NonNull
  public final CustomTextView mobileNumberText;

  @NonNull
  public final CustomTextView verifyPhoneInfo;

  private ProfileInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView guestNoNameProfilePic, @NonNull CustomTextView heyText,
      @NonNull CustomTextView initialProfile, @NonNull ConstraintLayout profileLayout,
      @NonNull ImageView mobileIcon, @NonNull CustomTextView mobileNumberText,
      @NonNull CustomTextView userNameText, @NonNull CustomTextView verifyPhoneInfo) {
    this.rootView = rootView;
    this.profileLayout = profileLayout;
    this.mobileIcon = mobileIcon;
    this.mobileNumberText = mobileNumberText;
    this.verifyPhoneInfo = verifyPhoneInfo;
  }

  @NonNull
  public static ProfileInfoBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup jumps past the return to the throw below, with id naming the
    // view that was not found.
    missingId: {
      // id is set before each lookup so that it names the view being sought whenever the block is
      // left.
      id = R.id.guestNoNameProfilePic;
      ImageView guestNoNameProfilePic = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (guestNoNameProfilePic == null) {
        break missingId;
      }

      id = R.id.heyText;
      CustomTextView heyText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (heyText == null) {
        break missingId;
      }

      id = R.id.initialProfile;
      CustomTextView initialProfile = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (initialProfile == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so bind throws ClassCastException unless the root
      // is a ConstraintLayout.
      ConstraintLayout profileLayout = (ConstraintLayout) rootView;

      id = R.id.mobileIcon;
      ImageView mobileIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mobileIcon == null) {
        break missingId;
      }

      id = R.id.mobileNumberText;
      CustomTextView mobileNumberText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberText == null) {
        break missingId;
      }

      id = R.id.userNameText;
      CustomTextView userNameText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      id = R.id.verifyPhoneInfo;
      CustomTextView verifyPhoneInfo = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (verifyPhoneInfo == null) {
        break missingId;
      }

      // profileLayout is passed twice, once as the root and once as the profileLayout field.
      return new ProfileInfoBinding(profileLayout, guestNoNameProfilePic, heyText,
          initialProfile, profileLayout, mobileIcon, mobileNumberText, userNameText,
          verifyPhoneInfo);
    }
    // For a root without mobileIcon, for example, the message ends with that id's resource name in
    // the package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
