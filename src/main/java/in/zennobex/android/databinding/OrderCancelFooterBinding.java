package in.zennobex.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.edittext.CustomEditBox;
import in.zennobex.android.components.textview.CustomTextView;

/**
 * Holds the views of the order-cancel footer layout. Every field is final and set once in the
 * constructor.
 */
public abstract class OrderCancelFooterBinding extends ViewDataBinding {

  public static final int DEFAULT_FLAGS = 0;
  @NonNull
  public final AppCompatTextView titleView;
  @NonNull
  public final LinearLayout titleContainer;
  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final CustomEditBox commentsEditBox;
  @NonNull
  public final LinearLayout reasonContainer;
  @NonNull
  public final CustomTextView reasonTextView;
  @NonNull
  public final LinearLayout reasonOptionContainer;
  @NonNull
  public final RadioButton firstRadioButton;
  @NonNull
  public final CustomTextView firstOptionLabel;
  @NonNull
  public final LinearLayout firstOptionContainer;
  @NonNull
  public final LinearLayout secondOptionContainer;
  @NonNull
  public final CustomTextView secondOptionLabel;
  @NonNull
  public final LinearLayout thirdOptionContainer;
  @NonNull
  public final RadioButton secondRadioButton;
  @NonNull
  public final CustomTextView thirdOptionLabel;
  @NonNull
  public final LinearLayout fourthOptionContainer;
  @NonNull
  public final CustomTextView commentsHint;
  @NonNull
  public final CustomTextView commentsCounter;
  @NonNull
  public final ProgressBar progressBar;

  /**
   * headerInclude and footerInclude hold the bindings of included layouts rather than views; reach
   * their views through them.
   */
  @NonNull
  public final ReturnRefundCreditInfoBinding headerInclude;
  @NonNull
  public final TitleContainerBinding footerInclude;

  /**
   * Arguments are positional, and several are stored under other names: reasonLabel becomes
   * reasonTextView, secondOption becomes secondRadioButton, commentsSubmitProgress becomes
   * progressBar, layout2 becomes headerInclude and footerContainer becomes footerInclude. Note
   * that secondOption comes after thirdOptionContainer, so a subclass must keep this exact order.
   */
  public OrderCancelFooterBinding(Object bindingComponent, View root, int localFieldCount,
      AppCompatTextView title, LinearLayout layout1, AppCompatTextView subtitle,
      CustomEditBox commentsEditBox, LinearLayout reasonContainer,
      CustomTextView reasonLabel, LinearLayout reasonOption, RadioButton firstOption,
      CustomTextView firstOptionLabel, LinearLayout firstOptionContainer,
      LinearLayout secondOptionContainer, CustomTextView secondLabel,
      LinearLayout thirdOptionContainer, RadioButton secondOption,
      CustomTextView thirdOptionLabel, LinearLayout fourthOptionContainer,
      CustomTextView commentsHint, RadioGroup firstOptionLabel1, CustomTextView commentsCounter,
      ProgressBar commentsSubmitProgress, ReturnRefundCreditInfoBinding layout2,
      TitleContainerBinding footerContainer) {
    // localFieldCount goes straight to ViewDataBinding and sets how many observable slots a
    // subclass may register.
    super(bindingComponent, root, localFieldCount);
    this.titleView = title;
    this.titleContainer = layout1;
    this.subtitleView = subtitle;
    this.commentsEditBox = commentsEditBox;
    this.reasonContainer = reasonContainer;
    this.reasonTextView = reasonLabel;
    this.reasonOptionContainer = reasonOption;
    this.firstRadioButton = firstOption;
    this.firstOptionLabel = firstOptionLabel;
    this.firstOptionContainer = firstOptionContainer;
    this.secondOptionContainer = secondOptionContainer;
    this.secondOptionLabel = secondLabel;
    this.thirdOptionContainer = thirdOptionContainer;
    this.secondRadioButton = secondOption;
    this.thirdOptionLabel = thirdOptionLabel;
    this.fourthOptionContainer = fourthOptionContainer;
    this.commentsHint = commentsHint;
    this.commentsCounter = commentsCounter;
    this.progressBar = commentsSubmitProgress;
    this.headerInclude = layout2;
    this.footerInclude = footerContainer;
  }
}
