/*
 * Binds the account guest card layout by finding its three required children under the given root
 * and keeping the root as the card group. bind is the only way to build an instance, because the
 * constructor is private. It checks the children in a fixed order and fails on the first one
 * missing, so a layout that drops or renames an id fails at bind time with the name of that id.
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
 * View binding for the returning guest's card of the account tab (account_guest_card): the stored
 * number or prompt, its icon and the action button. The root is the group shown or hidden as a
 * whole.
 */
public final class AccountGuestCardBinding {
  @NonNull
  public final LinearLayout cardGroup;

  @NonNull
  public final CustomTextView titleText;

  @NonNull
  public final ImageView subtitleIcon;

  @NonNull
  public final CustomTextView actionButton;

  private AccountGuestCardBinding(@NonNull LinearLayout cardGroup, @NonNull CustomTextView titleText,
      @NonNull ImageView subtitleIcon, @NonNull CustomTextView actionButton) {
    this.cardGroup = cardGroup;
    this.titleText = titleText;
    this.subtitleIcon = subtitleIcon;
    this.actionButton = actionButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return cardGroup;
  }

  @NonNull
  public static AccountGuestCardBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a break it names the view that was
    // not found.
    int id;
    // Any failed lookup leaves this labelled block with a single break and goes to the shared
    // error path below, so no partly filled binding is ever built.
    missingId: {
      id = R.id.title_text;
      CustomTextView titleText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.subtitle_icon;
      ImageView subtitleIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleIcon == null) {
        break missingId;
      }
      id = R.id.action_button;
      CustomTextView actionButton = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      // Reached only when all three children were found; the root is cast without a check, so a
      // root that is not a LinearLayout throws ClassCastException.
      return new AccountGuestCardBinding((LinearLayout) rootView, titleText, subtitleIcon, actionButton);
    }
    // Turns the numeric id into its resource name for the message; for example, the name of
    // subtitle_icon when only that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
