/*
 * Base binding for a profile details screen. It keeps typed references to views passed in by a
 * subclass constructor, and it finds the photo, edit and detail-row views by id under the root.
 * Several constructor arguments, such as appBarLayout, coverImageView and the hint and image
 * views, are accepted without being stored. setMyAccountSummary hands the summary to the abstract
 * setViewModel and then writes the name, e-mail and phone values straight into their text views,
 * so those three rows are filled on each call rather than through a binding pass.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.network.widget.NetworkImageView;
import in.zennobex.android.viewmodel.MyAccountSummary;

public abstract class ActivityProfileDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final CardView avatarCard;

  @NonNull
  public final ConstraintLayout infoContainer;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final CustomTextView titleText;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final ConstraintLayout statsContainer;

  @NonNull
  public final ConstraintLayout actionContainer;

  @NonNull
  public final NetworkImageView coverImage;

  @NonNull
  public final ProgressBar sideLoader;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomTextView subtitleText;

  @NonNull
  public final CustomTextView nameText;

  @NonNull
  public final CustomTextView detailText;

  @NonNull
  public final CustomTextView countText;

  @NonNull
  public final CustomTextView valueText;

  @NonNull
  public final CustomTextView statusText;

  @NonNull
  public final CustomTextView captionText;

  @NonNull
  public final CustomTextView footerText;

  /**
   * Public and non-final, holding the current summary for subclasses and callers.
   */
  public MyAccountSummary viewModel;

  /**
   * The profile screen's own views: photo with its placeholder, edit button and upload progress,
   * and the name, e-mail, phone and delete rows with their values.
   */
  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final View placeholderHint;

  @NonNull
  public final View profileImagePlaceholder;

  @NonNull
  public final ImageView editImageButton;

  @NonNull
  public final View editLayout;

  @NonNull
  public final ProgressBar imageProgress;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final CustomTextView nameValue;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final CustomTextView emailValue;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final CustomTextView phoneValue;

  @NonNull
  public final LinearLayout deleteLayout;

  /**
   * Parameters are matched by position and many share a type. A subclass that passes them in a
   * different order still compiles but stores the wrong view in a field.
   */
  public ActivityProfileDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, ConstraintLayout contentContainer,
      ImageView coverImageView, ConstraintLayout headerContainer, AppCompatImageView backIcon,
      CardView avatarCard, ConstraintLayout infoContainer, ImageView avatarImage,
      ImageView nameImage, ImageView emailImage, FrameLayout progressContainer,
      ImageView progressImage, ImageView bottomCardImage, ImageView countImage,
      ImageView statusImage, ProgressBar loadingBar, ImageView logoImage, CustomTextView titleText,
      RelativeLayout footerLayout, ConstraintLayout statsContainer, ConstraintLayout actionContainer,
      NetworkImageView coverImage, ProgressBar sideLoader, Toolbar toolbar, CustomTextView nameHint,
      CustomTextView subtitleText, CustomTextView nameText, CustomTextView detailText,
      CustomTextView captionHint, CustomTextView countText, CustomTextView valueText,
      CustomTextView statusText, CustomTextView captionText, CustomTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = contentContainer;
    this.headerContainer = headerContainer;
    this.backIcon = backIcon;
    this.avatarCard = avatarCard;
    this.infoContainer = infoContainer;
    this.progressContainer = progressContainer;
    this.loadingBar = loadingBar;
    this.titleText = titleText;
    this.footerLayout = footerLayout;
    this.statsContainer = statsContainer;
    this.actionContainer = actionContainer;
    this.coverImage = coverImage;
    this.sideLoader = sideLoader;
    this.toolbar = toolbar;
    this.subtitleText = subtitleText;
    this.nameText = nameText;
    this.detailText = detailText;
    this.countText = countText;
    this.valueText = valueText;
    this.statusText = statusText;
    this.captionText = captionText;
    this.footerText = footerText;
    // findViewById returns null when no view under _root has the id. These fields therefore depend
    // on the inflated layout containing each id when the constructor runs, and views added later
    // are not picked up.
    this.profileImage = _root.findViewById(R.id.profile_image);
    this.placeholderHint = _root.findViewById(R.id.placeholder_hint);
    this.profileImagePlaceholder = _root.findViewById(R.id.profile_image_placeholder);
    this.editImageButton = _root.findViewById(R.id.edit_image_button);
    this.editLayout = _root.findViewById(R.id.edit_layout);
    this.imageProgress = _root.findViewById(R.id.image_progress);
    this.nameLayout = _root.findViewById(R.id.name_layout);
    this.nameValue = _root.findViewById(R.id.name_value);
    this.emailLayout = _root.findViewById(R.id.email_layout);
    this.emailValue = _root.findViewById(R.id.email_value);
    this.phoneLayout = _root.findViewById(R.id.phone_layout);
    this.phoneValue = _root.findViewById(R.id.phone_value);
    this.deleteLayout = _root.findViewById(R.id.delete_layout);
  }

  /**
   * Binds the account summary and shows its name, e-mail and phone values in their rows.
   */
  public void setMyAccountSummary(MyAccountSummary summary) {
    // The subclass gets the summary first; the setText calls below then write the current getter
    // values at once, without waiting for a rebind.
    setViewModel(summary);
    // A null summary is still passed to setViewModel, but the three value views keep whatever text
    // they already had.
    if (summary != null) {
      // The getters are read once per call, so the rows show the values as of this call.
      nameValue.setText(summary.getAccountNameValue());
      emailValue.setText(summary.getEmailValue());
      phoneValue.setText(summary.getPhoneValue());
    }
  }

  /**
   * Implemented by the subclass; setMyAccountSummary calls it before writing the three value rows.
   */
  public abstract void setViewModel(MyAccountSummary newViewModel);
}
