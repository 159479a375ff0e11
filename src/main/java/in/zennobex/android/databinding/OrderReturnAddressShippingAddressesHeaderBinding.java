/*
 * Abstract base for a header layout binding whose only exposed view is divider, a plain View. A
 * generated subclass finds the views and passes them in by position.
 */
package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import in.zennobex.android.components.textview.CustomTextView;

public abstract class OrderReturnAddressShippingAddressesHeaderBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final View divider;

  /**
   * itemOptionButton is accepted but not stored; only divider is kept.
   */
  public OrderReturnAddressShippingAddressesHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView itemOptionButton, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
  }
}
