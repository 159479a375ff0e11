/*
 * Abstract data binding for the email login fragment. Its static inflate builds the
 * fragment_email_login layout through the default binding component and returns the concrete
 * subclass, which holds the views as public final fields and implements setViewModel. getViewModel
 * reads back whatever has been placed in mViewModel.
 */
package in.zennobex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.zennobex.android.R;
import in.zennobex.android.components.messagebar.MessageBarNew;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.viewmodel.customerinfo.LoginChildViewModel;

/**
 * Abstract holder for the email login views. Subclasses implement setViewModel, which takes the
 * LoginChildViewModel.
 */
public abstract class EmailLoginBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  @NonNull
  public final CustomTextView titleText;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final View dividerView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final CustomTextView errorText;

  @NonNull
  public final MessageBarNew messageBar;

  @NonNull
  public final CustomTextView submitText;

  @NonNull
  public final CardView continueButton;

  @NonNull
  public final CustomTextView resendButton;

  @NonNull
  public final CustomTextView helpButton;

  /**
   * The field is null until something assigns it, and getViewModel returns it unchanged, so
   * callers must handle null before a model is bound.
   */
  public LoginChildViewModel mViewModel;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * mobileNoText and tracingText are the resend and help links; cardView (actionButtonLayout) is the continueButton. The remaining views map
   * onto the fields in argument order, so the order must match the caller.
   */
  public EmailLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView titleText, CardView continueButton, ImageView iconView, View dividerView,
      FrameLayout frameLayout, TextInputEditText emailInput, TextInputLayout emailLayout,
      CustomTextView errorText, MessageBarNew messageBar, CustomTextView mobileNoText,
      CustomTextView submitText, CustomTextView tracingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    // Field and parameter names differ here and below (backButton from iconView, input from
    // emailInput), so changes to the signature must be traced by position rather than by name.
    this.backButton = iconView;
    this.dividerView = dividerView;
    this.frameLayout = frameLayout;
    this.input = emailInput;
    this.emailLayout = emailLayout;
    this.errorText = errorText;
    this.messageBar = messageBar;
    this.submitText = submitText;
    this.continueButton = continueButton;
    this.resendButton = mobileNoText;
    this.helpButton = tracingText;
  }

  public LoginChildViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(LoginChildViewModel viewModel);

  @NonNull
  public static EmailLoginBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_email_login, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
