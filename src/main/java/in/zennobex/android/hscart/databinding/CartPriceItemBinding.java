/*
 * Declares the views of a price summary row, namely a label, a value, a discount text, a tooltip
 * text and a divider, together with the pricing-data variable that a concrete subclass binds into
 * them.
 */
package in.zennobex.android.hscart.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.zennobex.android.hscheckout.data.model.PricingData;

public abstract class CartPriceItemBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final TextView label;

  @NonNull
  public final TextView value;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView toolTipView;

  public static final int NONE = 0;

  /**
   * No value is assigned here, so it starts null until a setSummary implementation writes it.
   */
  public PricingData mSummary;

  public CartPriceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label, TextView value, View divider, TextView discount, TextView toolTipView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.value = value;
    this.divider = divider;
    this.discount = discount;
    this.toolTipView = toolTipView;
  }

  /**
   * Accepts null, so bound views must allow for a missing summary.
   */
  public abstract void setSummary(@Nullable PricingData summary);
}
