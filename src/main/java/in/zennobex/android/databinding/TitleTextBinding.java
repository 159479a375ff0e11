/*
 * Abstract binding for a title row that exposes one TextView and a public OrderMilestoneViewModel
 * field.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.viewmodel.OrderMilestoneViewModel;

public abstract class TitleTextBinding extends ViewDataBinding {

  @NonNull
  public final TextView titleView;

  /**
   * This field is public and never assigned in this class, so it is null until a caller or a
   * subclass sets it.
   */
  public OrderMilestoneViewModel viewModel;

  public TitleTextBinding(Object bindingComponent, View root, int localFieldCount,
      TextView titleView, LinearLayout titleTextContainer) {
    super(bindingComponent, root, localFieldCount);
    this.titleView = titleView;
  }
}
