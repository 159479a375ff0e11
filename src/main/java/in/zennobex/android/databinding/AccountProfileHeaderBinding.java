/*
 * Wraps the signed-in profile header layout of the account tab, giving typed access to the avatar,
 * name, subtitle with its icon, and the edit button. bind looks up the five children under the
 * root in a fixed order. It calls the private constructor only when all five are found, and
 * otherwise throws with the first absent id. The root view itself is the container that getRoot
 * returns.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;

/**
 * View binding for the signed-in header of the account tab (account_profile_header): photo, name,
 * phone or e-mail with its icon, and the edit button. The root is the header container.
 */
public final class AccountProfileHeaderBinding {
  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final CustomTextView nameText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final CustomTextView subtitleText;

  @NonNull
  public final CustomTextView editButton;

  private AccountProfileHeaderBinding(@NonNull LinearLayout headerContainer,
      @NonNull ImageView avatarImage, @NonNull CustomTextView nameText, @NonNull ImageView iconImage,
      @NonNull CustomTextView subtitleText, @NonNull CustomTextView editButton) {
    this.headerContainer = headerContainer;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.editButton = editButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return headerContainer;
  }

  @NonNull
  public static AccountProfileHeaderBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; when a lookup breaks out, it still names the one that failed.
    int id;
    // A failed lookup breaks out of this block, which skips the constructor, so callers get either
    // a complete binding or an exception.
    missingId: {
      // The order of lookups decides which id is reported when several are missing: avatar_image
      // is checked first and edit_button last.
      id = R.id.avatar_image;
      ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }
      id = R.id.name_text;
      CustomTextView nameText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }
      id = R.id.icon_image;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }
      id = R.id.subtitle_text;
      CustomTextView subtitleText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.edit_button;
      CustomTextView editButton = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }
      // All five children were found; the root is cast to LinearLayout without a check.
      return new AccountProfileHeaderBinding((LinearLayout) rootView, avatarImage, nameText, iconImage,
          subtitleText, editButton);
    }
    // Builds the message from the resource name of the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
