package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import in.zennobex.android.components.textview.CustomTextView;

/**
 * Abstract binding that exposes one header text view; obj, view and i pass unchanged to the base
 * constructor.
 */
public abstract class ExchangeItemsAddressHeaderBinding extends androidx.databinding.ViewDataBinding {
  public static final int defaultState=0;
  @NonNull
  public final CustomTextView headerText;

  public ExchangeItemsAddressHeaderBinding(Object obj, View view, int i, CustomTextView customTextView) {
    super(obj, view, i);
    this.headerText = customTextView;
  }
}
