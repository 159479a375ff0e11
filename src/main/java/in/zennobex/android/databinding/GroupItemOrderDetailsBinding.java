/*
 * Abstract data-binding holder for a shipment group item in order details, inflated from
 * shipment_group_item_layout. It exposes the pending-payment part together with payment, refund
 * and shipment text views and their containers as public fields. inflate() casts the result of
 * inflateInternal to this type.
 */
package in.zennobex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;

public abstract class GroupItemOrderDetailsBinding extends androidx.databinding.ViewDataBinding {
  public static final int UNSET;

  @NonNull
  public final AbstractTextItemBinding pendingPaymentLayout;

  @NonNull
  public final CustomTextView notificationText;

  @NonNull
  public final CustomTextView amountIndicator;

  @NonNull
  public final CustomTextView shipmentInfo;

  @NonNull
  public final LinearLayout refundLayout;

  @NonNull
  public final CustomTextView refundText;

  @NonNull
  public final CustomTextView divider;

  @NonNull
  public final LinearLayout shipmentDetails;

  @NonNull
  public final CustomTextView payAmountText;

  @NonNull
  public final LinearLayout payAmountLayout;

  @NonNull
  public final CustomTextView shipmentAmount;

  static {
    UNSET = 0;
  }

  /**
   * The assignments below, not the parameter names, decide which argument lands in which field, so
   * callers must keep this argument order.
   */
  public GroupItemOrderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AbstractTextItemBinding abstractTextItem, CustomTextView badgeText, CustomTextView discountText,
      CustomTextView priceText, LinearLayout container, CustomTextView subtitleText,
      CustomTextView summaryText, LinearLayout discountContainer, CustomTextView titleText,
      LinearLayout priceContainer, CustomTextView summaryLabel, CustomTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pendingPaymentLayout = abstractTextItem;
    this.notificationText = badgeText;
    this.amountIndicator = discountText;
    this.shipmentInfo = priceText;
    this.refundLayout = container;
    this.refundText = subtitleText;
    this.divider = summaryText;
    this.shipmentDetails = discountContainer;
    this.payAmountText = titleText;
    this.payAmountLayout = priceContainer;
    this.shipmentAmount = valueText;
  }

  @NonNull
  public static GroupItemOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup container, boolean attachToContainer) {
    // attachToContainer decides whether the inflated view is added to container; with false,
    // container only supplies layout params. The cast is checked at runtime against the binding
    // that inflateInternal creates for this layout.
    return (GroupItemOrderDetailsBinding) inflateInternal(inflater, R.layout.shipment_group_item_layout, container, attachToContainer, DataBindingUtil.getDefaultComponent());
  }
}
