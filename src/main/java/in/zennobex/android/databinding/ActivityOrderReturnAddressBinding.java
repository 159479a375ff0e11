/*
 * Holds the container, button and address RecyclerView of an order-return address layout, plus a
 * public ReturnViewModel field. Subclasses implement setViewModel and the binding logic. The
 * constructor accepts footerLayout and headerLayout but keeps no reference to them.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.components.button.CustomButton;
import in.zennobex.android.viewmodel.returnviewmodel.ReturnViewModel;

public abstract class ActivityOrderReturnAddressBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final CustomButton button;

  @NonNull
  public final RecyclerView addressList;

  public ReturnViewModel viewModel;

  public ActivityOrderReturnAddressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout container, RelativeLayout footerLayout,
      CustomButton button, LinearLayout headerLayout, RecyclerView addressList) {
    // _localFieldCount is the number of observable objects a subclass can register for change
    // callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.button = button;
    this.addressList = addressList;
  }

  public abstract void setViewModel(ReturnViewModel newViewModel);
}
