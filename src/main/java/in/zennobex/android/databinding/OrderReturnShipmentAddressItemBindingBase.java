package in.zennobex.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;

import in.zennobex.android.components.textview.CustomTextView;

/**
 * Abstract binding that exposes a RadioButton, its text views and the LinearLayout rows around it.
 */
public abstract class OrderReturnShipmentAddressItemBindingBase extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final CustomTextView radioClickView;
  @NonNull
  public final LinearLayout reasonForOutsidePickup;
  @NonNull
  public final LinearLayout returnCallPickupLayout;

  @NonNull
  public final LinearLayout returnShipmentAddressLayoutContainer;
  @NonNull
  public final LinearLayout shipmentAddressDetailsContainer;
  @NonNull
  public final CustomTextView shipmentAddressName;
  @NonNull
  public final RadioButton shipmentRadioButton;
  @NonNull
  public final CustomTextView shipmentAddressCompleteAddress;
  @NonNull
  public final CustomTextView returnShipmentPickupDate;
  @NonNull
  public final LinearLayout returnShipmentPickupDatelayout;
  @NonNull
  public final View divider;

  public OrderReturnShipmentAddressItemBindingBase(Object bindingComponent, View root, int localFieldCount,
      CustomTextView customTextView, CustomTextView customTextView2,
      LinearLayout linearLayout, LinearLayout linearLayout2,
      CustomTextView customTextView3, CustomTextView customTextView4,
      ImageView imageView, ImageView imageView2, LinearLayout linearLayout3,
      LinearLayout linearLayout4, CustomTextView customTextView5, RadioButton radioButton,
      CustomTextView customTextView6, CustomTextView customTextView7,
      LinearLayout linearLayout5, View view2) {
    // Fields are chosen by argument position, so swapping two arguments of the same type still
    // compiles but binds the wrong view.
    super(bindingComponent, root, localFieldCount);
    this.radioClickView = customTextView;
    this.reasonForOutsidePickup = linearLayout;
    this.returnCallPickupLayout = linearLayout2;
    this.returnShipmentAddressLayoutContainer = linearLayout3;
    this.shipmentAddressDetailsContainer = linearLayout4;
    this.shipmentAddressName = customTextView5;
    this.shipmentRadioButton = radioButton;
    this.shipmentAddressCompleteAddress = customTextView6;
    this.returnShipmentPickupDate = customTextView7;
    this.returnShipmentPickupDatelayout = linearLayout5;
    this.divider = view2;
  }
}
