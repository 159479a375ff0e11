package in.zennobex.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;

import in.zennobex.android.components.button.CustomButton;
import in.zennobex.android.components.edittext.CustomEditBox;
import in.zennobex.android.components.textview.CustomTextView;

/**
 * Abstract holder for the return-address form views. A concrete subclass supplies the inflated
 * views through the constructor.
 */
public abstract class OrderReturnAddressBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final CustomEditBox firstEditBox;

  @NonNull
  public final CustomEditBox secondEditBox;

  @NonNull
  public final CustomEditBox thirdEditBox;

  @NonNull
  public final CustomEditBox fourthEditBox;

  @NonNull
  public final CustomEditBox fifthEditBox;

  @NonNull
  public final CustomEditBox sixthEditBox;

  @NonNull
  public final CustomEditBox seventhEditBox;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final CustomButton submitButton;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final CustomTextView titleText;

  @NonNull
  public final CustomEditBox lastEditBox;

  @NonNull
  public final ImageView iconImage;

  /**
   * Arguments are matched by position. Eight CustomEditBox, four CustomTextView and three
   * LinearLayout parameters share types. A swapped pair would still compile but bind the wrong
   * view.
   */
  public OrderReturnAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomEditBox firstEditBox, CustomEditBox secondEditBox, CustomEditBox thirdEditBox,
      CustomEditBox fourthEditBox, CustomEditBox fifthEditBox, CustomEditBox sixthEditBox,
      CustomEditBox seventhEditBox, CustomTextView firstErrorText, LinearLayout topLayout,
      CustomButton submitButton, LinearLayout bottomLayout, CustomTextView secondErrorText,
      CustomTextView dimensionText, ImageView submitArrowIcon, LinearLayout banner,
      RadioButton radioButton, CustomTextView titleText, CustomEditBox lastEditBox,
      ImageView iconImage) {
    // The base constructor runs first, as Java requires, so none of these fields is set before it
    // returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstEditBox = firstEditBox;
    this.secondEditBox = secondEditBox;
    this.thirdEditBox = thirdEditBox;
    this.fourthEditBox = fourthEditBox;
    this.fifthEditBox = fifthEditBox;
    this.sixthEditBox = sixthEditBox;
    this.seventhEditBox = seventhEditBox;
    this.topLayout = topLayout;
    this.submitButton = submitButton;
    this.bottomLayout = bottomLayout;
    this.radioButton = radioButton;
    this.titleText = titleText;
    this.lastEditBox = lastEditBox;
    this.iconImage = iconImage;
  }
}
