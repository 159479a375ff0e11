/*
 * Abstract data binding for the customer info screen that exposes a React root view and its
 * ConstraintLayout. The static inflate builds a concrete instance from activity_customer_info
 * using the data binding library's default component.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import net.mischneider.MSREventBridgeAwareReactRootView;
import in.zennobex.android.R;

/**
 * Holds the React root view and its container. It declares no binding variable, so there is no
 * setter.
 */
public abstract class CustomerInfoBinding extends ViewDataBinding {

  /**
   * Always 0, assigned once in the static initializer below.
   */
  public static final int DEFAULT_VALUE;

  @NonNull
  public final MSREventBridgeAwareReactRootView reactRootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  static {
    DEFAULT_VALUE = 0;
  }

  public CustomerInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MSREventBridgeAwareReactRootView reactRootView, ConstraintLayout containerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reactRootView = reactRootView;
    this.containerLayout = containerLayout;
  }

  @NonNull
  public static CustomerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view hierarchy itself. The generic result of inflateInternal is inferred as
    // CustomerInfoBinding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_customer_info, null, false, DataBindingUtil.getDefaultComponent());
  }
}
