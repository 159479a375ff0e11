package in.zennobex.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import in.zennobex.android.components.textview.CustomTextView;

/**
 * Abstract holder for the views of an order details group item. Every field is final and set once
 * by the constructor.
 */
public abstract class GroupItemOrderDetailsBinding extends androidx.databinding.ViewDataBinding {
  public static final int UNSET;

  @NonNull
  public final AbstractTextItemBinding abstractTextItem;

  @NonNull
  public final CustomTextView badgeText;

  @NonNull
  public final CustomTextView discountText;

  @NonNull
  public final CustomTextView priceText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CustomTextView subtitleText;

  @NonNull
  public final CustomTextView summaryText;

  @NonNull
  public final LinearLayout discountContainer;

  @NonNull
  public final CustomTextView titleText;

  @NonNull
  public final LinearLayout priceContainer;

  @NonNull
  public final CustomTextView valueText;

  static {
    UNSET = 0;
  }

  /**
   * Views are matched by position. Many neighbours share the CustomTextView type, so swapping two
   * of them still compiles but fills the wrong field.
   */
  public GroupItemOrderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AbstractTextItemBinding abstractTextItem, CustomTextView badgeText, CustomTextView discountText,
      CustomTextView priceText, LinearLayout container, CustomTextView subtitleText,
      CustomTextView summaryText, LinearLayout discountContainer, CustomTextView titleText,
      LinearLayout priceContainer, CustomTextView summaryLabel, CustomTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abstractTextItem = abstractTextItem;
    this.badgeText = badgeText;
    this.discountText = discountText;
    this.priceText = priceText;
    this.container = container;
    this.subtitleText = subtitleText;
    this.summaryText = summaryText;
    this.discountContainer = discountContainer;
    this.titleText = titleText;
    this.priceContainer = priceContainer;
    this.valueText = valueText;
  }
}
