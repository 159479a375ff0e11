/*
 * Dagger factory for NavigationUtil: get builds a fresh NavigationUtil on each call, while
 * InstanceHolder keeps the one shared factory that getInstance returns.
 */
package in.zennobex.android.ui.util;

import dagger.internal.Factory;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class NavigationUtil_Factory
  implements Factory {
  @Override
  public Object get() {
    return new NavigationUtil();
  }

  public static final class InstanceHolder {
    private static final NavigationUtil_Factory INSTANCE = new NavigationUtil_Factory();

    private InstanceHolder() {
    }

    public static NavigationUtil_Factory getInstance() {
      return INSTANCE;
    }
  }
}
