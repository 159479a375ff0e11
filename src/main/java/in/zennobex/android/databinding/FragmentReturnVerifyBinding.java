/*
 * View binding for the return-verification screen; it looks up six required child views and fails
 * fast if any is absent. inflate inflates fragment_return_verify without attaching it, then finds
 * each child by id in turn inside a labelled block. The first missing view breaks out of the
 * block, and its id is turned into a resource name for the exception. The binding is built only
 * when all six views are found, with the root cast to ConstraintLayout.
 */
package in.zennobex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import in.zennobex.android.R;
import in.zennobex.android.components.messagebar.MessageBarNew;
import in.zennobex.android.ui.autocomplete.otp.OtpView;

public final class FragmentReturnVerifyBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final MessageBarNew messageBar;

  @NonNull
  public final OtpView otpView;

  @NonNull
  public final TextView pageInfo;

  @NonNull
  public final TextView pageTitle;

  private FragmentReturnVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionButton, @NonNull ImageView closeButton,
      @NonNull MessageBarNew messageBar, @NonNull OtpView otpView, @NonNull TextView pageInfo,
      @NonNull TextView pageTitle) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.closeButton = closeButton;
    this.messageBar = messageBar;
    this.otpView = otpView;
    this.pageInfo = pageInfo;
    this.pageTitle = pageTitle;
  }

  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReturnVerifyBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout parameters and the caller adds the
    // root view itself.
    View rootView = inflater.inflate(R.layout.fragment_return_verify, parent, false);
    // id always holds the id being looked up, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.actionButton;
      TextView actionButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The view with id crossBtn is exposed as closeButton.
      id = R.id.crossBtn;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.messageBar;
      MessageBarNew messageBar = (MessageBarNew) ViewBindings.findChildViewById(rootView, id);
      if (messageBar == null) {
        break missingId;
      }

      id = R.id.otpView;
      OtpView otpView = (OtpView) ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.pageInfo;
      TextView pageInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pageInfo == null) {
        break missingId;
      }

      id = R.id.pageTitle;
      TextView pageTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      // The root view is cast to ConstraintLayout, so a layout with a different root type throws
      // ClassCastException here.
      return new FragmentReturnVerifyBinding((ConstraintLayout) rootView, actionButton, closeButton,
          messageBar, otpView, pageInfo, pageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if otpView is absent, id is R.id.otpView at the break, and the message ends with
    // that id's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
