/*
 * Wraps a profile header layout whose root is a LinearLayout, looking up five child views by id
 * and holding them, with the root, in final fields. bind is the only way to get an instance. It
 * tries each lookup in turn and either returns a complete binding or throws an exception naming
 * the first id not found. A returned instance therefore never holds a null view.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.network.widget.NetworkCircleImageView;

public final class ProfileHeaderBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView accountUserName;

  @NonNull
  public final ImageView imageLoggedInIcon;

  @NonNull
  public final CustomTextView loggedInText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FrameLayout profileImageLayout;

  @NonNull
  public final NetworkCircleImageView userImage;

  private ProfileHeaderBinding(@NonNull LinearLayout rootView, @NonNull CustomTextView accountUserName,
      @NonNull ImageView imageLoggedInIcon, @NonNull CustomTextView loggedInText,
      @NonNull LinearLayout container, @NonNull FrameLayout profileImageLayout,
      @NonNull NetworkCircleImageView userImage) {
    this.rootView = rootView;
    this.accountUserName = accountUserName;
    this.imageLoggedInIcon = imageLoggedInIcon;
    this.loggedInText = loggedInText;
    this.container = container;
    this.profileImageLayout = profileImageLayout;
    this.userImage = userImage;
  }

  @NonNull
  public static ProfileHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block while id still holds the id just tried; for
    // example, if imageLoggedInIcon is absent, id is R.id.imageLoggedInIcon when the throw below
    // runs.
    missingId: {
      id = R.id.accountUserName;
      CustomTextView accountUserName = (CustomTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (accountUserName == null) {
        break missingId;
      }

      id = R.id.imageLoggedInIcon;
      ImageView imageLoggedInIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageLoggedInIcon == null) {
        break missingId;
      }

      id = R.id.loggedInText;
      CustomTextView loggedInText = (CustomTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loggedInText == null) {
        break missingId;
      }

      // The container is the root itself, not a child lookup, so it can never be the missing view;
      // if the root is not a LinearLayout, this cast throws ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.profileImageLayout;
      FrameLayout profileImageLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (profileImageLayout == null) {
        break missingId;
      }

      id = R.id.user_image;
      NetworkCircleImageView userImage = (NetworkCircleImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      return new ProfileHeaderBinding((LinearLayout) rootView, accountUserName, imageLoggedInIcon,
          loggedInText, container, profileImageLayout, userImage);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
