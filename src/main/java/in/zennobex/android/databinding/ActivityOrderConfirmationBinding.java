/*
 * Abstract binding for the order confirmation screen that holds a React root view and its
 * container layout. Its static inflate builds the activity_order_confirmation layout with the
 * default binding component.
 */
package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import net.mischneider.MSREventBridgeAwareReactRootView;

public abstract class ActivityOrderConfirmationBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  @NonNull
  public final MSREventBridgeAwareReactRootView reactRootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  static {
    DEFAULT_VALUE = 0;
  }

  public ActivityOrderConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MSREventBridgeAwareReactRootView reactRootView,
      ConstraintLayout containerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reactRootView = reactRootView;
    this.containerLayout = containerLayout;
  }

  public static ActivityOrderConfirmationBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // The null parent and attachToRoot false leave the returned binding's root detached, so the
    // caller must attach it to a window or parent before anything is shown.
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, in.zennobex.android.R.layout.activity_order_confirmation, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
