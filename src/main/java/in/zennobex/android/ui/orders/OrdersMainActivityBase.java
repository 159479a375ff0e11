/*
 * Base for the orders main activity. Its constructor registers a context listener, so injection
 * runs once the context is ready. inject casts the generated component to OrdersMainInjector and
 * passes this activity cast to OrdersMainActivity.
 */
package in.zennobex.android.ui.orders;

import in.zennobex.android.ui.base.BaseActivity;

public abstract class OrdersMainActivityBase extends BaseActivity {

  private boolean injected = false;

  public OrdersMainActivityBase() {
    addOnContextAvailableListener(new OrdersActivityContextListener(this));
  }

  @Override
  public final void inject() {
    // Repeat calls do nothing once the flag is set, so injection happens at most once per
    // instance.
    if (!injected) {
      injected = true;
      ((OrdersMainInjector) generatedComponent()).injectOrdersMain(
          (OrdersMainActivity) this);
    }
  }
}
