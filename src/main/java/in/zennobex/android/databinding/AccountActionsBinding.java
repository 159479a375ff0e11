/*
 * Looks up two text views and a notification layout under a root view and holds them in final
 * fields. Instances are built only through the static bind(), since the constructor is private;
 * bind() either returns a complete binding or throws naming the first view it could not find.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;

public final class AccountActionsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView SignOutButtonTextView;

  @NonNull
  public final CustomTextView SignUpButtonTextView;

  @NonNull
  public final LinearLayout notificationLayout;

  private AccountActionsBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView SignOutButtonTextView, @NonNull CustomTextView SignUpButtonTextView,
      @NonNull LinearLayout notificationLayout, @NonNull LinearLayout notificationView) {
    this.rootView = rootView;
    this.SignOutButtonTextView = SignOutButtonTextView;
    this.SignUpButtonTextView = SignUpButtonTextView;
    this.notificationLayout = notificationLayout;
  }

  @NonNull
  public static AccountActionsBinding bind(@NonNull View rootView) {
    // id always holds the resource id of the lookup in progress, so when a lookup returns null the
    // labelled block is left with the id that failed.
    int id;
    missingId: {
      id = R.id.SignOutButtonTextView;
      CustomTextView SignOutButtonTextView =
          (CustomTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.SignOutButtonTextView);
      if (SignOutButtonTextView == null) {
        break missingId;
      }

      id = R.id.SignUpButtonTextView;
      CustomTextView SignUpButtonTextView =
          (CustomTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.SignUpButtonTextView);
      if (SignUpButtonTextView == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout and passed as both rootView and
      // notificationLayout; a root of any other type throws ClassCastException here.
      LinearLayout notificationLayout = (LinearLayout) rootView;
      id = R.id.notification_layout;
      LinearLayout notificationView =
          (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.notification_layout);
      if (notificationView == null) {
        break missingId;
      }

      return new AccountActionsBinding(notificationLayout, SignOutButtonTextView,
          SignUpButtonTextView, notificationLayout, notificationView);
    }
    // Reached only through a break: getResourceName turns the failed id into its resource name for
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
