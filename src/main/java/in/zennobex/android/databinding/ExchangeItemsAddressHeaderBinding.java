package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import in.zennobex.android.components.textview.CustomTextView;

/**
 * Abstract binding that exposes one header text view; bindingComponent, root and localFieldCount pass unchanged to the base
 * constructor.
 */
public abstract class ExchangeItemsAddressHeaderBinding extends androidx.databinding.ViewDataBinding {
  public static final int defaultState=0;
  @NonNull
  public final CustomTextView headerText;

  public ExchangeItemsAddressHeaderBinding(Object bindingComponent, View root, int localFieldCount, CustomTextView headerText) {
    super(bindingComponent, root, localFieldCount);
    this.headerText = headerText;
  }
}
