/*
 * Abstract data-binding holder for the registration form in fragment_register. It exposes the
 * form's inputs with their layouts, the buttons, message bar and loader container, plus a
 * RegisterViewModel field. Concrete subclasses implement setViewModel, and inflate() creates the
 * concrete class through ViewDataBinding.inflateInternal.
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
import in.zennobex.android.viewmodel.customerinfo.RegisterViewModel;

/**
 * Abstract holder for the registration form. Subclasses attach the RegisterViewModel through
 * setViewModel.
 */
public abstract class BaseRegisterBinding extends androidx.databinding.ViewDataBinding {
  public static final int UNSET;

  /**
   * Public and non-final; the subclass implementing setViewModel decides how it is assigned and
   * when the views are rebound.
   */
  public RegisterViewModel viewModel;

  @NonNull
  public final CustomTextView actionButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout loaderContainer;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText fullName;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final MessageBarNew messageBar;

  @NonNull
  public final TextInputEditText mobile;

  @NonNull
  public final TextInputLayout mobileLayout;

  @NonNull
  public final CustomTextView loginLink;

  @NonNull
  public final CardView submitButton;

  static {
    UNSET = 0;
  }

  /**
   * Callers must pass views in this parameter order; the assignments below, not the parameter
   * names, fix which argument ends up in which public field, and submitButton comes second
   * although it is assigned last.
   */
  public BaseRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView actionButton, CardView submitButton, ImageView iconImage, View divider,
      FrameLayout loaderContainer, TextInputEditText nameInput, TextInputLayout emailLayout,
      TextInputEditText phoneInput, TextInputLayout nameLayout, CustomTextView signInText,
      MessageBarNew messageBar, TextInputEditText passwordInput,
      TextInputLayout mobileLayout, CustomTextView signUpText, CustomTextView titleText,
      CustomTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.closeButton = iconImage;
    this.divider = divider;
    this.loaderContainer = loaderContainer;
    this.email = nameInput;
    this.emailLayout = emailLayout;
    this.fullName = phoneInput;
    this.nameLayout = nameLayout;
    this.messageBar = messageBar;
    this.mobile = passwordInput;
    this.mobileLayout = mobileLayout;
    this.loginLink = signUpText;
    this.submitButton = submitButton;
  }

  /**
   * Implemented by the concrete binding, which decides how the RegisterViewModel is stored and
   * rebound.
   */
  public abstract void setViewModel(RegisterViewModel viewModel);

  @NonNull
  public static BaseRegisterBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot go straight to the inflater: with attachToRoot false the root only
    // supplies layout params, with true the inflated view is added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_register, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
