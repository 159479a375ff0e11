/*
 * Abstract binding for a return shipment address row. A generated subclass passes seventeen views,
 * and the constructor keeps eleven of them as public final fields. Nothing here holds data or
 * reacts to changes; the fields only give callers typed access to the located views.
 */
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
  /**
   * This is a CustomTextView and is separate from shipmentRadioButton, which holds the
   * RadioButton.
   */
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
  /**
   * Typed as a plain View. It comes from the last constructor argument.
   */
  @NonNull
  public final View divider;

  /**
   * customTextView2, customTextView3, customTextView4, imageView and imageView2 are not stored, so
   * those views have no field here. For example, the third and fourth arguments are both
   * LinearLayout: reasonForOutsidePickup first, then returnCallPickupLayout.
   */
  public OrderReturnShipmentAddressItemBindingBase(Object bindingComponent, View root, int localFieldCount,
      CustomTextView radioClickView, CustomTextView customTextView2,
      LinearLayout reasonForOutsidePickup, LinearLayout returnCallPickupLayout,
      CustomTextView customTextView3, CustomTextView customTextView4,
      ImageView imageView, ImageView imageView2, LinearLayout returnShipmentAddressLayoutContainer,
      LinearLayout shipmentAddressDetailsContainer, CustomTextView shipmentAddressName, RadioButton shipmentRadioButton,
      CustomTextView shipmentAddressCompleteAddress, CustomTextView returnShipmentPickupDate,
      LinearLayout returnShipmentPickupDatelayout, View divider) {
    // Fields are chosen by argument position, so swapping two arguments of the same type still
    // compiles but binds the wrong view.
    super(bindingComponent, root, localFieldCount);
    this.radioClickView = radioClickView;
    this.reasonForOutsidePickup = reasonForOutsidePickup;
    this.returnCallPickupLayout = returnCallPickupLayout;
    this.returnShipmentAddressLayoutContainer = returnShipmentAddressLayoutContainer;
    this.shipmentAddressDetailsContainer = shipmentAddressDetailsContainer;
    this.shipmentAddressName = shipmentAddressName;
    this.shipmentRadioButton = shipmentRadioButton;
    this.shipmentAddressCompleteAddress = shipmentAddressCompleteAddress;
    this.returnShipmentPickupDate = returnShipmentPickupDate;
    this.returnShipmentPickupDatelayout = returnShipmentPickupDatelayout;
    this.divider = divider;
  }
}
