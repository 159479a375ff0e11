/*
 * Abstract data-binding holder whose only stored view is an MSREventBridgeAwareReactRootView; the
 * concrete subclass supplies the binding logic.
 */
package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import net.mischneider.MSREventBridgeAwareReactRootView;

public abstract class ActivityReturnsBinding extends androidx.databinding.ViewDataBinding {
  public static final int UNSET;

  @NonNull
  public final MSREventBridgeAwareReactRootView reactRootView;

  static {
    UNSET = 0;
  }

  public ActivityReturnsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MSREventBridgeAwareReactRootView reactRootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reactRootView = reactRootView;
  }
}
