/*
 * Abstract data-binding holder for the payment state screen that keeps a reference to its toolbar,
 * while inflate() builds the concrete binding from the activity_payment_state layout with the
 * default binding component.
 */
package in.zennobex.android.databinding;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

import in.zennobex.android.components.progress.DotLoader;
import in.zennobex.android.components.textview.CustomTextView;

public abstract class ActivityPaymentStateBinding extends androidx.databinding.ViewDataBinding {
  public static final int UNSET;

  @NonNull
  public final Toolbar toolbar;

  static {
    UNSET = 0;
  }

  public ActivityPaymentStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView logo, AppBarLayout paymentHeader, CustomTextView paymentSummary,
      CustomTextView paymentSummaryText, DotLoader progress, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityPaymentStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToParent false, so the returned root has no parent and
    // no layout params taken from one.
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, in.zennobex.android.R.layout.activity_payment_state, null, false, DataBindingUtil.getDefaultComponent());
  }
}
