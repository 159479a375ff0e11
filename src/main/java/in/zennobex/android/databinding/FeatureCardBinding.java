/*
 * Holds references to a feature card's views: action and dismiss buttons, an image with its
 * container, title and message pairs for an image layout and a text layout, and the button
 * layouts. A subclass constructor passes them in by position. Parameter names do not match field
 * names, so the assignments in the constructor are the only record of which argument lands in
 * which field.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.network.widget.NetworkImageView;

public abstract class FeatureCardBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final CustomTextView actionButton;

  @NonNull
  public final CustomTextView dismissButton;

  @NonNull
  public final NetworkImageView cardImage;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final RelativeLayout imageCardLayout;

  @NonNull
  public final CustomTextView imageCardMessage;

  @NonNull
  public final CustomTextView imageCardTitle;

  @NonNull
  public final RelativeLayout textCardLayout;

  @NonNull
  public final CustomTextView textCardMessage;

  @NonNull
  public final CustomTextView textCardTitle;

  @NonNull
  public final RelativeLayout singleButtonLayout;

  @NonNull
  public final CustomTextView singlePrimaryButton;

  @NonNull
  public final RelativeLayout actionButtonsLayout;

  static {
    // Assigned once in the static initializer; being static final, it cannot change afterwards.
    DEFAULT_VALUE = 0;
  }

  public FeatureCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView name, CustomTextView price, NetworkImageView image,
      FrameLayout imageContainer, RelativeLayout badgeContainer, CustomTextView discountText,
      CustomTextView ratingText, RelativeLayout ratingContainer, CustomTextView reviewText,
      CustomTextView offerText, RelativeLayout offerContainer, CustomTextView stockText,
      RelativeLayout stockContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    // Example of the name mismatch: the argument named price becomes dismissButton, badgeContainer
    // becomes imageCardLayout, and stockText becomes singlePrimaryButton.
    this.actionButton = name;
    this.dismissButton = price;
    this.cardImage = image;
    this.imageContainer = imageContainer;
    this.imageCardLayout = badgeContainer;
    this.imageCardMessage = discountText;
    this.imageCardTitle = ratingText;
    this.textCardLayout = ratingContainer;
    this.textCardMessage = reviewText;
    this.textCardTitle = offerText;
    this.singleButtonLayout = offerContainer;
    this.singlePrimaryButton = stockText;
    this.actionButtonsLayout = stockContainer;
  }
}
