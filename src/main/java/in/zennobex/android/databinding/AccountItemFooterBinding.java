/*
 * Inflates the account footer layout and holds direct references to its views, so callers reach
 * them without repeated id lookups. The static inflate method is the only way to build an
 * instance, because the constructor is private. It inflates the layout, resolves each required
 * child by id and passes the results to the constructor. If any required child is absent, inflate
 * throws instead of returning a partly filled binding. getRoot returns the inflated root, which
 * the caller must attach to its parent itself.
 */
package in.zennobex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.network.widget.NetworkTopCropImageView;

public final class AccountItemFooterBinding {
  /**
   * The inflated root. It is exposed through getRoot rather than as a public field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView forgetGuest;

  @NonNull
  public final LinearLayout guestButtonsLayout;

  @NonNull
  public final NetworkTopCropImageView zennobexLogo;

  @NonNull
  public final CustomTextView legal;

  @NonNull
  public final CustomTextView signInGuest;

  @NonNull
  public final RelativeLayout signOutButtonLayout;

  @NonNull
  public final CustomTextView versionNumber;

  /**
   * Called only from inflate, after every argument has been checked non-null, so each stored field
   * refers to a real view.
   */
  private AccountItemFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout descriptionLinearLayout, @NonNull RelativeLayout footerBackground,
      @NonNull CustomTextView forgetGuest, @NonNull LinearLayout guestButtonsLayout,
      @NonNull NetworkTopCropImageView zennobexLogo, @NonNull CustomTextView legal,
      @NonNull LinearLayout rootLayout, @NonNull CustomTextView signInGuest,
      @NonNull RelativeLayout signOutButtonLayout, @NonNull CustomTextView versionNumber) {
    this.rootView = rootView;
    this.forgetGuest = forgetGuest;
    this.guestButtonsLayout = guestButtonsLayout;
    this.zennobexLogo = zennobexLogo;
    this.legal = legal;
    this.signInGuest = signInGuest;
    this.signOutButtonLayout = signOutButtonLayout;
    this.versionNumber = versionNumber;
  }

  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountItemFooterBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent) {
    // attachToRoot is false, so the caller adds the root itself. A non-null parent still supplies
    // layout parameters for the root, and parent may be null.
    View root = inflater.inflate(R.layout.account_item_footer, parent, false);
    // id is reassigned before each lookup. When a lookup fails it still holds the id of the view
    // that was not found, so the code after the block can name it.
    int id;
    // Labeled block. Each break skips past the return to the error path, so the constructor runs
    // only when all lookups succeed.
    missingId: {
      id = R.id.description_linear_layout;
      // This child is required like every other one: a layout without this id makes inflate throw.
      LinearLayout descriptionLinearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (descriptionLinearLayout == null) {
        break missingId;
      }

      id = R.id.footer_background;
      RelativeLayout footerBackground = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (footerBackground == null) {
        break missingId;
      }

      id = R.id.forgetGuest;
      CustomTextView forgetGuest = (CustomTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (forgetGuest == null) {
        break missingId;
      }

      id = R.id.guestButtonsLayout;
      LinearLayout guestButtonsLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (guestButtonsLayout == null) {
        break missingId;
      }

      id = R.id.zennobex_logo;
      NetworkTopCropImageView zennobexLogo = (NetworkTopCropImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (zennobexLogo == null) {
        break missingId;
      }

      id = R.id.legal;
      CustomTextView legal = (CustomTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (legal == null) {
        break missingId;
      }

      // The root itself, cast rather than looked up, so it has no missing-id check.
      LinearLayout rootLayout = (LinearLayout) root;

      id = R.id.signInGuest;
      CustomTextView signInGuest = (CustomTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (signInGuest == null) {
        break missingId;
      }

      id = R.id.signOutButtonLayout;
      RelativeLayout signOutButtonLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (signOutButtonLayout == null) {
        break missingId;
      }

      id = R.id.versionNumber;
      CustomTextView versionNumber = (CustomTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (versionNumber == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as rootLayout.
      return new AccountItemFooterBinding((LinearLayout) root, descriptionLinearLayout,
          footerBackground, forgetGuest, guestButtonsLayout, zennobexLogo, legal, rootLayout,
          signInGuest, signOutButtonLayout, versionNumber);
    }
    // Example: if only versionNumber is absent, id still equals R.id.versionNumber here.
    // getResourceName turns it into a package:type/name string for the exception message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
