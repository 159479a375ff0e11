/*
 * Abstract binding for an account card layout that holds its text, image and container views as
 * final fields, next to a public AccountCardViewModel field; a subclass locates the views and
 * passes them in.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.viewmodel.account.AccountCardViewModel;

public abstract class AccountDetailsBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final CustomTextView titleText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final CustomTextView nameText;

  @NonNull
  public final CustomTextView emailText;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final RelativeLayout profileLayout;

  /**
   * Public and not final, unlike the view fields, so it can be replaced after construction.
   */
  public AccountCardViewModel settingsViewModel;

  /**
   * Views arrive by position, so a subclass must pass them in this order; the CustomTextView and
   * ImageView parameters that share a type would still compile if swapped, yet they would fill the
   * wrong fields.
   */
  public AccountDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView titleText, ImageView avatarImage, CustomTextView nameText,
      CustomTextView emailText, ImageView editIcon, RelativeLayout profileLayout,
      LinearLayout signInLayout, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.emailText = emailText;
    this.editIcon = editIcon;
    this.profileLayout = profileLayout;
  }
}
