package in.zennobex.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.network.widget.NetworkImageView;

/**
 * Abstract holder for the feature card views. A subclass supplies executeBindings.
 */
public abstract class FeatureCardBinding extends ViewDataBinding {
  /**
   * Always 0; it is assigned once in the static block below.
   */
  public static final int DEFAULT_VALUE;

  @NonNull
  public final CustomTextView actionButton;

  @NonNull
  public final CustomTextView dismissButton;

  @NonNull
  public final NetworkImageView image;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final RelativeLayout badgeContainer;

  @NonNull
  public final CustomTextView discountText;

  @NonNull
  public final CustomTextView ratingText;

  @NonNull
  public final RelativeLayout ratingContainer;

  @NonNull
  public final CustomTextView reviewText;

  @NonNull
  public final CustomTextView offerText;

  @NonNull
  public final RelativeLayout offerContainer;

  @NonNull
  public final CustomTextView singlePrimaryButton;

  @NonNull
  public final RelativeLayout stockContainer;

  static {
    DEFAULT_VALUE = 0;
  }

  public FeatureCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView name, CustomTextView price, NetworkImageView image,
      FrameLayout imageContainer, RelativeLayout badgeContainer, CustomTextView discountText,
      CustomTextView ratingText, RelativeLayout ratingContainer, CustomTextView reviewText,
      CustomTextView offerText, RelativeLayout offerContainer, CustomTextView stockText,
      RelativeLayout stockContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = name;
    this.dismissButton = price;
    this.image = image;
    this.imageContainer = imageContainer;
    this.badgeContainer = badgeContainer;
    this.discountText = discountText;
    this.ratingText = ratingText;
    this.ratingContainer = ratingContainer;
    this.reviewText = reviewText;
    this.offerText = offerText;
    this.offerContainer = offerContainer;
    this.singlePrimaryButton = stockText;
    this.stockContainer = stockContainer;
  }
}
