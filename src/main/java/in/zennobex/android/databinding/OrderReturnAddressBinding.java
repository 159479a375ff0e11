/*
 * Abstract binding for the return address form that holds the form's input boxes, button, radio
 * button, text and layouts as final fields. A subclass locates the views and passes them to the
 * constructor, which assigns each positional argument to a named field.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;

import in.zennobex.android.components.button.CustomButton;
import in.zennobex.android.components.edittext.CustomEditBox;
import in.zennobex.android.components.textview.CustomTextView;

public abstract class OrderReturnAddressBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final CustomEditBox addNewCityEt;

  @NonNull
  public final CustomEditBox addNewLandmarkEt;

  @NonNull
  public final CustomEditBox addNewAddressNameEt;

  @NonNull
  public final CustomEditBox addNewAddressEditextTc;

  @NonNull
  public final CustomEditBox addNewAddressMobileEt;

  @NonNull
  public final CustomEditBox addNewPincodeEt;

  @NonNull
  public final CustomEditBox addNewPostalAddress;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final CustomButton addNewAddressSubmitBtn;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout addNewAddressLayout;

  @NonNull
  public final RadioButton shipmentRadioButton;

  @NonNull
  public final CustomTextView addNewAddressTv;

  @NonNull
  public final CustomEditBox addNewAddressPickUpDateEt;

  @NonNull
  public final ImageView iconImage;

  /**
   * Mapping is by position: the seven leading edit boxes become addNewCityEt, addNewLandmarkEt,
   * addNewAddressNameEt, addNewAddressEditextTc, addNewAddressMobileEt, addNewPincodeEt and
   * addNewPostalAddress, in that order. banner becomes addNewAddressLayout and lastEditBox becomes
   * addNewAddressPickUpDateEt. Many parameters share the CustomEditBox type, so swapping two of
   * them compiles but fills the wrong field.
   */
  public OrderReturnAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomEditBox firstEditBox, CustomEditBox secondEditBox, CustomEditBox thirdEditBox,
      CustomEditBox fourthEditBox, CustomEditBox fifthEditBox, CustomEditBox sixthEditBox,
      CustomEditBox seventhEditBox, CustomTextView firstErrorText, LinearLayout topLayout,
      CustomButton submitButton, LinearLayout bottomLayout, CustomTextView secondErrorText,
      CustomTextView dimensionText, ImageView submitArrowIcon, LinearLayout banner,
      RadioButton radioButton, CustomTextView titleText, CustomEditBox lastEditBox,
      ImageView iconImage) {
    // The superclass records the component, the root view and the observable field count before
    // any view is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.addNewCityEt = firstEditBox;
    this.addNewLandmarkEt = secondEditBox;
    this.addNewAddressNameEt = thirdEditBox;
    this.addNewAddressEditextTc = fourthEditBox;
    this.addNewAddressMobileEt = fifthEditBox;
    this.addNewPincodeEt = sixthEditBox;
    this.addNewPostalAddress = seventhEditBox;
    this.topLayout = topLayout;
    this.addNewAddressSubmitBtn = submitButton;
    this.bottomLayout = bottomLayout;
    this.addNewAddressLayout = banner;
    this.shipmentRadioButton = radioButton;
    this.addNewAddressTv = titleText;
    this.addNewAddressPickUpDateEt = lastEditBox;
    this.iconImage = iconImage;
  }
}
