/*
 * Abstract data-binding base for a size chart section that exposes a LinearLayout container, a
 * text view and a divider; it forwards the component, root and local field count to
 * ViewDataBinding.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import in.zennobex.android.components.textview.CustomTextView;

public abstract class ExchangeableItemsSizeChartBinding extends androidx.databinding.ViewDataBinding {
  public static final int defaultState=0;
  @NonNull
  public final LinearLayout container;
  @NonNull
  public final CustomTextView sizeChartButton;
  @NonNull
  public final View divider;

  /**
   * The views must be passed in the order container, sizeChartButton, divider.
   */
  public ExchangeableItemsSizeChartBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout container, CustomTextView sizeChartButton, View divider) {
    super(bindingComponent, root, localFieldCount);
    this.container = container;
    this.sizeChartButton = sizeChartButton;
    this.divider = divider;
  }
}
