package in.zennobex.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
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

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.network.widget.NetworkImageView;
import in.zennobex.android.viewmodel.MyAccountSummary;

/**
 * Abstract holder for the profile details screen. The binding logic and setViewModel are left to a
 * subclass.
 */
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
   * Public and not assigned in this class.
   */
  public MyAccountSummary viewModel;

  /**
   * Many parameters are accepted but not kept as fields: appBarLayout, coverImageView,
   * avatarImage, nameImage, emailImage, progressImage, bottomCardImage, countImage, statusImage,
   * logoImage, nameHint and captionHint. coverImage, the NetworkImageView, is a separate parameter
   * from coverImageView. Adding a field means adding an assignment here too.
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
  }

  public abstract void setViewModel(MyAccountSummary newViewModel);
}
