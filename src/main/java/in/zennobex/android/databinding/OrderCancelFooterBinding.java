/*
 * Abstract binding for an order-cancel footer. It holds a comment box, a no-refund group, two
 * refund-mode rows (each a container, radio button and texts), a loading indicator and two
 * included layout bindings. The constructor only copies its positional arguments into final
 * fields; it attaches no listeners and binds no data.
 */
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

public abstract class OrderCancelFooterBinding extends ViewDataBinding {

  public static final int DEFAULT_FLAGS = 0;
  @NonNull
  public final AppCompatTextView noRefundInfoText;
  @NonNull
  public final LinearLayout noRefundContainer;
  @NonNull
  public final AppCompatTextView noRefundTitleText;

  @NonNull
  public final CustomEditBox cancelCommentEditText;
  @NonNull
  public final LinearLayout bankDetailsLayout;
  @NonNull
  public final CustomTextView bankInfoText;
  @NonNull
  public final LinearLayout bankLayoutContainer;
  @NonNull
  public final RadioButton bankRadio;
  @NonNull
  public final CustomTextView bankTitleText;
  @NonNull
  public final LinearLayout footerContentLayout;
  @NonNull
  public final LinearLayout merchandiseDetailsLayout;
  @NonNull
  public final CustomTextView merchandiseInfoText;
  @NonNull
  public final LinearLayout merchandiseLayoutContainer;
  @NonNull
  public final RadioButton merchandiseRadio;
  @NonNull
  public final CustomTextView merchandiseTitleText;
  @NonNull
  public final LinearLayout refundModesLayout;
  @NonNull
  public final CustomTextView refundTitleText;
  @NonNull
  public final CustomTextView selectReasonTextView;
  @NonNull
  public final ProgressBar footerLoadingView;

  /**
   * orderSummaryLayout and refundPolicyLayout hold the bindings of included layouts rather than views; reach
   * their views through them.
   */
  @NonNull
  public final ReturnRefundCreditInfoBinding orderSummaryLayout;
  @NonNull
  public final TitleContainerBinding refundPolicyLayout;

  /**
   * Arguments are positional, and several are stored under other names: reasonLabel becomes
   * bankInfoText, secondOption becomes merchandiseRadio, commentsSubmitProgress becomes
   * footerLoadingView, layout2 becomes orderSummaryLayout and footerContainer becomes refundPolicyLayout. Note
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
    super(bindingComponent, root, localFieldCount);
    // The no-refund group: title becomes noRefundInfoText, layout1 becomes noRefundContainer and
    // subtitle becomes noRefundTitleText.
    this.noRefundInfoText = title;
    this.noRefundContainer = layout1;
    this.noRefundTitleText = subtitle;
    this.cancelCommentEditText = commentsEditBox;
    // The bank row: reasonContainer, reasonOption, firstOption and firstOptionLabel become
    // bankDetailsLayout, bankLayoutContainer, bankRadio and bankTitleText.
    this.bankDetailsLayout = reasonContainer;
    this.bankInfoText = reasonLabel;
    this.bankLayoutContainer = reasonOption;
    this.bankRadio = firstOption;
    this.bankTitleText = firstOptionLabel;
    // firstOptionContainer becomes footerContentLayout, not a bank-row field, despite sitting
    // among the bank arguments.
    this.footerContentLayout = firstOptionContainer;
    // The merchandise row: secondOptionContainer, secondLabel, thirdOptionContainer and
    // thirdOptionLabel become merchandiseDetailsLayout, merchandiseInfoText,
    // merchandiseLayoutContainer and merchandiseTitleText.
    this.merchandiseDetailsLayout = secondOptionContainer;
    this.merchandiseInfoText = secondLabel;
    this.merchandiseLayoutContainer = thirdOptionContainer;
    this.merchandiseRadio = secondOption;
    this.merchandiseTitleText = thirdOptionLabel;
    // fourthOptionContainer becomes refundModesLayout, commentsHint becomes refundTitleText and
    // commentsCounter becomes selectReasonTextView.
    this.refundModesLayout = fourthOptionContainer;
    this.refundTitleText = commentsHint;
    this.selectReasonTextView = commentsCounter;
    this.footerLoadingView = commentsSubmitProgress;
    this.orderSummaryLayout = layout2;
    this.refundPolicyLayout = footerContainer;
  }
}
